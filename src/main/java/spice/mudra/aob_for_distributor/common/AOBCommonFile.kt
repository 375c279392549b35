/*
 * Shared constants and helpers for the distributor onboarding screens. They cover preference keys,
 * getters that read employee details from the default shared preferences, a parser for a cached
 * static response, and builders for filter lists and a fixed filter JSON. Each getter reads
 * preferences at call time, so it reflects whatever was last stored under its key. Nothing is
 * cached in this file apart from the lazily built constant strings.
 */
package spice.mudra.aob_for_distributor.common

import com.google.gson.Gson
import spice.mudra.aob_for_distributor.models.ModelAobFilter
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.utils.Constants
import spice.mudra.utils.defaultPrefInstance

/**
 * Each constant is built on first read and returns the same string afterwards.
 */
val AOB_S by lazy { "S" }
val AOB_SU by lazy { "SU" }
val AOB_F by lazy { "F" }
val AOB_FL by lazy { "FL" }
val NOT_AT_LOC by lazy { "AOBM04DIST01" }
val NOT_AT_LOC2 by lazy { "AOBM04DIST02" }

/**
 * These are keys into the default preferences, and the getters below read their values back by the
 * same names.
 */
val AOB_KEY_CLIENT_TYPE by lazy { "AOB_KEY_CLIENT_TYPE" }
val AOB_KEY_COMING_FROM by lazy { "AOB_KEY_COMING_FROM" }
val AOB_KEY_EMPLOYEE_NAME by lazy { "AOB_KEY_EMPLOYEE_NAME" }
val AOB_KEY_EMPLOYEE_MOBILE by lazy { "AOB_KEY_EMPLOYEE_MOBILE" }
val AOB_KEY_EMPLOYEE_TOKEN by lazy { "AOB_KEY_EMPLOYEE_TOKEN" }
val AOB_KEY_EMPLOYEE_ASSOCITE_ID by lazy { "AOB_KEY_EMPLOYEE_ASSOCITE_ID" }
val AOB_KEY_EMPLOYEE_SESSION_ID by lazy { "AOB_KEY_EMPLOYEE_SESSION_ID" }
val AOB_KEY_EMPLOYEE_AGGR_ID by lazy { "AOB_KEY_EMPLOYEE_AGGR_ID" }
val AOB_VALUE_COMING_FROM_CC_FSE by lazy { "CashCollection" }
val AOB_VALUE_COMING_FROM_LOGIN by lazy { "LoginScreen" }

/**
 * Values stored under AOB_KEY_CLIENT_TYPE:
 * 1. DISTRIBUTOR
 * 2. EMPLOYEE - checked by isAOBEmployee()
 */
val AOB_CLIENT_TYPE_EMPLOYEE by lazy { "EMPLOYEE" }
val AOB_CLIENT_TYPE_DISTRIBUTOR by lazy { "DISTRIBUTOR" }

/**
 * Returns an empty string both when the preference instance is null and when the key was never
 * stored, so callers cannot tell these cases apart. The five getters that follow use the same
 * pattern.
 */
fun aobEmployeeAggrId(): String {
    return defaultPrefInstance()?.getString(AOB_KEY_EMPLOYEE_AGGR_ID, "") ?: ""
}

fun aobEmployeeAssociteId(): String {
    return defaultPrefInstance()?.getString(AOB_KEY_EMPLOYEE_ASSOCITE_ID, "") ?: ""
}

fun aobEmployeeMob(): String {
    return defaultPrefInstance()?.getString(AOB_KEY_EMPLOYEE_MOBILE, "") ?: ""
}

fun aobEmployeeName(): String {
    return defaultPrefInstance()?.getString(AOB_KEY_EMPLOYEE_NAME, "") ?: ""
}

fun aobEmployeeSessionId(): String {
    return defaultPrefInstance()?.getString(AOB_KEY_EMPLOYEE_SESSION_ID, "") ?: ""
}

fun aobEmployeeToken(): String {
    return defaultPrefInstance()?.getString(AOB_KEY_EMPLOYEE_TOKEN, "") ?: ""
}

