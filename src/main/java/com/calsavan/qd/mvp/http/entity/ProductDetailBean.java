/*
 * Detail reply for one product. Gson fills the inherited id, name, rate, register URL and flag
 * from the same JSON object as the fields here, so one bean is both the product and its details.
 */
package com.calsavan.qd.mvp.http.entity;

import java.util.List;

public class ProductDetailBean extends IndexDataBean.HotProductListEntity {
  private String productTypeName, rateUnitDesc, giveMoneyTimeUnitDesc, periodUnitDesc, applyCondition, description;
  private int giveMoneyTime, minPeriod, maxPeriod;
  private double minMoney, maxMoney;
  /**
   * Recommended products as plain entities. Gson leaves this null when the JSON has no productList
   * key, and it is empty when nothing is recommended.
   */
  private List<IndexDataBean.HotProductListEntity> productList;

  public String getProductTypeName() { return productTypeName; }

  public String getRateUnitDesc() { return rateUnitDesc; }

  public int getGiveMoneyTime() { return giveMoneyTime; }

  public String getGiveMoneyTimeUnitDesc() { return giveMoneyTimeUnitDesc; }

  public double getMinMoney() { return minMoney; }

  public double getMaxMoney() { return maxMoney; }

  public int getMinPeriod() { return minPeriod; }

  public int getMaxPeriod() { return maxPeriod; }

  public String getPeriodUnitDesc() { return periodUnitDesc; }

  public String getApplyCondition() { return applyCondition; }

  public String getDescription() { return description; }

  public List<IndexDataBean.HotProductListEntity> getProductList() { return productList; }
}
