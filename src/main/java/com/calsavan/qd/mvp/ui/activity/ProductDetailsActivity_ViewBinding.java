/*
 * Connects ProductDetailsActivity's annotated fields to the views in its layout and routes clicks
 * on the apply button to onViewClicked. The constructor looks up each view by id, failing with an
 * exception when a required view is absent or of the wrong type. unbind reverses this by nulling
 * every field and removing the click listener, and may run only once.
 */
package com.calsavan.qd.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsavan.qd.R;
import com.calsavan.qd.mvp.ui.widget.XTextView;
import com.calsavan.qd.mvp.ui.widget.XWebView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null here marks the bindings as already cleared.
   */
  private ProductDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View applyView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the failure message, so a missing id or wrong widget class in
    // the layout is reported against the field it was meant for.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", XTextView.class);
    target.mTvProductDetailMonthRate = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_month_rate, "field 'mTvProductDetailMonthRate'", XTextView.class);
    target.mTvProductDetailRateDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_rate_desc, "field 'mTvProductDetailRateDesc'", XTextView.class);
    target.mTvProductDetailGiveMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_give_money_time, "field 'mTvProductDetailGiveMoneyTime'", XTextView.class);
    target.mTvProductDetailApplyCondition = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_apply_condition, "field 'mTvProductDetailApplyCondition'", XTextView.class);
    target.mTvProductDetailDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_description, "field 'mTvProductDetailDescription'", XWebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The apply button is found as a plain View first because it needs both the cast field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_product_detail_apply, "field 'mTvProductDetailApply' and method 'onViewClicked'");
    target.mTvProductDetailApply = Utils.castView(view, R.id.tv_product_detail_apply, "field 'mTvProductDetailApply'", XTextView.class);
    applyView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvProductDetailLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_loan_money, "field 'mTvProductDetailLoanMoney'", XTextView.class);
    target.mTvProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_title, "field 'mTvProductDetailTitle'", XTextView.class);
    target.mTvProductDetailLoanPeriod = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_loan_period, "field 'mTvProductDetailLoanPeriod'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // From here on the activity's view fields are null, which hideLoading checks before touching
    // the refresh layout.
    target.mToolbarTitle = null;
    target.mTvProductDetailMonthRate = null;
    target.mTvProductDetailRateDesc = null;
    target.mTvProductDetailGiveMoneyTime = null;
    target.mTvProductDetailApplyCondition = null;
    target.mTvProductDetailDescription = null;
    target.mRecyclerView = null;
    target.mTvProductDetailApply = null;
    target.mSwipeRefreshLayout = null;
    target.mTvProductDetailLoanMoney = null;
    target.mTvProductDetailTitle = null;
    target.mTvProductDetailLoanPeriod = null;

    // Removing the listener drops the anonymous listener's reference from the view back to the
    // activity.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
