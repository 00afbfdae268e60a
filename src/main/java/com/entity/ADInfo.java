/*
 * Banner data for ImageCycleView: an id, the thumbnail image URL shown on a page, and a url.
 */
package com.entity;

public class ADInfo {

  private String id;
  private String thumbnail;
  private String url;
  public void setId(String id) {
   this.id = id;
  }
  public void setThumbnail(String thumbnail) {
   this.thumbnail = thumbnail;
  }
  public void setUrl(String url) {
   this.url = url;
  }
  public String getId() {
   return id;
  }
  public String getThumbnail() {
   return thumbnail;
  }
  public String getUrl() {
   return url;
  }
}
