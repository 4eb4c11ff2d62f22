package com.calsavan.qd.mvp.http.entity;

import android.content.SharedPreferences;

import com.jess.arms.di.component.AppComponent;

public class UserSession {

  private static SharedPreferences preferences() {
    return AppComponent.instance.application.getSharedPreferences("user_session", 0);
  }

  public static boolean isLogin() {
    return preferences().contains("phone");
  }

  public static void login(String phone) {
    preferences().edit().putString("phone", phone).apply();
  }
}
