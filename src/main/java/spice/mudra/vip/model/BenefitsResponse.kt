/*
 * Holds the response fields rs, rc and rd, five udf slots and keyValues, all as nullable strings.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key data maps to datastr, which is kept as a String rather than a typed model.
 */
data class BenefitsResponse (
    @SerializedName("udf1")
     var udf1 : String? = null,

    @SerializedName("udf2")
     var udf2 : String? = null,

    @SerializedName("udf3")
     var udf3 : String? = null,

    @SerializedName("udf4")
     var udf4 : String? = null,

    @SerializedName("udf5")
     var udf5 : String? = null,

    @SerializedName("rs")
     var rs : String? = null,

    @SerializedName("rc")
     var rc : String? = null,

    @SerializedName("rd")
     var rd : String? = null,

    @SerializedName("data")
     var datastr: String? = null,

    @SerializedName("keyValues")
    var keyValues: String? = null

)
