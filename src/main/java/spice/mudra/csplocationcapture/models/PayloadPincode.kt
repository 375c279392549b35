/*
 * Holds the payload of a pincode lookup as Gson maps it: a city, lists of districts, states and
 * talukas, a list of PinCodeDtlse entries and three udf strings. Its companion Parceler writes and
 * reads these eight fields by hand, so that a Parcel can carry them between Android components.
 */
package spice.mudra.csplocationcapture.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

import android.os.Parcel
import android.os.Parcelable

@Parcelize
class PayloadPincode : Parcelable{
    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("districts")
    @Expose
    var districts: List<String>? = null

    @SerializedName("pinCodeDtlses")
    @Expose
    var pinCodeDtlses: List<PinCodeDtlse>? = null

    @SerializedName("states")
    @Expose
    var states: List<String>? = null

    @SerializedName("talukas")
    @Expose
    var talukas: List<String>? = null

    @SerializedName("udf1")
    @Expose
    var udf1: String? = null

    @SerializedName("udf2")
    @Expose
    var udf2: String? = null

    @SerializedName("udf3")
    @Expose
    var udf3: String? = null

    /**
     * create must read the fields in exactly the order that write puts them; changing only one
     * side shifts every later value.
     */
    companion object : Parceler<PayloadPincode> {
        override fun PayloadPincode.write(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeStringList(districts)
            parcel.writeList(pinCodeDtlses)
            parcel.writeStringList(states)
            parcel.writeStringList(talukas)
            parcel.writeString(udf1)
            parcel.writeString(udf2)
            parcel.writeString(udf3)
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): PayloadPincode = PayloadPincode().apply {
            city = parcel.readString()
            districts = parcel.createStringArrayList()
            // writeList records each element's type, so the PinCodeDtlse class loader is passed to
            // rebuild the entries; a list written as null is read back as null.
            pinCodeDtlses = parcel.readArrayList(PinCodeDtlse::class.java.classLoader) as ArrayList<PinCodeDtlse>?
            states = parcel.createStringArrayList()
            talukas = parcel.createStringArrayList()
            udf1 = parcel.readString()
            udf2 = parcel.readString()
            udf3 = parcel.readString()
        }
    }
}
