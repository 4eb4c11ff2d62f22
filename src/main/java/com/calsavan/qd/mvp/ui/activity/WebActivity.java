/*
 * Shows a full-screen WebView built in code and loads the URL passed in the WEB_URL extra, such as
 * the register page opened after an apply.
 */
package com.calsavan.qd.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class WebActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
  }
}
