/*
 * Switches the status bar icons between dark and light by changing one flag in the decor view's
 * system UI bits.
 */
package com.calsavan.qd.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

  // darkIcons asks for dark icons on a light status bar.
  public static void setStatusBar(Activity activity, boolean darkIcons) {
    View decor = activity.getWindow().getDecorView();
    // Clearing the flag first keeps every other bit and makes repeated calls give the same result.
    int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
  }
}
