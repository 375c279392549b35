/*
 * Holds a Gson-parsed response with the strings rs, rc, rd and udf1 to udf5 plus a list of
 * PayOption entries, each read from the JSON key of the same name.
 */
package spice.mudra.spp3.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so a response without payOption yields null rather than an
 * empty list, and code reading it must handle both.
 */
@Parcelize
data class PaymentModeResponse (

        @Expose
        @SerializedName("udf1") val udf1 : String? = null,
        @Expose
        @SerializedName("udf2") val udf2 : String? = null,
        @Expose
        @SerializedName("udf3") val udf3 : String? = null,
        @Expose
        @SerializedName("udf4") val udf4 : String? = null,
        @Expose
        @SerializedName("udf5") val udf5 : String? = null,
        @Expose
        @SerializedName("rs") val rs : String? = null,
        @Expose
        @SerializedName("rc") val rc : String? = null,
        @Expose
        @SerializedName("rd") val rd : String? = null,
        @Expose
        @SerializedName("payOption") val payOption : List<PayOption>? = null

):Parcelable
