package com.jalritor.cruxpartseekerFree;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalritor.cruxpartseekerFree";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.2.1";
  public static final int VERSION_CODE = 24;
}
