package com.brirevan.shareapi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.brirevan.shareapi";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String GitSHA = "e26b877";
  public static final String GitTag = "v2.4.3_shareapi";
  public static final String GitBranch = "master";
  public static final String JenkinsName = "Local";
  public static final String JenkinsRevision = "0";
}
