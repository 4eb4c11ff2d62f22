/*
 * Pairs the calls the presenter makes on the view with the Retrofit service it calls. Paths are
 * relative to the base URL, so id 5 requests product/5 and product/5/apply.
 */
package com.calsavan.qd.mvp.contract;

import com.calsavan.qd.mvp.http.entity.ProductDetailBean;

import retrofit2.Call;
import retrofit2.http.*;

public interface ProductDetailsContract {

  interface ProductDetailsView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showProductDetail(ProductDetailBean productDetailBean);

    void openRegisterPage(String callbackId);

    // A reply that comes after destroy shows no data.
    boolean isDestroyed();
  }

  interface Model {
    @GET("product/{id}")
    Call<ProductDetailBean> getProductDetail(@Path("id") int id);

    @POST("product/{id}/apply")
    Call<String> applyProduct(@Path("id") int id);
  }
}
