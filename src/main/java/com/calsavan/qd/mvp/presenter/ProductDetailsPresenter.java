/*
 * Drives the product-details screen. Each request is queued on Retrofit and comes back through one
 * shared callback, which hides loading and then either passes the body to a view method or shows
 * the error text. Replies arrive on the main thread through the application's callback executor.
 */
package com.calsavan.qd.mvp.presenter;

import java.io.IOException;
import java.util.function.Consumer;

import com.calsavan.qd.mvp.contract.ProductDetailsContract.Model;
import com.calsavan.qd.mvp.contract.ProductDetailsContract.ProductDetailsView;

import retrofit2.*;

public class ProductDetailsPresenter {
  private final Model mModel;
  private final ProductDetailsView mRootView;

  public ProductDetailsPresenter(Model model, ProductDetailsView rootView) {
    mModel = model;
    mRootView = rootView;
  }

  public void getProductDetail(int id) {
    mRootView.showLoading();
    mModel.getProductDetail(id).enqueue(reply(mRootView::showProductDetail));
  }

  public void applyProduct(int id) {
    // No loading indicator is shown here, yet the callback still calls hideLoading.
    mModel.applyProduct(id).enqueue(reply(mRootView::openRegisterPage));
  }

  private <T> Callback<T> reply(Consumer<T> onSuccess) {
    return new Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        try {
          // A non-2xx reply becomes an IOException carrying the error body, so HTTP errors and
          // network failures both end in onFailure. For example, a 404 with the body X shows X.
          if (!response.isSuccessful()) throw new IOException(response.errorBody().string());
          mRootView.hideLoading();
          // hideLoading runs even after destroy, but the data is passed on only to a view that is
          // still alive.
          if (!mRootView.isDestroyed()) onSuccess.accept(response.body());
        } catch (IOException e) {
          onFailure(call, e);
        }
      }

      @Override
      public void onFailure(Call<T> call, Throwable t) {
        mRootView.hideLoading();
        // String.valueOf turns a null message into "null" instead of passing null to the view.
        mRootView.showMessage(String.valueOf(t.getMessage()));
      }
    };
  }
}
