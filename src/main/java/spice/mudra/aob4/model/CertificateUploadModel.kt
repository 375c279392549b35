/*
 * Holds a certificate upload response as Gson maps it: status code, message and a nested result
 * with a signed URL and path.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CertificateUploadModel(
    @SerializedName("statusCode")
    @Expose
    var statusCode: String?,
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("results")
    @Expose
    var results: Result?
) {
    @Keep
    data class Result(
        @SerializedName("signedUrl")
        @Expose
        var signedUrl: String?,
        @SerializedName("path")
        @Expose
        var path: String?
    )
}
