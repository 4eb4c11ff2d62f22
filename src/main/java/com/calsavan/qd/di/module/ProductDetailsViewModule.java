/*
 * Holds the view passed at construction and gives that same instance back when the component
 * builds the presenter.
 */
package com.calsavan.qd.di.module;

import com.calsavan.qd.mvp.contract.ProductDetailsContract.ProductDetailsView;

public class ProductDetailsViewModule {
  private final ProductDetailsView view;

  public ProductDetailsViewModule(ProductDetailsView view) {
    this.view = view;
  }

  public ProductDetailsView provideProductDetailsView() { return view; }
}
