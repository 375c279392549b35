/*
 * Carries three udf values from a submit-details response, typed Any so that Gson fills each one
 * with whatever JSON shape arrives.
 */
package spice.mudra.csplocationcapture.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
class PayloadSubmitDetails : Parcelable{
    @SerializedName("udf1")
    @Expose
    var udf1: Any? = null

    @SerializedName("udf2")
    @Expose
    var udf2: Any? = null

    @SerializedName("udf3")
    @Expose
    var udf3: Any? = null
}
