/*
 * Holds the login password-validation response. Gson fills the four fields from the JSON keys
 * named in @SerializedName. The companion Parceler writes the fields to a Parcel and rebuilds the
 * model through the Parcel constructor, so it can be passed between Android components.
 */
package spice.mudra.loginmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
 data class LoginPasswordValidateModel(
    @SerializedName("responseStatus")
    @Expose
    var status: String,
    @SerializedName("responseDesc")
    @Expose
    var Description: String,
    @SerializedName("responseCode")
    @Expose
    var resCode: String,
    @SerializedName("payload")
    @Expose
    var payload: PayloadPasswordValidate
)  : Parcelable {

    /**
     * Reads the fields in the same order that write() stores them; a null string throws at the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(PayloadPasswordValidate::class.java.classLoader) as PayloadPasswordValidate
    )

    companion object : Parceler<LoginPasswordValidateModel> {

        // The field order here must match the Parcel constructor above.
        override fun LoginPasswordValidateModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(Description)
            parcel.writeString(resCode)
            parcel.writeValue(payload)
        }

        override fun create(parcel: Parcel): LoginPasswordValidateModel {
            return LoginPasswordValidateModel(parcel)
        }
    }
}
