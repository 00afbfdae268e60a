/*
 * Fastjson bean for an int status and a list of rongcloud members, each with an id, a name and a
 * head_pic image address, filled by matching JSON key names.
 */
package com.entity;

import java.util.List;

/**
 * The members asked for by id, as the IM user cache takes them.
 */
public class RongYunEntity {

  private int status;
  /**
   * Null when the answer has no "list" key.
   */
  private ListBean list;

  public void setStatus(int status) {
   this.status = status;
  }
  public void setList(ListBean list) {
   this.list = list;
  }
  public int getStatus() {
   return status;
  }
  public ListBean getList() {
   return list;
  }

  public static class ListBean {
   /**
    * Null when the answer lacks "rongcloud", so readers must check it before iterating.
    */
   private List<RongcloudBean> rongcloud;

   public void setRongcloud(List<RongcloudBean> rongcloud) {
    this.rongcloud = rongcloud;
   }
   public List<RongcloudBean> getRongcloud() {
    return rongcloud;
   }

   public static class RongcloudBean {
    private String id;
    private String name;
    /**
     * Head picture address as text, as sent.
     */
    private String head_pic;
    public void setId(String id) {
     this.id = id;
    }
    public void setName(String name) {
     this.name = name;
    }
    public void setHead_pic(String head_pic) {
     this.head_pic = head_pic;
    }
    public String getId() {
     return id;
    }
    public String getName() {
     return name;
    }
    public String getHead_pic() {
     return head_pic;
    }
   }
  }
}
