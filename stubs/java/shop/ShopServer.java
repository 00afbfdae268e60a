/*
 * Stand-in for the shop backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's endpoints from a data file (stubs/shop.json), computing each answer from the
 * request, with the data's relative links put behind the server's own address. Every image it
 * names is the placeholder img.png beside the data file.
 */
package shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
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
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        byte[] body = new byte[0];
        if (path.startsWith("/img/")) {
            body = Files.readAllBytes(image);
        } else {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            Object list = answer(path, query);
            if (list != null) {
                JSONObject answer = new JSONObject().fluentPut("status", list instanceof Integer ? list : 1);
                body = answer.fluentPut("list", list instanceof Integer ? null : list).toJSONString()
                        .replace("\"img/", "\"" + base + "img/").replace("\"article/", "\"" + base + "article/")
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer's list, or its status where there is nothing to give; null for an unknown path. */
    private Object answer(String path, Map<String, String> query) {
        JSONArray products = data.getJSONArray("products");
        switch (path) {
            case "/apps/index/index/sign/aggregation/":
                JSONObject home = (JSONObject) data.clone();
                home.remove("members");
                return home.fluentPut("recommend", home.remove("products"));
            case "/apps/product/index/sign/aggregation/":
                String category = query.get("category");
                products = select(products, "category", category == null || category.isEmpty() ? null
                        : Arrays.asList(category));
                return new JSONObject().fluentPut("recommend", products);
            case "/apps/product/detail/sign/aggregation/":
                products = select(products, "product_id", Arrays.asList(query.get("id")));
                return products.isEmpty() ? 0 : new JSONObject().fluentPut("product_info",
                        products.getJSONObject(0).fluentPut("id", query.get("id")));
            case "/apps/member/rongCloud/sign/aggregation/":
                JSONArray members = select(data.getJSONArray("members"), "id",
                        Arrays.asList(String.valueOf(query.get("id")).split(",")));
                return members.isEmpty() ? 0 : new JSONObject().fluentPut("rongcloud", members);
            default:
                return null;
        }
    }

    /** Copies of the items whose key is one of the values; of all items for null values. */
    private static JSONArray select(JSONArray items, String key, List<String> values) {
        JSONArray selected = new JSONArray();
        for (Object item : items) {
            if (values == null || values.contains(((JSONObject) item).getString(key))) {
                selected.add(((JSONObject) item).clone());
            }
        }
        return selected;
    }
}
