/*
 * Reads repair reference data saved as JSON under "STATIC_REPAIR_DATA" in the default preferences,
 * parses it with Gson on every call, and looks up entries in it. Every function catches any
 * exception, logs it to Crashlytics, and returns an empty string or null, so callers never see a
 * throw.
 */
package spice.mudra.devicerepair.commondevicerepair

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.utils.defPref

/**
 * Each lazy delegate yields its fixed literal on first read.
 */
val THERMAL_PRINTER_IDENTIFIER:String by lazy { "THERMAL_P" }
val FINO_MATM_IDENTIFIER:String by lazy { "FINO_MATM" }
val BIOMETRIC_IDENTIFIER:String by lazy { "BIO_MACHINE" }
val MINIMAGIC_IDENTIFIER_:String by lazy { "MINI_MAGIC" }
val DORVAFEN_IDENTIFIER_: String by lazy { "MORE_FUN" }
val GOING_FROM_MANTRA: String by lazy { "mantraModule" }
val MANTRA_REFID: String by lazy { "refId" }


fun getDRComponentWiseChargesText():String {
    try {
        // The result is HTML markup, so it needs HTML rendering to show the colored, underlined
        // text and the red asterisk.
        return "Please go through <font color='#283898'><u>Component Wise charges</u></font><font color='#EC1C23'>*</font>."
    } catch (e:Exception) {
        Crashlytics.logException(e)
        return ""
    }
}

fun getDRKeyResponse(mKey:String):String {
    try {
        var response = ""
        // Nothing is cached, so every lookup reads the preference and parses the JSON again.
        val staticResponse = defPref()?.getString("STATIC_REPAIR_DATA","")
        val finalResponse = Gson().fromJson(staticResponse, StaticTicketResponse::class.java)
        if (finalResponse != null) {
            if (finalResponse.keyValues != null) {
                findResponse@ for (items in finalResponse.keyValues.indices) {
                    // The match ignores case, so "abc" finds an entry named "ABC". The first match
                    // wins because the labelled break ends the scan.
                    if (finalResponse.keyValues[items].name.equals(mKey, true)) {
                        response =  if (finalResponse.keyValues[items].value == null) {
                            ""
                        } else {
                            finalResponse.keyValues[items].value ?: ""
                        }
                        break@findResponse
                    }
                }

            }
        }
        // Returns "" both when no entry matches and when the matched value is null.
        return response
    } catch (e:Exception) {
        Crashlytics.logException(e)
        return ""
    }
}

fun getDRProbCode(mId:String):String {
    try {
        var response = ""
        val staticResponse = defPref()?.getString("STATIC_REPAIR_DATA","")
        val finalResponse = Gson().fromJson(staticResponse, StaticTicketResponse::class.java)
        if (finalResponse != null) {
            if (finalResponse.reasons != null) {
                findResponse@ for (items in finalResponse.reasons.indices) {
                    // Matches reasons by id, ignoring case, and returns the first matching entry's
                    // reasonCode.
                    if (finalResponse.reasons[items].id.equals(mId, true)) {
                        response =  if (finalResponse.reasons[items].reasonCode == null) {
                            ""
                        } else {
                            finalResponse.reasons[items].reasonCode ?: ""
                        }
                        break@findResponse
                    }
                }

            }
        }
        return response
    } catch (e:Exception) {
        Crashlytics.logException(e)
        return ""
    }
}

fun getDRStaticResponse():StaticTicketResponse? {
    try {
        val staticResponse = defPref()?.getString("STATIC_REPAIR_DATA","")
        val finalResponse = Gson().fromJson(staticResponse, StaticTicketResponse::class.java)
        // This can be null, so callers must check before use.
        return finalResponse
    } catch (e:Exception) {
        Crashlytics.logException(e)
        return null
    }
}
