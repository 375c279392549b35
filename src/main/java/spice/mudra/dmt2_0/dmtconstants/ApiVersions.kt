package spice.mudra.dmt2_0.dmtconstants

/**
 * Cached DMT data sets whose version the init answer reports. [version] is the private-preference
 * key under which the version last fetched is kept.
 */
enum class ApiVersions(val version: String) {
    BNK_LIST("DMT_BNK_LIST_VER"),
    FAV_VER("DMT_FAV_VER"),
    IFSC_CODES("DMT_IFSC_CODES_VER"),
    STATIC_INIT("DMT_STATIC_INIT_VER"),
    TRANSACTED_VER("DMT_TRANSACTED_VER"),
    UNI_IFSC("DMT_UNI_IFSC_VER")
}
