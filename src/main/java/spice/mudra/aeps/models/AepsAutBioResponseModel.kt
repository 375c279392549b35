/*
 * A mutable Gson model for a biometric authentication response. It holds the response code,
 * status, description and request id as nullable strings, and each stays null when its key is
 * missing from the JSON.
 */
package spice.mudra.aeps.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AepsAutBioResponseModel {
    @SerializedName("responseCode")

    @Expose
    var responseCode: String? = null

    @SerializedName("responseStatus")

    @Expose
    var responseStatus: String? = null

    @SerializedName("responseDescription")

    @Expose
    var responseDescription: String? = null

    @SerializedName("requestId")

    @Expose
    var requestId: String? = null

}
