/*
 * Gathers the string keys used when building API calls, so each is spelled in one place; most are
 * short lowercase codes, such as ts for TIME.
 */
package io.evdezo.core.network.util;

/**
 * Constants used in making API calls
 */
public class ApiConstants {
  /**
   * The leading #$ is part of the value.
   */
  public static final String USER_ID = "#$user_id";
  public static final String ALL = "all";
  public static final String TIME = "ts";
  public static final String APP_BUILD_NUMBER = "bno";
  public static final String APP_VERSION = "av";
  public static final String AUTH = "auth";
  /**
   * The ENDPOINT_ values keep their angle brackets as part of the string, so any code matching
   * them has to include the brackets.
   */
  public static final String ENDPOINT_APPID = "<app_id>";
  public static final String ENDPOINT_OS = "<os>";
  public static final String ENDPOINT_SDK_VERSION = "<sv>";
  public static final String ENDPOINT_APP_VERSION = "<av>";
  public static final String ENDPOINT_REVISION_VERSION = "<rv>";
  public static final String ENDPOINT_TEST_GROUP = "<tg>";
  public static final String DEVICE_ID = "did";
  public static final String APP_ID = "aid";
  public static final String OS_VERSION = "osv";
  public static final String TZ_OFFSET = "tzo";
  public static final String DEVICE_MANUFACTURER = "dmake";
  public static final String DEVICE_NAME = "dname";
  public static final String IS_PUSH_INITIATED = "ispa";
  /**
   * IN_TG is tg while ENDPOINT_TEST_GROUP is <tg>.
   */
  public static final String IN_TG = "tg";
  public static final String OS = "os";
  public static final String SDK_VERSION = "sv";
  public static final String PROMPT_ACTIONS = "actions";
  public static final String REVISION_VERSION = "rv";
  public static final String USER_ATTRIBUTES = "ua";
  /**
   * D_ID is d_id, which differs from DEVICE_ID, did.
   */
  public static final String D_ID = "d_id";
  public static final String KEYS = "k";
  public static final String UPSERTED = "up";
  public static final String DELETED = "d";
}
