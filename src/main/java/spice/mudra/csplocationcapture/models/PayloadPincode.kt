package spice.mudra.csplocationcapture.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

/**
 * Payload of the pincode lookup; Gson fills these fields, and any key absent from the response
 * leaves its field null.
 */
@Parcelize
class PayloadPincode : Parcelable{
    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("districts")
    @Expose
    var districts: List<String>? = null

    /**
     * The JSON key is "pinCodeDtlses", so the field must keep this serialized name even if
     * renamed.
     */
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
}
