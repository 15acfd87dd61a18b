package com.seldevo.chatgpt;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ai.chatgpt.chatbot.open";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.6.0";

  public static final int VERSION_CODE = 60;
}
