/*
 * Holds the product entity that Gson fills from JSON through its private fields. It is
 * Serializable so it can travel as an Intent extra, as the PRODUCT_BEAN extra does.
 */
package com.calsavan.qd.mvp.http.entity;

import java.io.Serializable;

public class IndexDataBean {

  public static class HotProductListEntity implements Serializable {
    private int id;
    private String name;
    private double rate;
    private String registerUrl;
    private int callbackFlag;

    public int getId() { return id; }

    public String getName() { return name; }

    public double getRate() { return rate; }

    public String getRegisterUrl() { return registerUrl; }

    public int getCallbackFlag() { return callbackFlag; }
  }
}
