package com.fendavio.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fendavio.app";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.18.88";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_CRASHLYTICS_ENABLED = true;
  public static final boolean IS_LOG_EMAIL = false;
  public static final boolean IS_LOG_HTTP = false;
  public static final boolean IS_LOG_HTTP_ANALYTICS = false;
  public static final boolean IS_LOG_SQL = false;
  public static final boolean IS_SETTINGS_ENABLED = false;
  public static final boolean IS_TASKS_ENABLED = false;
  public static final boolean IS_WEBVIEW_DEBUG_ENABLED = false;
}
