/*
 * Wires ProductDetailsActivity by hand. The caller sets the app component and the view module,
 * calls build, then inject. inject creates a Retrofit implementation of Model and passes it, with
 * the view, to a new ProductDetailsPresenter stored in the activity's mPresenter.
 */
package com.calsavan.qd.di.component;

import com.calsavan.qd.di.module.ProductDetailsViewModule;
import com.calsavan.qd.mvp.contract.ProductDetailsContract.Model;
import com.calsavan.qd.mvp.presenter.ProductDetailsPresenter;
import com.calsavan.qd.mvp.ui.activity.ProductDetailsActivity;
import com.jess.arms.di.component.AppComponent;

// Instead of Dagger: the builder is its own component.
public final class ActivityComponentBuilder {
  private AppComponent appComponent;
  private ProductDetailsViewModule productDetailsViewModule;

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  public ActivityComponentBuilder appComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    return this;
  }

  public ActivityComponentBuilder productDetailsViewModule(ProductDetailsViewModule module) {
    productDetailsViewModule = module;
    return this;
  }

  public ActivityComponentBuilder build() {
    // Returns the same object, so every setter has to be called before inject.
    return this;
  }

  public void inject(ProductDetailsActivity activity) {
    // Both the app component and the module must be set first. Each call creates a new service and
    // presenter.
    activity.mPresenter = new ProductDetailsPresenter(appComponent.retrofit.create(Model.class),
        productDetailsViewModule.provideProductDetailsView());
  }
}
