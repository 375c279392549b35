/*
 * Holds a block of text and settings values read from a JSON response, with Gson filling each
 * property from the key named in its SerializedName annotation. Every value arrives as a String,
 * so entries such as otpResendTime or minMaxIncomeAmount must be parsed by whoever reads them.
 */
package spice.mudra.nsdl.model.fetchOtp.staticdata

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the property names, must match the server keys; for example,
 * SUB_FEE_DEBIT reads SUBSCRIPTION_FEE_WITH_OUT_DEBIT_CARD, so renaming a property is harmless but
 * editing an annotation breaks the mapping. Gson builds this class without calling its Kotlin
 * constructor, so a key missing from the JSON leaves that property null at runtime despite its
 * non-null type.
 */
data class StaticDataNsdlResponse(
    @SerializedName("bioDeviceListNsdlCasa") val bioDeviceListNsdlCasa: String,
    @SerializedName("knowMoreText") val knowMoreText: String,
    @SerializedName("otpResendTime") val otpResendTime: String,
    @SerializedName("pidBlockXmlNsdlCasa") val pidBlockXmlNsdlCasa: String,
    @SerializedName("SUBSCRIPTION_FEE") val sUBSCRIPTIONFEE: String,
    @SerializedName("tncMobileNoCa") val tncMobileNoCa: String,
    @SerializedName("tncMobileNoSa") val tncMobileNoSa: String,
    @SerializedName("welcomeKitText") val welcomeKitText: String,
    @SerializedName("aadhaarDeclaration") val aadhaarDeclaration: String,
    @SerializedName("decPersonal") val decPersonal: String,
    @SerializedName("scheduleCharges") val scheduleCharges: String,
    @SerializedName("scheduleChargesCA") val scheduleChargesCA: String,
    @SerializedName("introForCa") val introForCa: String,
    @SerializedName("introForSa") val introForSa: String,
    @SerializedName("sweepContent") val sweepContent: String,
    @SerializedName("sweepContentCA") val sweepContentCA: String,
    @SerializedName("encryptKey") val encryptKey: String,
    @SerializedName("adharSeedingText") val adharSeedingText: String,
    @SerializedName("nomineeDesc") val nomineeDesc: String,
    @SerializedName("sweepContentConfirm") val sweepContentConfirm: String,
    @SerializedName("sweepContentConfirmCA") val sweepContentConfirmCA: String,
    @SerializedName("sweepContentRecommend") val sweepContentRecommend: String,
    @SerializedName("sweepContentRecommendCA") val sweepContentRecommendCA: String,
    @SerializedName("tncConfirmUser") val tncConfirmUser: String,
    @SerializedName("tncConfirmUserDeclaration") val tncConfirmUserDeclaration: String,
    @SerializedName("consentInstaKit") val consentInstaKit: String,
    @SerializedName("minMaxIncomeAmount") val minMaxIncomeAmount: String,
    @SerializedName("SUBSCRIPTION_FEE_CA") val SUBSCRIPTION_FEE_CA: String,
    @SerializedName("SUBSCRIPTION_FEE_WITH_OUT_DEBIT_CARD") val SUB_FEE_DEBIT: String,
    @SerializedName("adharSeedingDesc") val adharSeedingDesc: String,
    @SerializedName("introForSa118") val introForSa118: String
)
