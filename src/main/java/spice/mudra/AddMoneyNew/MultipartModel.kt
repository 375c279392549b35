/*
 * Holds a response parsed by Gson from JSON, each property named for its key by @SerializedName.
 */
package spice.mudra.AddMoneyNew

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to an empty string, so callers must handle both null and
 * empty.
 */
data class MultipartModel(
    @SerializedName("resCode")
    var resCode: String? = "",
    @SerializedName("resDesc")
    var resDesc: String? = "",
    @SerializedName("resStatus")
    var resStatus: String? = "",
    @SerializedName("txnDateTime")
    var txnDateTime: String? = "",
    @SerializedName("udf1")
    var udf1: String? = "",
    @SerializedName("udf2")
    var udf2: String? = "",
    @SerializedName("udf3")
    var udf3: String? = "",
    @SerializedName("udf4")
    var udf4: String? = "",
    @SerializedName("udf5")
    var udf5: String? = "",
    @SerializedName("udf6")
    var udf6: String? = ""
)
