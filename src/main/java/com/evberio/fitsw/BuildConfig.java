package com.evberio.fitsw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evberio.fitsw.lwfitness";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lwfitness";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.71.9-lwfitness";
}