/**
 * Returns null when the preference instance is null or the stored string is blank. Otherwise the
 * stored value is parsed into StaticModel with Gson, and malformed JSON makes Gson throw rather
 * than return null.
 */
fun fscStaticResponse(): StaticModel? {
    val response = defaultPrefInstance()?.getString(Constants.STATIC_M2, "")
    response?.let {
        if (it.isNotBlank()) {
            val gson = Gson()
            return gson.fromJson(
                defaultPrefInstance()?.getString(Constants.STATIC_M2, ""),
                StaticModel::class.java
            )
        }
    }
    return null
}

/**
 * A fresh list is built on every call, so changes a caller makes to it stay local. Only the first
 * entry passes true as its second argument, and the other entry relies on the constructor default.
 */
fun getAobPendingVerificationFilters(): ArrayList<ModelAobFilter> {
    val listFilter = ArrayList<ModelAobFilter>()
    listFilter.add(ModelAobFilter("New Leads",true))
    listFilter.add(ModelAobFilter("Old Leads"))
    return listFilter
}

/**
 * Same construction as the list above: a new list each call, four entries, with true passed only
 * for the first.
 */
fun getAobSubmittedForApprovalFilters(): ArrayList<ModelAobFilter> {
    val listFilter = ArrayList<ModelAobFilter>()
    listFilter.add(ModelAobFilter("All",true))
    listFilter.add(ModelAobFilter("Pending"))
    listFilter.add(ModelAobFilter("Accepted"))
    listFilter.add(ModelAobFilter("Rejected"))
    return listFilter
}

/**
 * The match ignores case, so a stored "employee" also counts. When the preference instance is
 * null, the left side is null, and Kotlin's nullable String equals returns false against a
 * non-null value.
 */
fun isAOBEmployee(): Boolean {
    return (defaultPrefInstance()?.getString(AOB_KEY_CLIENT_TYPE, "").equals(
        AOB_CLIENT_TYPE_EMPLOYEE
    , true))
}

/**
 * Returns a fixed JSON text shaped as an rc/rs/rd envelope whose payload holds one tile with two
 * filters. The first is Client ID, alphanumeric with a maximum length of 64, and the second is
 * Mobile Number, numeric with a maximum length of 10. Every value, including indexes and lengths,
 * is a JSON string, and each filterList is empty.
 */
fun aobAdhikariFilters (): String{
    var staticJsonResponse = "{\n" +
            "  \"rc\": \"00\",\n" +
            "  \"rs\": \"S\",\n" +
            "  \"rd\": \"Success\",\n" +
            "  \"payload\": [\n" +
            "    {\n" +
            "      \"product\": \"AOB ADHIKARI\",\n" +
            "      \"tileName\": \"AOB ADHIKARI\",\n" +
            "      \"dwldEnabled\": \"N\",\n" +
            "      \"dwldText\": \"\",\n" +
            "      \"reportId\": \"\",\n" +
            "      \"filter\": [\n" +
            "        {\n" +
            "          \"filterName\": \"Client ID\",\n" +
            "          \"filterEnableFlag\": \"Y\",\n" +
            "          \"filterIndex\": \"1\",\n" +
            "          \"filterInputType\": \"alphanumeric\",\n" +
            "          \"filterMaxLength\": \"64\",\n" +
            "          \"filterDesc\": \"Filter by Client ID\",\n" +
            "          \"filterButtonText\": \"Apply filter\",\n" +
            "          \"filterValue\": \"Enter Client ID\",\n" +
            "          \"filterList\": [\n" +
            "            \n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"filterName\": \"Mobile Number\",\n" +
            "          \"filterEnableFlag\": \"Y\",\n" +
            "          \"filterIndex\": \"2\",\n" +
            "          \"filterInputType\": \"numeric\",\n" +
            "          \"filterMaxLength\": \"10\",\n" +
            "          \"filterDesc\": \"Filter by Mobile No.\",\n" +
            "          \"filterButtonText\": \"Apply filter\",\n" +
            "          \"filterValue\": \"Enter Mobile No.\",\n" +
            "          \"filterList\": [\n" +
            "            \n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "}\n" +
            "]\n" +
            "}"
    return staticJsonResponse
}
