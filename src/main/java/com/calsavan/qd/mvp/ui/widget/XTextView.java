package com.calsavan.qd.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Has only the constructor that XML inflation uses, so it is created from layouts.
 */
public class XTextView extends AppCompatTextView {

  public XTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
