/*
 * Keeps the login state in the private preferences file "user_session". A user counts as logged in
 * whenever a phone is stored, whatever its value.
 */
package com.calsavan.qd.mvp.http.entity;

import android.content.*;

import com.jess.arms.di.component.AppComponent;

public class UserSession {

  /**
   * Reads AppComponent.instance, so it works only after the application has started.
   */
  private static SharedPreferences preferences() {
    return AppComponent.instance.application.getSharedPreferences("user_session", Context.MODE_PRIVATE);
  }

  public static boolean isLogin() {
    return preferences().contains("phone");
  }

  public static void login(String phone) {
    // apply updates the in-memory preferences at once, so isLogin sees the login immediately.
    preferences().edit().putString("phone", phone).apply();
  }
}
