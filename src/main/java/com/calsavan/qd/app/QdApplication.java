/*
 * Builds the one AppComponent at startup, which stores itself in AppComponent.instance. Its
 * Retrofit reads the base URL resource, parses JSON with Gson, and posts every callback to the
 * main looper, so presenters can call views directly.
 */
package com.calsavan.qd.app;

import android.app.Application;
import android.os.*;

import com.calsavan.qd.R;
import com.jess.arms.di.component.AppComponent;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QdApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    // Application.onCreate runs before any activity, so AppComponent.instance is set before
    // activities and UserSession read it. Retrofit requires the base URL path to end in "/".
    new AppComponent(this, new Retrofit.Builder()
        .baseUrl(getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .build());
  }
}
