package com.game.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.game.cjgdmgone";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 519;

  public static final String VERSION_NAME = "5.1.9";
}
