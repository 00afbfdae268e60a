/*
 * Plain data holder for a product detail: a numeric status plus a nested ListEntity holding
 * product info, sign, cart count, count, url, comment url and a picture list. ProductInfoEntity
 * carries the product and company fields, all as strings. Every class here holds only fields with
 * getters and setters and does no validation, so each field stays null, or 0 for ints, until it is
 * set.
 */
package com.entity;

import java.util.List;

public class ProductDetailENtity {

  /**
   * Defaults to 0 until set; no meaning is assigned to its values here.
   */
  private int status;
  private ListEntity list;

  public void setStatus(int status) {
   this.status = status;
  }
  public void setList(ListEntity list) {
   this.list = list;
  }
  public int getStatus() {
   return status;
  }
  public ListEntity getList() {
   return list;
  }

  /**
   * A static nested class, so its instances need no enclosing ProductDetailENtity.
   */
  public static class ListEntity {
   private ProductInfoEntity product_info;
   private String sign;
   /**
    * An int, while count below is a String; the two are separate fields with no conversion between
    * them.
    */
   private int cart_count;
   private String count;
   private String url;
   private String comment_url;
   /**
    * Null until set; the getter returns this same list, so changes made through it are visible
    * here.
    */
   private List<String> pic_list;
   public void setProduct_info(ProductInfoEntity product_info) {
    this.product_info = product_info;
   }
   public void setSign(String sign) {
    this.sign = sign;
   }
   public void setCart_count(int cart_count) {
    this.cart_count = cart_count;
   }
   public void setCount(String count) {
    this.count = count;
   }
   public void setUrl(String url) {
    this.url = url;
   }
   public void setComment_url(String comment_url) {
    this.comment_url = comment_url;
   }
   public void setPic_list(List<String> pic_list) {
    this.pic_list = pic_list;
   }
   public ProductInfoEntity getProduct_info() {
    return product_info;
   }
   public String getSign() {
    return sign;
   }
   public int getCart_count() {
    return cart_count;
   }
   public String getCount() {
    return count;
   }
   public String getUrl() {
    return url;
   }
   public String getComment_url() {
    return comment_url;
   }
   public List<String> getPic_list() {
    return pic_list;
   }


   /**
    * Nested inside ListEntity and reached only through its product_info field.
    */
   public static class ProductInfoEntity {
   private String id;
   private String title;
   private String short_title;
   /**
    * Kept as a String, so no numeric parsing, formatting or rounding happens in this class.
    */
   private String price;
   private String company_name;
   /**
    * A String like id, so company ids are compared as text if they are compared at all.
    */
   private String company_id;
   private String company_logo;

    public void setId(String id) {
    this.id = id;
    }
    public void setTitle(String title) {
    this.title = title;
    }
    public void setShort_title(String short_title) {
    this.short_title = short_title;
    }
    public void setPrice(String price) {
    this.price = price;
    }
    public void setCompany_name(String company_name) {
    this.company_name = company_name;
    }
    public void setCompany_id(String company_id) {
    this.company_id = company_id;
    }
    public void setCompany_logo(String company_logo) {
    this.company_logo = company_logo;
    }
    public String getId() {
    return id;
    }
    public String getTitle() {
    return title;
    }
    public String getShort_title() {
    return short_title;
    }
    public String getPrice() {
    return price;
    }
    public String getCompany_name() {
    return company_name;
    }
    public String getCompany_id() {
    return company_id;
    }
    public String getCompany_logo() {
    return company_logo;
    }

}
  }
}
