/*
 * Gathers one Gson-parsed, parcelable payload of modes, services, banner and video strings, a
 * question-and-answer string, product filters and details.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field except productFilters is nullable, so a missing key leaves it null. Gson assigns
 * fields by reflection, so even productFilters can end up null.
 */
@Parcelize
data class WalletRevampStaticResponse(@SerializedName("modes") @Expose val modes: List<WalletRevampModes>?, @SerializedName("services") @Expose val services: List<WalletRevampServices>?,
                                      @SerializedName("banners") @Expose val banners: List<String>?, @SerializedName("videos") @Expose val videos: List<String>?,
                                      @SerializedName("quesAns") @Expose val quesAns: String?, @SerializedName("productFilters") @Expose val productFilters: List<FilterProductPayload>,
                                      @SerializedName("details") @Expose val details: List<WalletRevampDetails>?
) : Parcelable
