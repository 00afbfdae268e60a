/*
 * Getter-and-setter beans that fastjson fills from JSON by matching names, so field names such as
 * article_list follow the JSON keys and cannot be renamed on their own. The nested static classes
 * give the shape of each list's items. ActivityProduct reads list.recommend and FragmentNews reads
 * list.article_list from answers parsed into this type.
 */
package com.entity;

import java.util.List;

/**
 * The home page's answer: site name, banners, articles, product categories, shop row and
 * recommended products.
 */
public class FoneTopEntity {

  /**
   * Stays null when the answer has no "list" key, because fastjson fills only the fields it finds.
   */
  private ListBean list;

  public void setList(ListBean list) {
   this.list = list;
  }
  public ListBean getList() {
   return list;
  }

  public static class ListBean {
   /**
    * Site name as text.
    */
   private String webname;
   /**
    * Banner items, each with an image thumbnail and a url; the same fields as ADInfo.
    */
   private List<JdpicBean> jdpic;
   /**
    * Article items: FragmentNews shows each title, opens the url, and sends article_id along.
    */
   private List<ArticleListBean> article_list;
   /**
    * Category items, each with an id, a name and a logo image.
    */
   private List<ProductCategoryBean> product_category;
   /**
    * Shop row items: product id, title, price and image.
    */
   private List<ExtraBean> extra;
   /**
    * Products for ActivityProduct's grid; a tap there uses product_id as the detail id.
    */
   private List<RecommendBean> recommend;
   public void setWebname(String webname) {
    this.webname = webname;
   }
   public void setJdpic(List<JdpicBean> jdpic) {
    this.jdpic = jdpic;
   }
   public void setArticle_list(List<ArticleListBean> article_list) {
    this.article_list = article_list;
   }
   public void setProduct_category(List<ProductCategoryBean> product_category) {
    this.product_category = product_category;
   }
   public void setExtra(List<ExtraBean> extra) {
    this.extra = extra;
   }
   public void setRecommend(List<RecommendBean> recommend) {
    this.recommend = recommend;
   }
   public String getWebname() {
    return webname;
   }
   public List<JdpicBean> getJdpic() {
    return jdpic;
   }
   public List<ArticleListBean> getArticle_list() {
    return article_list;
   }
   public List<ProductCategoryBean> getProduct_category() {
    return product_category;
   }
   public List<ExtraBean> getExtra() {
    return extra;
   }
   public List<RecommendBean> getRecommend() {
    return recommend;
   }

   /**
    * Item shape of jdpic; each field holds the JSON value of the same name as text.
    */
   public static class JdpicBean {
    private String jdpic_id;
    private String thumbnail;
    private String url;
    public void setJdpic_id(String jdpic_id) {
     this.jdpic_id = jdpic_id;
    }
    public void setThumbnail(String thumbnail) {
     this.thumbnail = thumbnail;
    }
    public void setUrl(String url) {
     this.url = url;
    }
    public String getJdpic_id() {
     return jdpic_id;
    }
    public String getThumbnail() {
     return thumbnail;
    }
    public String getUrl() {
     return url;
    }
   }

   /**
    * Item shape of article_list; url is the address that WebActivity loads.
    */
   public static class ArticleListBean {
    private String article_id;
    private String title;
    private String url;
    public void setArticle_id(String article_id) {
     this.article_id = article_id;
    }
    public void setTitle(String title) {
     this.title = title;
    }
    public void setUrl(String url) {
     this.url = url;
    }
    public String getArticle_id() {
     return article_id;
    }
    public String getTitle() {
     return title;
    }
    public String getUrl() {
     return url;
    }
   }

   /**
    * Item shape of product_category; logo holds the image address as text.
    */
   public static class ProductCategoryBean {
    private String product_category_id;
    private String name;
    private String logo;
    public void setProduct_category_id(String product_category_id) {
     this.product_category_id = product_category_id;
    }
    public void setName(String name) {
     this.name = name;
    }
    public void setLogo(String logo) {
     this.logo = logo;
    }
    public String getProduct_category_id() {
     return product_category_id;
    }
    public String getName() {
     return name;
    }
    public String getLogo() {
     return logo;
    }
   }

   public static class ExtraBean {
    private String product_id;
    private String title;
    /**
     * Kept as the text the server sends, so screens show the price without parsing or formatting
     * it.
     */
    private String price;
    /**
     * Image address passed straight to ImageLoader by the product grid.
     */
    private String img;
    public void setProduct_id(String product_id) {
     this.product_id = product_id;
    }
    public void setTitle(String title) {
     this.title = title;
    }
    public void setPrice(String price) {
     this.price = price;
    }
    public void setImg(String img) {
     this.img = img;
    }
    public String getProduct_id() {
     return product_id;
    }
    public String getTitle() {
     return title;
    }
    public String getPrice() {
     return price;
    }
    public String getImg() {
     return img;
    }
   }

   /**
    * A recommended product, in the same shape as an item of the shop row.
    */
   public static class RecommendBean extends ExtraBean {
   }
  }
}
