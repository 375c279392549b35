/*
 * Holds the short string keys and type values used across the user-journey code, plus one helper
 * that builds the journeys GET_DATA URL. The helper reads a URL template from the "ujm_cf" shared
 * preferences and a stored GET_DATA value. It puts the value into the template, then appends query
 * parameters, both through HSLInternalUtils. Several keys share one string value, so code reading
 * a given JSON field may use any of the aliases.
 */
package io.evdezo.userjourney;

import android.content.Context;

import io.evdezo.core.base.utils.HSLInternalUtils;

public class UJConstants {
  public static final String SEGMENTS_JSON_LIST = "segs";
  public static final String TEST_JOURNEYS_GET_DATA_KEY = "ti";
  public static final String DEEP_CONFIGS_GET_DATA_KEY = "dc";

  /**
   * Same value "s" as STATEMENTS below; editing one constant does not change the other.
   */
  public static final String SEGMENTS_GET_DATA_KEY = "s";
  public static final String FLAGS_GET_DATA_KEY = "flags";
  public static final String GET_DATA_REQUEST = "GET_DATA";
  public static final String DIL_DATA_REQUEST = "DIL_DATA";
  public static final String NUDGES_KEY = "n";


  public static final String JOURNEYS_GET_DATA_KEY = "j";
  /**
   * EVENTS_LIST_JOURNEY and EVENTS both hold "ev". In the same way, EVENT_VENDOR and VEN both hold
   * "ven", and SEGMENT_INDEX and EVENT_ID both hold "id".
   */
  public static final String EVENTS_LIST_JOURNEY = "ev";
  public static final String SEGMENT_INDEX = "id";
  public static final String DECISION_TREE = "dt";
  public static final String EVENTS = "ev";
  public static final String EVENT_NAME = "nm";
  public static final String EVENT_VENDOR = "ven";
  public static final String VEN = "ven";
  public static final String EVENT_ID = "id";
  public static final String EVENT_TYPE = "type";
   public static final String EVENT_CRITERIA = "criteria";

  public static final String DECISION_NODE = "dec";
  public static final String ROLL_OUT_NODE = "rol";
  public static final String ROLL_OUT_NODE_RANGES = "rngs";
  public static final String LEAF_NODE = "leaf";
  public static final String IPA_GET_DATA_KEY = "ipa";
  public static final String NAME = "name";
  public static final String CRITERIA = "criteria";
  public static final String STATEMENTS = "s";
  public static final String ATTRS = "attrs";
  /**
   * Equal to EVENT_TYPE and ACTION_NODE_TYPE, which are all "type".
   */
  public static final String TYPE = "type";
  public static final String INTERNAL = "internal";
  public static final String SPLIT = "split";
  public static final String EVAL = "eval";


  public static final String TIME = "time";

  public static final String JOURNEY_NAME = "jn";
  public static final String JOURNEY_HASH = "jh";
  public static final String HSL_NODE_INDEX = "idx";
  public static final String HSL_LEAF_NODE_INDEX = "lidx";
  public static final String ACTION_NODE_ACTION_LIST = "act_lst";

  public static final String ACTION_NODE_TYPE = "type";
  public static final String ACTION_NODE_TYPE_EXPERIENCE = "experience";
  public static final String ACTION_NODE_TYPE_PROMPT = "prompt";
  public static final String APP_BUILD_NUMBER = "app_build_number";
  public static final String APP_VERSION = "app_version";
  public static final String SDK_VERSION = "sdk_version";
  public static final String ANDROID = "android";
  public static final String REVISION_VERSION = "rv";
  public static final String ANALYTICS_VENDOR_SMARTECH = "smt";
  public static final String OS = "os";
  public static final String TM = "tm";
  public static final String SM = "sm";
  public static final String JM = "jm";
  public static final String TZ_OFFSET = "tz_offset";

  public static final String GRADIENT = "gradient";
  public static final String SOLID = "solid";
  public static final String IMAGE = "image";

  public static final String TTL = "ttl";
  public static final String DEEP_CONFIG_VALUE_KEY = "v";
  public static final String BRANCH_TRACKER_TTL = "bt_ttl";
  /**
   * The product is computed in int before widening to long: 24 * 60 * 60 * 1000 = 86,400,000 ms,
   * one day, which is below the int limit of 2,147,483,647.
   */
  public static final long   DEFAULT_BRANCH_TRACKER_TTL_IN_MILLIS = 24 * 60 * 60 * 1000;
  public static final String ACTION_NODE_TYPE_UPDATE_DEEPCONFIG = "upd_dc";

  public static final String EXPERIENCE_STACK = "e_s";

  // Builds the journeys GET_DATA url; a blank stored value is sent as "0".
  public static String getJourneyUrl(Context context) {
    // Yields null when the preference file has no "AEP_JOURNEY" entry, and that null is passed on
    // to the URL formatting unchanged.
    String aepJourneyUrl = context
        .getSharedPreferences("ujm_cf", Context.MODE_PRIVATE)
        .getString("AEP_JOURNEY", null);

    String getDataValue = UJSPHandler.getStoredValue(context, "GET_DATA");
    // A null stored value stays null rather than becoming "0". A value such as "  " trims to empty
    // and becomes "0", while " 5 " is kept with its spaces.
    if (getDataValue != null && (getDataValue.isEmpty() || getDataValue.trim().isEmpty())) {
      getDataValue = "0";
    }

   // The value is substituted into the template first, and the query parameters are added to that
   // formatted result.
   return  HSLInternalUtils.addQueryParamsToGetDataUrl(context, HSLInternalUtils.getUrlFromFormat(context, aepJourneyUrl, getDataValue));
  }

  /**
   * IPA_EVENT is "e", distinct from EVENTS "ev", so IPA entries and journey event lists are read
   * with different keys.
   */
  static public final String JOURNEY_ATTRIBUTION_DURATION_MINS = "ad_in_mins";
  static public final String IPA_C = "c";
  static public final String IPA_EVENT = "e";
  static public final String IPA_EN = "en";
  static public final String IPA_CACHE_DURATION = "c_d";

}
