package com.alnovia.auto.keyserver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alnovia.auto.keyserver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "e02";
  public static final int VERSION_CODE = 26012721;
  public static final String VERSION_NAME = "flyme.beta.(AutoKeyServer)(none)(26012721)(a2d6efb)";
}
