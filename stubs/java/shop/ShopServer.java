/*
 * Stand-in for the shop backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's endpoints from a data file (stubs/shop.json), computing each answer from the
 * request. It serves the images it names (each one the placeholder stubs/img.png) and a plain
 * page for each article. Point Constant.BASE_URL at the address that start returns.
 */
package shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ShopServer implements HttpHandler {

    private final JSONObject data;
    private final Path image;

    private ShopServer(Path dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        image = dataFile.resolveSibling("img.png");
    }

    /** Starts the server on a free port with the given data file; returns its base url. */
    public static String start(String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new ShopServer(Paths.get(dataFile)));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = Files.readAllBytes(image);
            type = "image/png";
        } else if (path.startsWith("/article/") && find("articles", "article_id", path.substring(9)) != null) {
            body = ("<html><body><h1>" + find("articles", "article_id", path.substring(9)).getString("title")
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JSONObject answer = answer(path, query, base);
            body = answer == null ? new byte[0] : answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject answer(String path, Map<String, String> query, String base) {
        JSONObject list = new JSONObject();
        switch (path) {
            case "/apps/index/index/sign/aggregation/": {
                list.put("webname", data.getString("webname"));
                JSONArray banners = new JSONArray();
                for (Object o : data.getJSONArray("banners")) {
                    JSONObject b = (JSONObject) o;
                    banners.add(new JSONObject().fluentPut("jdpic_id", b.get("jdpic_id"))
                            .fluentPut("thumbnail", base + b.getString("thumbnail"))
                            .fluentPut("url", base + "article/" + b.getString("article")));
                }
                list.put("jdpic", banners);
                JSONArray articles = new JSONArray();
                for (Object o : data.getJSONArray("articles")) {
                    JSONObject a = (JSONObject) o;
                    articles.add(((JSONObject) a.clone()).fluentPut("url", base + "article/" + a.getString("article_id")));
                }
                list.put("article_list", articles);
                JSONArray categories = new JSONArray();
                for (Object o : data.getJSONArray("categories")) {
                    JSONObject c = (JSONObject) o;
                    categories.add(((JSONObject) c.clone()).fluentPut("logo", base + "img/category" + c.getString("product_category_id") + ".png"));
                }
                list.put("product_category", categories);
                JSONArray shops = new JSONArray();
                for (Object o : data.getJSONArray("shops")) {
                    JSONObject s = (JSONObject) o;
                    shops.add(new JSONObject().fluentPut("product_id", s.get("product"))
                            .fluentPut("title", s.get("company_name"))
                            .fluentPut("price", find("products", "id", s.getString("product")).get("price"))
                            .fluentPut("img", base + "img/shop" + s.getString("company_id") + ".png"));
                }
                list.put("extra", shops);
                list.put("recommend", products(null, base));
                break;
            }
            case "/apps/product/index/sign/aggregation/":
                list.put("recommend", products(query.get("category"), base));
                break;
            case "/apps/product/detail/sign/aggregation/": {
                JSONObject p = find("products", "id", query.get("id"));
                if (p == null) {
                    return new JSONObject().fluentPut("status", 0);
                }
                JSONObject shop = find("shops", "company_id", p.getString("company_id"));
                list.put("product_info", ((JSONObject) p.clone()).fluentPut("company_name", shop.get("company_name"))
                        .fluentPut("company_logo", base + "img/shop" + shop.getString("company_id") + ".png"));
                list.put("pic_list", new JSONArray().fluentAdd(base + "img/product" + p.getString("id") + ".png"));
                break;
            }
            case "/apps/member/rongCloud/sign/aggregation/": {
                JSONArray members = new JSONArray();
                for (String id : String.valueOf(query.get("id")).split(",")) {
                    JSONObject m = find("members", "id", id);
                    if (m != null) {
                        members.add(((JSONObject) m.clone()).fluentPut("head_pic", base + "img/member" + id + ".png"));
                    }
                }
                if (members.isEmpty()) {
                    return new JSONObject().fluentPut("status", 0);
                }
                list.put("rongcloud", members);
                break;
            }
            default:
                return null;
        }
        return new JSONObject().fluentPut("status", 1).fluentPut("list", list);
    }

    /** The products of a category as the product grids take them; all of them for none. */
    private JSONArray products(String category, String base) {
        JSONArray products = new JSONArray();
        for (Object o : data.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if (category == null || category.isEmpty() || category.equals(p.getString("category"))) {
                products.add(new JSONObject().fluentPut("product_id", p.get("id")).fluentPut("title", p.get("title"))
                        .fluentPut("price", p.get("price")).fluentPut("img", base + "img/product" + p.getString("id") + ".png"));
            }
        }
        return products;
    }

    private JSONObject find(String array, String key, String value) {
        for (Object o : data.getJSONArray(array)) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
