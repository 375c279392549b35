/*
 * Holds the money-transfer module's shared keys and flags, and reads cached server models back out
 * of the module's private preferences. Fixed values are compile-time constants, while most keys
 * are lazy properties that call a matching init function on first access and copy the result into
 * the same-named field of RseServiceKeys. The lookup helpers at the end parse the stored JSON
 * again with Gson on every call, so they always see the latest saved preference value. They return
 * null, or the caller's default, when preferences, the key or any nested field is missing.
 */
package spice.mudra.dmt2_0.dmtconstants

import `in`.calnoria.R
import com.google.gson.Gson
import spice.mudra.dmt2_0.modelclass.ModeInitDMT
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appString
import spice.mudra.utils.setValue

object DmtConstants {

/**
 * Const flags are inlined into each caller at compile time, so changing one needs those callers
 * rebuilt as well.
 */
const val DMT_IS_MORPHO_L1_ENABLE = true
const val DMT_IS_MANTRA_L1_ENABLE = true
const val DMT_IS_STARTEK_L1_ENABLE = true

/**
 * Plain string keys and markers used as-is, with no init function and no copy into RseServiceKeys.
 */
const val ACC = "account"
const val BANKICON = "bankicon"
const val BANKNAME = "bname"
const val DO_EKYC = "DO_KYC"
const val FINAL_TRANS_PAYLOAD = "TRANS_PAY"
const val ISNEWBC = "IS_NEWBC"
const val IS_FINO = "isFino"
const val OLD_SENDER = "OLD_SENDER"
const val ONEBC = "DMTONEBC_"
const val POWURL = "powUrl"
const val PROCEED_BENE_REGI = "BENE_REG"
const val PROCEED_SENDER_REGI = "SENDER_REG"
const val PROCEED_TRANSAC = "TRANSACTION"
/**
 * Two separate status-code forms, three and two digits long, kept apart so that a caller can
 * accept either one.
 */
const val SUCESS1 = "000"
const val SUCESS2 = "00"
/**
 * Three separate markers a caller can check response codes against.
 */
const val UKN1 = "UKN"
const val UKN2 = "177"
const val UKN3 = "176"

/**
 * Resets the stored version for one API. Only FAV_VER does that, by writing EMPTY_STRING under the
 * preference key taken from that entry's version field.
 */
fun ApiVersions.clearVersion() {
    when (this) {
        ApiVersions.BNK_LIST -> TODO()
        // If PrivatePrefInstance.prefs is null, the safe call skips the write and nothing is
        // cleared. Reading EMPTY_STRING here also runs its lazy init if no code has read it yet.
        ApiVersions.FAV_VER -> PrivatePrefInstance.prefs?.setValue(
            ApiVersions.FAV_VER.version,
            EMPTY_STRING
        )
        ApiVersions.IFSC_CODES -> TODO()
        ApiVersions.STATIC_INIT -> TODO()
        ApiVersions.TRANSACTED_VER -> TODO()
        ApiVersions.UNI_IFSC -> TODO()
        else -> TODO()
    }
}

const val RESULT = "result"
/**
 * Default lazy uses a synchronized mode, so initSNE_CONFIG_BC runs at most once. Its result is
 * cached here and also copied into RseServiceKeys, and every lazy line below follows this same
 * pattern.
 */
val SNE_CONFIG_BC: String by lazy {
    initSNE_CONFIG_BC().also { RseServiceKeys.SNE_CONFIG_BC = it }
}

val SENDER_NOT_REGISTERED: String by lazy {
    initSENDER_NOT_REGISTERED().also { RseServiceKeys.SENDER_NOT_REGISTERED = it }
}
val SENDER_MOBILE_: String by lazy {
    initSENDER_MOBILE_().also { RseServiceKeys.SENDER_MOBILE_ = it }
}
val SENDER_PAYLOAD_: String by lazy {
    initSENDER_PAYLOAD_().also { RseServiceKeys.SENDER_PAYLOAD_ = it }
}
val SENDER_ALREADY_CHECKED_: String by lazy {
    initSENDER_ALREADY_CHECKED_().also { RseServiceKeys.SENDER_ALREADY_CHECKED_ = it }
}
val LETTER_Y: String by lazy { initLETTER_Y().also { RseServiceKeys.LETTER_Y = it } }
val LETTER_N: String by lazy { initLETTER_N().also { RseServiceKeys.LETTER_N = it } }
val RESPONSE_S: String by lazy { initRESPONSE_S().also { RseServiceKeys.RESPONSE_S = it } }
val RESPONSE_F: String by lazy { initRESPONSE_F().also { RseServiceKeys.RESPONSE_F = it } }
val RESPONSE_U: String by lazy { initRESPONSE_U().also { RseServiceKeys.RESPONSE_U = it } }
val RESPONSE_SU: String by lazy { initRESPONSE_SU().also { RseServiceKeys.RESPONSE_SU = it } }
val RESPONSE_FL: String by lazy { initRESPONSE_FL().also { RseServiceKeys.RESPONSE_FL = it } }
val RESPONSE_NT: String by lazy { initRESPONSE_NT().also { RseServiceKeys.RESPONSE_NT = it } }
val PAY_MODE_IMPS: String by lazy { initPAY_MODE_IMPS().also { RseServiceKeys.PAY_MODE_IMPS = it } }
val PAY_MODE_NEFT: String by lazy { initPAY_MODE_NEFT().also { RseServiceKeys.PAY_MODE_NEFT = it } }
/**
 * Comparisons and default values elsewhere in this object use this value, not a literal, so its
 * init runs on whichever of them is reached first.
 */
val EMPTY_STRING: String by lazy { initEMPTY_STRING().also { RseServiceKeys.EMPTY_STRING = it } }
/**
 * getStaticValueFromKey passes this Boolean as the ignoreCase argument, so it decides whether key
 * matching there ignores case.
 */
val FLAG_TRUE: Boolean by lazy { initFLAG_TRUE().also { RseServiceKeys.FLAG_TRUE = it } }
val DUMMY_STRING: String by lazy { initDUMMY_STRING().also { RseServiceKeys.DUMMY_STRING = it } }
val RTYPE_VERIFY: String by lazy { initRTYPE_VERIFY().also { RseServiceKeys.RTYPE_VERIFY = it } }
val RTYPE_VERIFY_AND_ADD: String by lazy { initRTYPE_VERIFY_AND_ADD().also { RseServiceKeys.RTYPE_VERIFY_AND_ADD = it } }
val BENE_ACTIVATE: String by lazy { initBENE_ACTIVATE().also { RseServiceKeys.BENE_ACTIVATE = it } }
val BENE_DEACTIVATE: String by lazy { initBENE_DEACTIVATE().also { RseServiceKeys.BENE_DEACTIVATE = it } }
val RESPONSE_C: String by lazy { initRESPONSE_C().also { RseServiceKeys.RESPONSE_C = it } }
@JvmStatic val PRIVATE_DMT_PREFERENCE: String by lazy { initPRIVATE_DMT_PREFERENCE().also { RseServiceKeys.PRIVATE_DMT_PREFERENCE = it } }
val PREF_INIT_DATA_MODEL: String by lazy { initPREF_INIT_DATA_MODEL().also { RseServiceKeys.PREF_INIT_DATA_MODEL = it } }
val PREF_BANK_DATA_MODEL: String by lazy { initPREF_BANK_DATA_MODEL().also { RseServiceKeys.PREF_BANK_DATA_MODEL = it } }
val PREF_STATIC_CONTENT_MODEL: String by lazy { initPREF_STATIC_CONTENT_MODEL().also { RseServiceKeys.PREF_STATIC_CONTENT_MODEL = it } }
val PREF_FAV_SENDER_LIST_DATA: String by lazy { initPREF_FAV_SENDER_LIST_DATA().also { RseServiceKeys.PREF_FAV_SENDER_LIST_DATA = it } }
val PREF_ALL_TRANSACTED_MASTER_DATA: String by lazy { initPREF_ALL_TRANSACTED_MASTER_DATA().also { RseServiceKeys.PREF_ALL_TRANSACTED_MASTER_DATA = it } }
val PREF_BANK_OUTAGE_MASTER_DATA_DMT2: String by lazy { initPREF_BANK_OUTAGE_MASTER_DATA_DMT2().also { RseServiceKeys.PREF_BANK_OUTAGE_MASTER_DATA_DMT2 = it } }

/**
 * Not lazy, so this map is built when the object is first initialized. That also forces
 * PAY_MODE_IMPS and PAY_MODE_NEFT to initialize, and it reads the app strings at that moment. It
 * maps the shown label to the mode value. If both resource strings resolve to the same text, the
 * later pair overwrites the first.
 */
val paymentHash = hashMapOf(
    appString(R.string.imps) to PAY_MODE_IMPS,
    appString(R.string.neft) to PAY_MODE_NEFT
)

@JvmStatic val BTS_ACTION_DO_EKYC_SEND_OTP: String by lazy { initBTS_ACTION_DO_EKYC_SEND_OTP().also { RseServiceKeys.BTS_ACTION_DO_EKYC_SEND_OTP = it } }
val BTS_ACTION_DO_EKYC: String by lazy { initBTS_ACTION_DO_EKYC().also { RseServiceKeys.BTS_ACTION_DO_EKYC = it } }
val BTS_ACTION_MONEY_SENT: String by lazy { initBTS_ACTION_MONEY_SENT().also { RseServiceKeys.BTS_ACTION_MONEY_SENT = it } }
val BTS_ACTION_CONFIRM_VERIFICATION_DISCLAIMER: String by lazy { initBTS_ACTION_CONFIRM_VERIFICATION_DISCLAIMER().also { RseServiceKeys.BTS_ACTION_CONFIRM_VERIFICATION_DISCLAIMER = it } }
val BTS_ACTION_PROCEED_AFTER_BENE_VERFICTION: String by lazy { initBTS_ACTION_PROCEED_AFTER_BENE_VERFICTION().also { RseServiceKeys.BTS_ACTION_PROCEED_AFTER_BENE_VERFICTION = it } }
val BTS_ACTION_PROCEED_AFTER_AADHAAR_DETAILS: String by lazy { initBTS_ACTION_PROCEED_AFTER_AADHAAR_DETAILS().also { RseServiceKeys.BTS_ACTION_PROCEED_AFTER_AADHAAR_DETAILS = it } }

val INTENT_KEY_PHONE: String by lazy { initINTENT_KEY_PHONE().also { RseServiceKeys.INTENT_KEY_PHONE = it } }
val INTENT_KEY_NEWSENDER: String by lazy { initINTENT_KEY_NEWSENDER().also { RseServiceKeys.INTENT_KEY_NEWSENDER = it } }
val INTENT_KEY_BCMODULE: String by lazy { initINTENT_KEY_BCMODULE().also { RseServiceKeys.INTENT_KEY_BCMODULE = it } }
val INTENT_KEY_BCMODULE_FROM_INITOTP: String by lazy { initINTENT_KEY_BCMODULE_FROM_INITOTP().also { RseServiceKeys.INTENT_KEY_BCMODULE_FROM_INITOTP = it } }
val INTENT_KEY_SESSIONID_FROM_INITOTP: String by lazy { initINTENT_KEY_SESSIONID_FROM_INITOTP().also { RseServiceKeys.INTENT_KEY_SESSIONID_FROM_INITOTP = it } }
val INTENT_KEY_SID: String by lazy { initINTENT_KEY_SID().also { RseServiceKeys.INTENT_KEY_SID = it } }
val INTENT_KEY_ID: String by lazy { initINTENT_KEY_ID().also { RseServiceKeys.INTENT_KEY_ID = it } }
val INTENT_KEY_DESC: String by lazy { initINTENT_KEY_DESC().also { RseServiceKeys.INTENT_KEY_DESC = it } }
val INTENT_KEY_INCOMINGFROM: String by lazy { initINTENT_KEY_INCOMINGFROM().also { RseServiceKeys.INTENT_KEY_INCOMINGFROM = it } }
val INTENT_KEY_SENDER_DTLS: String by lazy { initINTENT_KEY_SENDER_DTLS().also { RseServiceKeys.INTENT_KEY_SENDER_DTLS = it } }

@JvmStatic val INTENT_KEY_DOEKYCFLOW_NAME: String by lazy { initINTENT_KEY_DOEKYCFLOW_NAME().also { RseServiceKeys.INTENT_KEY_DOEKYCFLOW_NAME = it } }
@JvmStatic val INTENT_KEY_DOEKYCFLOW_DOB: String by lazy { initINTENT_KEY_DOEKYCFLOW_DOB().also { RseServiceKeys.INTENT_KEY_DOEKYCFLOW_DOB = it } }
@JvmStatic val INTENT_KEY_DOEKYCFLOW_GENDER: String by lazy { initINTENT_KEY_DOEKYCFLOW_GENDER().also { RseServiceKeys.INTENT_KEY_DOEKYCFLOW_GENDER = it } }

val INTENT_VAL_DEACTIVATE_BENE: String by lazy { initINTENT_VAL_DEACTIVATE_BENE().also { RseServiceKeys.INTENT_VAL_DEACTIVATE_BENE = it } }
val INTENT_VAL_DOEKYCFLOW: String by lazy { initINTENT_VAL_DOEKYCFLOW().also { RseServiceKeys.INTENT_VAL_DOEKYCFLOW = it } }
@JvmStatic val INTENT_VAL_DOEKYCFLOW_YBLDMT: String by lazy { initINTENT_VAL_DOEKYCFLOW_YBLDMT().also { RseServiceKeys.INTENT_VAL_DOEKYCFLOW_YBLDMT = it } }

val KEY_BIO_DEVICES: String by lazy { initKEY_BIO_DEVICES().also { RseServiceKeys.KEY_BIO_DEVICES = it } }
val KEY_PID_XML_BLOCK: String by lazy { initKEY_PID_XML_BLOCK().also { RseServiceKeys.KEY_PID_XML_BLOCK = it } }

val KEY_EKYC_TITLE: String by lazy { initKEY_EKYC_TITLE().also { RseServiceKeys.KEY_EKYC_TITLE = it } }
val KEY_EKYC_SUB_TITLE: String by lazy { initKEY_EKYC_SUB_TITLE().also { RseServiceKeys.KEY_EKYC_SUB_TITLE = it } }


val KEY_VERI_BENE_CHARGES_TEXT: String by lazy { initKEY_VERI_BENE_CHARGES_TEXT().also { RseServiceKeys.KEY_VERI_BENE_CHARGES_TEXT = it } }

val INC_TEXT: String by lazy { initINC_TEXT().also { RseServiceKeys.INC_TEXT = it } }
val TDS_TEXT: String by lazy { initTDS_TEXT().also { RseServiceKeys.TDS_TEXT = it } }
val TRANS_NOTE: String by lazy { initTRANS_NOTE().also { RseServiceKeys.TRANS_NOTE = it } }
val UKN_TEXT: String by lazy { initUKN_TEXT().also { RseServiceKeys.UKN_TEXT = it } }
val KEY_DO_DONT_URL: String by lazy { initKEY_DO_DONT_URL().also { RseServiceKeys.KEY_DO_DONT_URL = it } }

val LEXTITLE: String by lazy { initLEXTITLE().also { RseServiceKeys.LEXTITLE = it } }
val KEY_IDMN_FRM: String by lazy { initKEY_IDMN_FRM().also { RseServiceKeys.KEY_IDMN_FRM = it } }

val KEY_OTP_EKYC_HT: String by lazy { initKEY_OTP_EKYC_HT().also { RseServiceKeys.KEY_OTP_EKYC_HT = it } }
val KEY_OTP_EKYC_ST: String by lazy { initKEY_OTP_EKYC_ST().also { RseServiceKeys.KEY_OTP_EKYC_ST = it } }
val KEY_OTP_EKYC_ADT_VERIFY: String by lazy { initKEY_OTP_EKYC_ADT_VERIFY().also { RseServiceKeys.KEY_OTP_EKYC_ADT_VERIFY = it } }

@JvmStatic val KEY_OTP_YBL_EKYC_HT: String by lazy { initKEY_OTP_YBL_EKYC_HT().also { RseServiceKeys.KEY_OTP_YBL_EKYC_HT = it } }
@JvmStatic val KEY_OTP_YBL_EKYC_ST: String by lazy { initKEY_OTP_YBL_EKYC_ST().also { RseServiceKeys.KEY_OTP_YBL_EKYC_ST = it } }
@JvmStatic val KEY_OTP_YBL_EKYC_ADT_VERIFY: String by lazy { initKEY_OTP_YBL_EKYC_ADT_VERIFY().also { RseServiceKeys.KEY_OTP_YBL_EKYC_ADT_VERIFY = it } }

val IMPS_OTG_TXT: String by lazy { initIMPS_OTG_TXT().also { RseServiceKeys.IMPS_OTG_TXT = it } }
val NEFT_OTG_TXT: String by lazy { initNEFT_OTG_TXT().also { RseServiceKeys.NEFT_OTG_TXT = it } }

val BIO_METRIC_DEVICES_IN_DMT: String by lazy { initBIO_METRIC_DEVICES_IN_DMT().also { RseServiceKeys.BIO_METRIC_DEVICES_IN_DMT = it } }

val ADVANCE_RENTAL_PLAN_ADD_DETAILS: String by lazy { initADVANCE_RENTAL_PLAN_ADD_DETAILS().also { RseServiceKeys.ADVANCE_RENTAL_PLAN_ADD_DETAILS = it } }
val RESPONSE_SUCCESS: String by lazy { initRESPONSE_SUCCESS().also { RseServiceKeys.RESPONSE_SUCCESS = it } }
val RESPONSE_FAILURE: String by lazy { initRESPONSE_FAILURE().also { RseServiceKeys.RESPONSE_FAILURE = it } }

/**
 * Custom getter with no backing field, so every read reparses the stored init model.
 */
val initPaylaod: ModeInitDMT.InitData?
    get() {
    // The contains check returns null early when the key is absent. If the key holds a null
    // string, Gson returns null, and malformed JSON throws an exception that reaches the caller.
    val dmtInitModel = PrivatePrefInstance.prefs?.run {
        if (contains(PREF_INIT_DATA_MODEL)) {
            Gson().fromJson(
                getString(PREF_INIT_DATA_MODEL, null),
                ModeInitDMT::class.java
            )
        } else null
    }
    // Null when prefs are unavailable, the key is missing, or the parsed model has no initData.
    return dmtInitModel?.initData
}

/**
 * Parses the stored static-content model on each call and returns its eKYC benefit entries.
 */
fun getStaticBenefitsOfEkyc(): List<ModelDMTStaticContent.Payload.Benefit>? {
    val dmtStaticContentModel = PrivatePrefInstance.prefs?.run {
        if (contains(PREF_STATIC_CONTENT_MODEL)) {
            Gson().fromJson(
                getString(PREF_STATIC_CONTENT_MODEL, null),
                ModelDMTStaticContent::class.java
            )
        } else null
    }

    // Null if any step in payload to benefits is missing. Null items are dropped, so a list that
    // holds only nulls comes back empty, not null.
    return dmtStaticContentModel?.payload?.benefits?.filterNotNull()
}

/**
 * Finds the value for mKey in the stored static-content key/value list. defaultValue covers every
 * missing case, including a missing model, no matching key, or a match whose value is null.
 */
fun getStaticValueFromKey(mKey: String, defaultValue: String? = ""): String? {
    val dmtStaticContentModel = PrivatePrefInstance.prefs?.run {
        if (contains(PREF_STATIC_CONTENT_MODEL)) {
            Gson().fromJson(
                getString(PREF_STATIC_CONTENT_MODEL, null),
                ModelDMTStaticContent::class.java
            )
        } else null
    }
    // firstOrNull takes the first entry whose k matches mKey, so only the earliest of any
    // duplicates counts. An entry with a null k never matches, because mKey is non-null. A match
    // with null v uses a non-local return to send back defaultValue. Example: with entries
    // {k:"a",v:null} and {k:"b",v:"9"}, mKey "b" gives "9", mKey "a" gives defaultValue, and mKey
    // "c" makes the chain null, so the elvis also gives defaultValue.
    return dmtStaticContentModel?.let { model ->
        model.payload?.keyValues?.firstOrNull { it?.k.equals(mKey, FLAG_TRUE) }?.let { kv ->
            kv.v ?: return defaultValue
        }
    } ?: defaultValue
}
}
