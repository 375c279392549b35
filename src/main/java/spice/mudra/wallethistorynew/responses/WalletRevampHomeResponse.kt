/*
 * Holds one parsed JSON response: Gson fills each property from the key named in its
 * @SerializedName, and @Expose lets a Gson instance that only includes annotated fields still read
 * them. @Parcelize generates the Parcelable code, so the whole object, nested lists included, can
 * be passed between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson does not check Kotlin nullability, so a property typed non-null here can still hold null
 * when its key is absent from the JSON. The elements of limitList may be null themselves.
 */
@Parcelize
data class WalletRevampHomeResponse(
    @Expose
    @SerializedName("paymentMethods")
    val paymentMethods: List<WalletRevampPaymentMethods>,
    @Expose
    @SerializedName("limitList")
    val limitList: List<WalletLimitLists?>?,
    @Expose
    @SerializedName("registeredBanks")
    val registeredBanks: List<WalletRegisteredBanks>?,
    @Expose
    @SerializedName("ccBankDetails")
    val ccBankDetails: List<WalletCCBankDetails>,
    @Expose
    @SerializedName("bobBankDetails")
    val bobBankDetails: List<WalletBobBankDetails>,
    @Expose
    @SerializedName("servicesList")
    val servicesList: List<WalletServiceDetails>,

    @Expose
    @SerializedName("bankMasterVersion")
    val bankMasterVersion: String,

    @Expose
    @SerializedName("balance")
    val balance: String,

    @Expose
    @SerializedName("clientType")
    val clientType: String?,

    @Expose
    @SerializedName("advFlag")
    val advFlag: String?,

    @Expose
    @SerializedName("otherDetails")
    val otherDetails: List<WalletRevampDetails>,

    @Expose
    @SerializedName("cashVpaBankDetails")
    val cashVpaBankDetails: List<WalletBobBankDetails>?
) : Parcelable
