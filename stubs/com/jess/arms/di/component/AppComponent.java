package com.jess.arms.di.component;

import android.app.Application;

import retrofit2.Retrofit;

// Stand-in for MVPArms' AppComponent (not served), without Dagger. The application makes the one.
public class AppComponent {
  public static AppComponent instance;
  public final Application application;
  public final Retrofit retrofit;

  public AppComponent(Application application, Retrofit retrofit) {
    this.application = application;
    this.retrofit = retrofit;
    instance = this;
  }
}
