/*
 * Draws a coloured band of height pixels under every row. getItemOffsets reserves that space below
 * each item and onDraw paints a full-width rectangle into it, so both must use the same height.
 */
package com.calsavan.qd.mvp.ui.widget;

import android.content.Context;
import android.graphics.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// The HORIZONTAL divider: a line under each item.
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
  private final int height;
  private final Paint paint = new Paint();

  public RecycleViewDivider(Context context, int orientation, int height, int color) {
    this.height = height;
    paint.setColor(color);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // For example, a height of 2 pushes the next row down by 2 px.
    outRect.bottom = height;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      // Each band starts where its child ends: a child bottom of 100 with height 2 fills pixels
      // 100 to 102.
      int top = parent.getChildAt(i).getBottom();
      c.drawRect(0, top, parent.getWidth(), top + height, paint);
    }
  }
}
