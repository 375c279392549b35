/*
 * Models one service entry of the pre-login response, built by Gson and passed between Android
 * components as a Parcelable.
 */
package spice.mudra.loginmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

// Fields are filled by Gson; the companion Parceler writes them to the parcel.
@Parcelize
class ServicePreLogin : Parcelable {
    @Expose
    @SerializedName("serviceDesc")
    var serviceDesc: String? = null
        /**
         * The private setter keeps the field read-only outside the class, yet the companion's
         * create can still assign it.
         */
        private set

    @Expose
    @SerializedName("serviceId")
    var serviceId: String? = null
        private set

    @Expose
    @SerializedName("serviceName")
    var serviceName: String? = null
        private set

    companion object : Parceler<ServicePreLogin> {
        override fun ServicePreLogin.write(parcel: Parcel, flags: Int) {
            parcel.writeString(serviceDesc)
            parcel.writeString(serviceId)
            parcel.writeString(serviceName)
        }

        /**
         * Reads the strings in the order write stored them; a parcel keeps no field names, so
         * reordering either side shifts values into the wrong fields.
         */
        override fun create(parcel: Parcel): ServicePreLogin = ServicePreLogin().apply {
            serviceDesc = parcel.readString()
            serviceId = parcel.readString()
            serviceName = parcel.readString()
        }
    }
}
