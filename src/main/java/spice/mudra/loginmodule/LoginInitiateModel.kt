/*
 * Carries the login-initiate server response. Gson fills the four fields from the JSON keys named
 * in the annotations. The companion Parceler writes them into a Parcel in a fixed order, and the
 * secondary constructor reads them back, so the object can pass between Android components.
 */
package spice.mudra.loginmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
data class LoginInitiateModel(@Expose
                              @SerializedName("responseStatus")
                              var status: String,
                              @Expose
                              @SerializedName("responseDesc")
                              var Description: String,
                              @Expose
                              @SerializedName("responseCode")
                              var resCode: String,
                              @Expose
                              @SerializedName("payload")
                              var payload: PayloadLoginInitiate) : Parcelable {

    /**
     * Reads values in the same order that write stores them; a null string here makes the non-null
     * assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(PayloadLoginInitiate::class.java.classLoader) as PayloadLoginInitiate
    )

    companion object : Parceler<LoginInitiateModel> {
        override fun LoginInitiateModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(Description)
            parcel.writeString(resCode)
            // Stored with writeValue, so it is read back with readValue using the payload's class
            // loader and then cast.
            parcel.writeValue(payload)
        }

        override fun create(parcel: Parcel): LoginInitiateModel {
            return LoginInitiateModel(parcel)
        }
    }
}
