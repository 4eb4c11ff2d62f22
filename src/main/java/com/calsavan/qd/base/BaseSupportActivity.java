/*
 * Fixes the start-up order for subclasses: inject the presenter from the shared AppComponent, set
 * the layout id returned by initView, bind the ButterKnife views, then call initData. That order
 * lets initData use both the presenter and the bound views.
 */
package com.calsavan.qd.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.*;

import com.jess.arms.di.component.AppComponent;

public abstract class BaseSupportActivity<P> extends AppCompatActivity {

  // Set by the activity's component.
  public P mPresenter;
  protected Context mContext = this;
  private Unbinder mUnbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes first so that mPresenter is set before any view setup or data load runs.
    setupActivityComponent(AppComponent.instance);
    setContentView(initView(savedInstanceState));
    // Binding must follow setContentView, because the views only exist after the layout is
    // inflated.
    mUnbinder = ButterKnife.bind(this);
    initData(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // After unbind the bound fields are null and their listeners are gone, so a reply arriving
    // later must check isDestroyed before touching views.
    mUnbinder.unbind();
  }

  public abstract void setupActivityComponent(AppComponent appComponent);

  public abstract int initView(Bundle savedInstanceState);

  public abstract void initData(Bundle savedInstanceState);
}
