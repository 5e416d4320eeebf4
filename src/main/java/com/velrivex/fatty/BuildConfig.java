package com.velrivex.fatty;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
