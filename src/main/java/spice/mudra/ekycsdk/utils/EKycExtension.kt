/*
 * Holds helpers for the eKYC screens: opening a video in the YouTube app or a browser, converting
 * dp to pixels, and mapping a product type to the preference key names for its consent message,
 * consent version and RD service data. The four key mappers share one branch layout, so a product
 * type added to one usually needs adding to all four.
 */
package spice.mudra.ekycsdk.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue

fun Activity.openYoutube(vid:String?){
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("vnd.youtube://$vid")
    val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$vid"))
    // The app intent is tried first; only if no activity handles the vnd.youtube scheme does the
    // web URL open, and a failure there is not caught.
    try{
        startActivity(intent)
    }
    catch (ex: ActivityNotFoundException){
        startActivity(web)
    }
}

/**
 * BFD, DEMOBIO, DEMOOTP and AUTHBIO get their own keys; AUTHOTP, AUTHFACE, DEMOFACE and any
 * unknown string fall to the authOtp key.
 */
fun getConsentMsgKey(productType: String) = when (productType) {
    ProductType.BFD.value       -> {"bfdConsentMsg"}
    ProductType.DEMOBIO.value   -> {"demoBioConsentMsg"}
    ProductType.DEMOOTP.value   -> {"demoOtpConsentMsg"}
    ProductType.AUTHBIO.value   -> {"authBioConsentMsg"}
    else                        -> {"authOtpConsentMsg"}
}

fun getConsentVerKey(productType: String) = when (productType) {
    ProductType.BFD.value       -> {"bfdConsentVer"}
    ProductType.DEMOBIO.value   -> {"demoBioConsentVer"}
    ProductType.DEMOOTP.value   -> {"demoOtpConsentVer"}
    ProductType.AUTHBIO.value   -> {"authBioConsentVer"}
    else                        -> {"authOtpConsentVer"}
}

fun getRdServiceKey(productType: String) = when (productType) {
    ProductType.BFD.value       -> {"bfdRdDevVer"}
    ProductType.DEMOBIO.value   -> {"demoBioRdDevVer"}
    ProductType.DEMOOTP.value   -> {"demoOtpRdDevVer"}
    ProductType.AUTHBIO.value   -> {"authBioRdDevVer"}
    else                        -> {"authOtpRdDevVer"}
}

fun getRdServiceVerData(productType: String) = when (productType) {
    ProductType.BFD.value       -> {"bfdRdServiceVerData"}
    ProductType.DEMOBIO.value   -> {"demoBioRdServiceVerData"}
    ProductType.DEMOOTP.value   -> {"demoOtpRdServiceVerData"}
    ProductType.AUTHBIO.value   -> {"authBioRdServiceVerData"}
    else                        -> {"authOtpRdServiceVerData"}
}

/**
 * Treats value as dp and returns pixels truncated toward zero; for example, 10.5 at density 1.5
 * gives 15.75, returned as 15.
 */
fun Context.pxToDimension(value:Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources.displayMetrics
    ).toInt()
}

/**
 * Same app-then-web fallback as the Activity version, but callable from any Context.
 */
fun Context.openYoutube(vid:String?){
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("vnd.youtube://$vid")
    val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$vid"))
    try{
        startActivity(intent)
    }
    catch (ex: ActivityNotFoundException){
        startActivity(web)
    }
}
