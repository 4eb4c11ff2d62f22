/*
 * Runs ProductDetailsActivity, LoginActivity and WebActivity under Robolectric against a local
 * LoanApiServer. Real Retrofit calls therefore fetch the server's JSON products. Helpers open a
 * screen for a product id, pump the main looper until a condition holds, trigger a refresh, click,
 * and read texts joined by "|". Replies are posted to the main looper, so every check on loaded
 * data first goes through await.
 */
package com.calsavan.qd.mvp.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsavan.qd.R;
import com.calsavan.qd.mvp.http.entity.IndexDataBean.HotProductListEntity;
import com.calsavan.qd.mvp.http.entity.UserSession;
import com.google.gson.*;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import loanapi.LoanApiServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private LoanApiServer api;
  private ActivityController<ProductDetailsActivity> controller;

  @Before
  public void startApi() throws Exception {
    // The server listens on the port from api_base_url, so the app reaches it with no other setup.
    // A new server per test gives fresh product data and an applications count of zero.
    api = new LoanApiServer(android.net.Uri.parse(app.getString(R.string.api_base_url)).getPort());
  }

  @After
  public void stopApi() {
    // Stopping after each test frees the port for the next test's server.
    api.stop();
  }

  private ProductDetailsActivity open(int id) {
    JsonElement product = api.products.get("" + id);
    // An id the server lacks still opens, with an entity holding only that id, so open(99) can
    // exercise the 404 path.
    Intent intent = new Intent().putExtra("PRODUCT_BEAN",
        new Gson().fromJson(product == null ? "{id:" + id + "}" : product.toString(), HotProductListEntity.class));
    // setup runs create, start and resume, so the first request is already in flight. The
    // controller is kept for the destroy test.
    return (controller = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup()).get();
  }

  private static void await(BooleanSupplier done) {
    // Polls up to 500 times with 10 ms pauses, about 5 s in all. Each pass lets the network thread
    // reply and idles the main looper so posted callbacks run. The final assert fails on timeout
    // instead of hanging.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      LockSupport.parkNanos(10_000_000);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private static ProductDetailsActivity loaded(ProductDetailsActivity activity) {
    // Treats a stopped swipe-refresh spinner as the end of the request, whether it succeeded or
    // failed.
    await(() -> !activity.mSwipeRefreshLayout.isRefreshing());
    return activity;
  }

  private static ProductDetailsActivity refresh(ProductDetailsActivity activity) {
    // Fetches the private listener of SwipeRefreshLayout by reflection and calls it the way a pull
    // gesture would. The assert checks that the spinner shows at once.
    ReflectionHelpers.<OnRefreshListener>getField(activity.mSwipeRefreshLayout, "mListener").onRefresh();
    assertTrue(activity.mSwipeRefreshLayout.isRefreshing());
    return activity;
  }

  private static void click(View view) {
    assertTrue(view.performClick());
    // Idling runs whatever the click posted, such as a dialog or an activity start.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(View... views) {
    String text = "";
    // Each text gets a trailing "|", so views showing "A" and "B" give "A|B|" and one assertEquals
    // checks them all.
    for (View view : views) text += ((TextView) view).getText() + "|";
    return text;
  }

  private Intent started(Class<?> activity) {
    await(() -> shadowOf(app).peekNextStartedActivity() != null);
    // Consumes the started intent, so a later call sees the next start.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(activity.getName(), intent.getComponent().getClassName());
    return intent;
  }

  @Test
  public void showsTheProduct() {
    ProductDetailsActivity activity = loaded(open(1));
    assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    // The last value is the first recommended-product row. The loan amounts appear with their
    // trailing zeros stripped.
    assertEquals("闪电贷|今日推荐|参考月利率|0.5%|2小时|1000~5000|3-12个月|安心借|", text(activity.mToolbarTitle,
        activity.mTvProductDetailTitle, activity.mTvProductDetailRateDesc, activity.mTvProductDetailMonthRate,
        activity.mTvProductDetailGiveMoneyTime, activity.mTvProductDetailLoanMoney,
        activity.mTvProductDetailLoanPeriod, activity.mRecyclerView.getChildAt(0)));
    ImageSpan image = ((Spanned) activity.mTvProductDetailApplyCondition.getText()).getSpans(0, 9, ImageSpan.class)[0];
    // Waits for the width to reach 32, which is set only after the background download and the
    // posted update.
    await(() -> image.getDrawable().getBounds().width() == 32);
    assertTrue(shadowOf(activity.mTvProductDetailDescription).getLastLoadDataWithBaseURL().data.endsWith("到账</p>"));
  }

  @Test
  public void refreshShowsChangedData() {
    ProductDetailsActivity activity = loaded(open(2));
    // Product 2 has no recommendations, so the row is the empty view, and 50000.5 keeps its
    // decimal.
    assertEquals("大额贷款|2000~50000.5|暂无推荐产品|",
        text(activity.mTvProductDetailTitle, activity.mTvProductDetailLoanMoney, activity.mRecyclerView.getChildAt(0)));
    // Changing the server data after the first load proves that the refresh makes a new request.
    api.products.getAsJsonObject("2").addProperty("name", "新名");
    loaded(refresh(activity));
    assertEquals("新名|", text(activity.mToolbarTitle));
  }

  @Test
  public void tappingARecommendedProductOpensIt() {
    ProductDetailsActivity activity = loaded(open(1));
    click(activity.mRecyclerView.getChildAt(0));
    Object product = started(ProductDetailsActivity.class).getSerializableExtra("PRODUCT_BEAN");
    assertEquals(2, ((HotProductListEntity) product).getId());
    // Opening a recommended product also finishes the current screen.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void failedRequestsAreToastedAndHideTheSpinner() {
    ProductDetailsActivity activity = loaded(open(99));
    // The 404 body reaches the toast through the presenter's IOException path.
    assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
    api.stop();
    loaded(refresh(activity));
    // With the server stopped the connection fails. The toast shows the client's error, which
    // names the host, and loaded proves the spinner stops on failure too.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
  }

  @Test
  public void applyWhileLoggedOutOpensLogin() {
    click(loaded(open(1)).mTvProductDetailApply);
    started(LoginActivity.class);
  }

  @Test
  public void loginRefusesAnEmptyPhone() {
    LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
    click(login.findViewById(R.id.btn_login));
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    assertFalse(UserSession.isLogin());
    ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
    click(login.findViewById(R.id.btn_login));
    assertTrue(UserSession.isLogin() && login.isFinishing());
  }

  @Test
  public void applyWhileLoggedInOpensTheRegisterPage() {
    // Being logged in makes apply show a dialog and then post to the server.
    UserSession.login("13800000000");
    for (int id = 1; id <= 2; id++) {
      click(loaded(open(id)).mTvProductDetailApply);
      View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
      assertEquals(app.getString(R.string.dialog_tip_give_money_time) + "|", text(dialog.findViewById(R.id.dialog_message)));
      click(dialog.findViewById(R.id.dialog_confirm));
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      Intent web = started(WebActivity.class);
      String url = "http://127.0.0.1:18080/register/" + id;
      assertEquals(url, web.getStringExtra("WEB_URL"));
      // Product 1 carries CB1, the first apply's answer, while product 2's intent has no callback
      // id.
      assertEquals(id == 1 ? "CB1" : null, web.getStringExtra("CALLBACK_ID"));
      ViewGroup page = Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(android.R.id.content);
      assertEquals(url, shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }
    // The server counted both applies.
    assertEquals(2, api.applications);
  }

  @Test
  public void destroyWhileLoadingDropsTheReplyAndUnbindsTheViews() {
    ProductDetailsActivity activity = refresh(loaded(open(2)));
    View apply = activity.mTvProductDetailApply;
    controller.destroy();
    // Idles about 1 s so the reply arrives and runs after destroy, when no data may be shown.
    for (int i = 0; i < 100; i++) {
      LockSupport.parkNanos(10_000_000);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNull(activity.mToolbarTitle);
    assertFalse(apply.hasOnClickListeners());
    // A second unbind throws, which proves onDestroy already unbound the views.
    assertThrows(IllegalStateException.class, ReflectionHelpers.<Unbinder>getField(activity, "mUnbinder")::unbind);
  }
}
