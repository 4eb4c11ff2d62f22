package com.jess.arms.utils;

// Stand-in for MVPArms' Preconditions (not served).
public final class Preconditions {

  public static <T> T checkNotNull(T reference) {
    return java.util.Objects.requireNonNull(reference);
  }
}
