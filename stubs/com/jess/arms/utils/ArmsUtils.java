/*
 * Shows short toasts and starts activities through AppComponent.instance, which must be
 * constructed first; Android needs the new-task flag when an application context starts an
 * activity.
 */
package com.jess.arms.utils;

import android.content.*;
import android.widget.Toast;

import com.jess.arms.di.component.AppComponent;

// Stand-in for MVPArms' ArmsUtils (not served). Activities start from the application.
public class ArmsUtils {

  public static void makeText(Context context, String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  public static void startActivity(Class<?> activityClass) {
    startActivity(new Intent(AppComponent.instance.application, activityClass));
  }

  public static void startActivity(Intent intent) {
    AppComponent.instance.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
