/*
 * Holds one wallet payment mode as a Gson-read JSON object and makes it Parcelable, so it can be
 * passed between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson matches the SerializedName keys, not the property names, so the key "mid" fills id. Only
 * doandDonts and note are declared nullable.
 */
@Parcelize
data class WalletRevampModes(
    @Expose
    @SerializedName("mid")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("icon")
    val icon: String,
    @Expose
    @SerializedName("doandDonts")
    val doandDonts: ArrayList<String>?,
    @Expose
    @SerializedName("notes")
    val note: ArrayList<String>?,
    @Expose
    @SerializedName("index")
    val index: Int,
    @Expose
    @SerializedName("visibilty")
    val visibilty: String,
    @Expose
    @SerializedName("errorMsg")
    val errorMsg: String,
    @Expose
    @SerializedName("helpVideo")
    val helpVideo: String,
) : Parcelable
