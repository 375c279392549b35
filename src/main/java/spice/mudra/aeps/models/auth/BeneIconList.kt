/*
 * Pairs a name with a url, which Gson reads from the keys "name" and "url" and which can be passed
 * whole as a Parcelable.
 */
package spice.mudra.aeps.models.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BeneIconList(

        @Expose
        @SerializedName(value = "name")
        val name: String?,

        @Expose
        @SerializedName(value = "url")
        val url: String?

) : Parcelable
