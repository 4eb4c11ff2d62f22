package com.calsavan.qd.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Has only the constructor used when inflating from XML.
 */
public class XWebView extends WebView {

  public XWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
