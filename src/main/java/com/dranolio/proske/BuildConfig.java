package com.dranolio.proske;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dranolio.proske";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 326314;
  public static final String VERSION_NAME = "7.2.1";
}
