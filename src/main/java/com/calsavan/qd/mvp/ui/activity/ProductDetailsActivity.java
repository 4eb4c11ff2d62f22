/*
 * Shows one loan product's details: initData reads the list entry passed in the PRODUCT_BEAN
 * extra, wires the refresh control and a recommended-products list, then asks the injected
 * presenter for the details by id. The presenter answers through the view callbacks: showLoading
 * and hideLoading toggle the refresh spinner, showProductDetail fills the text fields, HTML
 * conditions, web description and list, and openRegisterPage opens the registration web page. The
 * apply button leads to login when there is no session, or else to a confirmation dialog whose
 * confirm button asks the presenter to apply for the product.
 */
package com.calsavan.qd.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calsavan.qd.R;
import com.calsavan.qd.di.component.ActivityComponentBuilder;
import com.calsavan.qd.di.module.ProductDetailsViewModule;
import com.calsavan.qd.base.BaseSupportActivity;
import com.calsavan.qd.utils.MoneyFormatUtils;
import com.calsavan.qd.utils.StatusBarUtils;
import com.calsavan.qd.mvp.contract.ProductDetailsContract.ProductDetailsView;
import com.calsavan.qd.mvp.http.entity.IndexDataBean;
import com.calsavan.qd.mvp.http.entity.ProductDetailBean;
import com.calsavan.qd.mvp.http.entity.UserSession;
import com.calsavan.qd.mvp.presenter.ProductDetailsPresenter;
import com.calsavan.qd.mvp.ui.adapter.LoanProductListAdapter;
import com.calsavan.qd.mvp.ui.widget.HtmlImageGetter;
import com.calsavan.qd.mvp.ui.widget.RecycleViewDivider;
import com.calsavan.qd.mvp.ui.widget.XTextView;
import com.calsavan.qd.mvp.ui.widget.XWebView;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class ProductDetailsActivity extends BaseSupportActivity<ProductDetailsPresenter> implements ProductDetailsView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    XTextView mToolbarTitle;
    @BindView(R.id.tv_product_detail_month_rate)
    XTextView mTvProductDetailMonthRate;
    @BindView(R.id.tv_product_detail_rate_desc)
    XTextView mTvProductDetailRateDesc;
    @BindView(R.id.tv_product_detail_give_money_time)
    XTextView mTvProductDetailGiveMoneyTime;
    @BindView(R.id.tv_product_detail_apply_condition)
    XTextView mTvProductDetailApplyCondition;
    @BindView(R.id.tv_product_detail_description)
    XWebView mTvProductDetailDescription;
    @BindView(R.id.tv_product_detail_apply)
    XTextView mTvProductDetailApply;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_product_detail_loan_money)
    XTextView mTvProductDetailLoanMoney;
    @BindView(R.id.tv_product_detail_title)
    XTextView mTvProductDetailTitle;
    @BindView(R.id.tv_product_detail_loan_period)
    XTextView mTvProductDetailLoanPeriod;

    /**
     * Created with the activity so setupViews can attach it before any data arrives;
     * showProductDetail replaces its contents on every load, including each pull to refresh.
     */
    LoanProductListAdapter productAdapter = new LoanProductListAdapter();

    /**
     * Rebuilt on every apply click; the confirm listener reads this field, so it closes the dialog
     * shown most recently.
     */
    private MaterialDialog tipDialog;
    /**
     * Summary entry passed in by whatever opened this screen; its id drives each detail request
     * and apply call, and its registration URL and callback flag drive openRegisterPage, apart
     * from the fetched detail.
     */
    private IndexDataBean.HotProductListEntity productBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with this activity supplied as the contract view through
        // ProductDetailsViewModule; requestProductDetail skips the request while mPresenter is
        // still null.
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .productDetailsViewModule(new ProductDetailsViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.setStatusBar(this, true);

        // The list click handler below passes adapter items under this same key, so those items
        // must also be of this type for the cast to succeed.
        productBean = (IndexDataBean.HotProductListEntity) getIntent().getSerializableExtra("PRODUCT_BEAN");
        // Views are wired before the request so the refresh spinner and adapter exist when the
        // presenter calls back.
        setupViews();
        requestProductDetail();
    }

    private void requestProductDetail() {
        if (mPresenter != null) {
            // Both the first load and every pull to refresh come through here; with no presenter
            // nothing is requested and the screen stays empty.
            mPresenter.getProductDetail(productBean.getId());
        }
    }

    private void setupViews() {

        // 初始化刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> requestProductDetail());
        // The spinner scales in and travels from 130 to 300 pixels below the top of the layout
        // instead of starting at the edge.
        mSwipeRefreshLayout.setProgressViewOffset(true, 130, 300);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // 初始化Adapter
        productAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));

        // 初始化RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not hand its scroll events to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.divider)));
        mRecyclerView.setAdapter(productAdapter);

        // 设置点击监听
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens a fresh detail screen for the tapped recommendation and finishes this one, so
            // back skips the product just left instead of stacking detail pages.
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PRODUCT_BEAN", adapter.getData().get(position));
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        });

    }

    @Override
    public void showLoading() {
        // Called by the presenter when a request starts, so the spinner also shows for the first
        // load, not only after a pull gesture.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // The null test covers callbacks arriving after the binding has cleared the view fields;
        // the refresh check avoids a redundant call.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here before any toast is built.
        checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @OnClick(R.id.tv_product_detail_apply)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_product_detail_apply:

                // Without a session the user is sent to LoginActivity and no dialog appears, so
                // applying takes a second tap after logging in.
                if (UserSession.isLogin()) {
                    showGiveMoneyDialog();
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }

                break;
        }
    }

    /**
     * 显示下款温馨提示
     */
    private void showGiveMoneyDialog() {

        // The dialog uses a custom layout, so its message and confirm button are looked up on the
        // custom view rather than set through the builder.
        tipDialog = new MaterialDialog.Builder(this).
                customView(R.layout.dialog_tip_message, false).
                build();
        tipDialog.show();

        TextView tvDialogMessage = tipDialog.getCustomView().findViewById(R.id.dialog_message);
        tvDialogMessage.setText(getResources().getString(R.string.dialog_tip_give_money_time));

        tipDialog.getCustomView().findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then asks the presenter to apply using the id of the product
                // this screen was opened with.
                tipDialog.cancel();
                mPresenter.applyProduct(productBean.getId());
            }
        });

    }

    @Override
    public void showProductDetail(ProductDetailBean productDetailBean) {

        // 更新精品推荐产品列表
        productAdapter.setNewData(productDetailBean.getProductList());

        // 设置标题
        mToolbarTitle.setText(productDetailBean.getName());

        // 加粗
        mTvProductDetailTitle.getPaint().setFakeBoldText(true);
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed label.
        mTvProductDetailTitle.setText(TextUtils.isEmpty(productDetailBean.getProductTypeName()) ? "今日推荐" : productDetailBean.getProductTypeName());
        mTvProductDetailRateDesc.setText("参考" + productDetailBean.getRateUnitDesc() + "利率");
        // The rate is shown as returned, e.g. a rate of 0.5 becomes "0.5%".
        mTvProductDetailMonthRate.setText(productDetailBean.getRate() + "%");
        // Number and unit are joined with no space, e.g. a time of 3 followed directly by its unit
        // description.
        mTvProductDetailGiveMoneyTime.setText(String.valueOf(productDetailBean.getGiveMoneyTime()) + productDetailBean.getGiveMoneyTimeUnitDesc());
        // Both bounds go through MoneyFormatUtils and are joined by "~", giving format(min) + "~"
        // + format(max).
        mTvProductDetailLoanMoney.setText(MoneyFormatUtils.format(productDetailBean.getMinMoney()) + "~" + MoneyFormatUtils.format(productDetailBean.getMaxMoney()));
        // E.g. a minimum of 3 and maximum of 12 give "3-12" followed by the period unit
        // description.
        mTvProductDetailLoanPeriod.setText(productDetailBean.getMinPeriod() + "-" + productDetailBean.getMaxPeriod() + productDetailBean.getPeriodUnitDesc());

        // 申请条件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the overload with flags is used, with 0 meaning legacy mode; older
            // versions use the overload without flags. Both pass an image getter bound to the
            // target view and no tag handler.
            mTvProductDetailApplyCondition.setText(Html.fromHtml(productDetailBean.getApplyCondition(), 0, new HtmlImageGetter(mContext, mTvProductDetailApplyCondition),null));
        } else {
            mTvProductDetailApplyCondition.setText(Html.fromHtml(productDetailBean.getApplyCondition(), new HtmlImageGetter(mContext, mTvProductDetailApplyCondition), null));
        }

        // 产品描述
        mTvProductDetailDescription.loadDataWithBaseURL(null, "<style>* {font-size:13px;line-height:20px;}p,h1,h2,h3,span,a,body {color:#BCC0C6;}</style>" +
                productDetailBean.getDescription(), "text/html", "utf-8", null);

    }

    @Override
    public void openRegisterPage(String callbackId) {
        // The URL and callback flag come from the list entry passed in, not the fetched detail;
        // only a flag of exactly 1 adds CALLBACK_ID.
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("WEB_URL", productBean.getRegisterUrl());
        if (productBean.getCallbackFlag() == 1) {
            intent.putExtra("CALLBACK_ID", callbackId);
        }
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource id this screen returns for its content view.
        return R.layout.activity_product_details;
    }

}
