/*
 * Holds one preview entry that Gson fills from the JSON keys given in @SerializedName, and it is
 * Parcelable so it can be passed between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Kotlin generates a no-argument constructor that Gson uses; keys
 * missing from the JSON keep these defaults, with v and btnV set to "N" and the rest empty.
 */
@Parcelize
data class PreviewDoc(
    @Expose
    @SerializedName("v")
    val v: String = "N",
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("type")
    val type: String = "",
    @Expose
    @SerializedName("imgSrc")
    val imgSrc: String = "",
    @Expose
    @SerializedName("name")
    val name: String = "",
    @Expose
    @SerializedName("btnV")
    val btnV: String = "N",
    @Expose
    @SerializedName("btnTxt")
    val btnTxt: String = "",
    @Expose
    @SerializedName("btnRedId")
    val btnRedId: String = "",
    ) : Parcelable
