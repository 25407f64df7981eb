/*
 * Serializable holder that pairs a string href with an int val, read and set through plain
 * accessors.
 */
package com.example.net.bean;

import java.io.Serializable;

public class ResourceBean implements Serializable {

   private String href;
   private int val;

   public String getHref() {
      return href;
   }

   public void setHref(String href) {
      this.href = href;
   }

   public int getVal() {
      return val;
   }

   public void setVal(int val) {
      this.val = val;
   }
}
