/*
 * Holds the OTP-validation response, with the same status, description, code and payload shape as
 * the login-initiate model and the same payload type. Gson maps the JSON keys, and the companion
 * Parceler with the Parcel constructor converts the object to and from a Parcel.
 */
package spice.mudra.loginmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
data class LoginOTPvalidateModel(@Expose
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
     * The read order must mirror the write method; a null string or a null payload fails the
     * non-null assertion or the cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(PayloadLoginInitiate::class.java.classLoader) as PayloadLoginInitiate
    )

    companion object : Parceler<LoginOTPvalidateModel> {
        override fun LoginOTPvalidateModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(Description)
            parcel.writeString(resCode)
            parcel.writeValue(payload)
        }

        // Called by the Parcelize-generated creator to rebuild the object from a Parcel.
        override fun create(parcel: Parcel): LoginOTPvalidateModel {
            return LoginOTPvalidateModel(parcel)
        }
    }
}
