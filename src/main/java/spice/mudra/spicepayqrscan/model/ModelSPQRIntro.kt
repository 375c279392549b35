/*
 * Describes a JSON response read by Gson. The status comes from responseCode, responseDesc and
 * responseStatus, and the payload holds a referral link and an Info block of display strings. The
 * file also adds a lazily created preference key.
 */
package spice.mudra.spicepayqrscan.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelSPQRIntro(
    val payload: Payload?,
    @SerializedName("responseCode")
    val rc: String?,
    @SerializedName("responseDesc")
    val rd: String?,
    @SerializedName("responseStatus")
    val rs: String?
) {
    @Keep
    data class Payload(
        val info: Info?,
        @SerializedName("referralLink")
        val referralLink: String?
    ) {
        /**
         * Keys map by property name, including the mixed-case NoteCW and intorURL, so renaming a
         * property stops it matching unless a SerializedName is added.
         */
        @Keep
        data class Info(
                val cwVisibility: String?,
                val cwHeading: String?,
                val cwDesc: String?,
                val cwCommPerc: String?,
                val adcVisibility: String?,
                val adcHeading: String?,
                val adcDesc: String?,
                val adcCommPerc: String?,
                val spdHeading: String?,
                val spdDesc: String?,
                val adcVideoId: String?,
                val NoteCW: String?,
                val headertext: String?,
                val intorURL: String?,
                val otpText:String?
        )
    }
}

/**
 * Created once on first access and reused after that; the value is the same as its own name.
 */
val PREF_SPQR_CONTENT_MODEL: String by lazy { "PREF_SPQR_CONTENT_MODEL" }
