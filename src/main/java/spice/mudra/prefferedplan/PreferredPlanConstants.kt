/*
 * Declares lazily initialised string keys at top level. JvmName exposes them to Java as static
 * getters on a PreferredPlanConstants class.
 */
@file:JvmName("PreferredPlanConstants")

package spice.mudra.prefferedplan

val ADRP_STRIP_FLAG: String by lazy { "adrp_strip_flag" }
val ADRP_DASH_STRIP_DATA: String by lazy { "adrp_dash_strip_data" }
val ADRP_SETTING_TEXTS: String by lazy { "adrp_setting_texts_" }
val ADRP_INTRO_HEAD_TEXTS: String by lazy { "adrp_intro_head_texts" }
val ADRP_BS_TERMS_TEXT: String by lazy { "adrp_bs_terms_text" }
val SRP_STRIP_FLAG: String by lazy { "srp_strip_flag" }
val SRP_DASH_STRIP_DATA: String by lazy { "srpp_dash_strip_data" }
