/*
 * Models a JSON redirection response read through Gson: a code, description and status wrap one
 * nested payload of download and redirect fields. Every property is nullable, so keys missing from
 * the JSON leave nulls.
 */
package spice.mudra.domain.model.redirection

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RedirectionModel(
    @SerializedName("payload")
    val payload: Payload?,
    @SerializedName("responseCode")
    val responseCode: String?,
    @SerializedName("responseDesc")
    val responseDesc: String?,
    @SerializedName("responseStatus")
    val responseStatus: String?
) {
    /**
     * Fields typed Any? take whatever JSON shape arrives, such as a string, a number read as
     * Double, or a map. The unannotated module var can be matched by its own name or assigned
     * after parsing.
     */
    @Keep
    data class Payload(
        @SerializedName("dwdAction")
        val dwdAction: String?,
        @SerializedName("dwdFileCType")
        val dwdFileCType: Any?,
        @SerializedName("dwdFileName")
        val dwdFileName: String?,
        @SerializedName("headers")
        val headers: Any?,
        @SerializedName("methodName")
        val methodName: Any?,
        @SerializedName("params")
        val params: Any?,
        @SerializedName("redirectAction")
        val redirectAction: String?,
        @SerializedName("redirectBreakMsg")
        val redirectBreakMsg: Any?,
        @SerializedName("redirectMode")
        val redirectMode: Any?,
        @SerializedName("redirectText")
        val redirectText: Any?,
        @SerializedName("redirectToken")
        val redirectToken: Any?,
        @SerializedName("redirectUrl")
        val redirectUrl: String?,
        @SerializedName("respContentType")
        val respContentType: Any?,
        @SerializedName("udf1")
        val udf1: String?,
        @SerializedName("udf2")
        val udf2: Any?,
        @SerializedName("udf3")
        val udf3: Any?,
        @SerializedName("udf4")
        val udf4: Any?,
        @SerializedName("udf5")
        val udf5: Any?,
        var module: Module?
    )
}
