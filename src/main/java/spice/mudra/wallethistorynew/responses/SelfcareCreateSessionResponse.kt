/*
 * Models a JSON reply that Gson fills by serialized name, holding a response code, description and
 * status, three udf strings and a nested SCCreatePayload.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so a missing key yields null rather than a parse error, and callers
 * must null-check payload before reading aggUrl or token.
 */
@Parcelize
data class SelfcareCreateSessionResponse(
    @Expose
    @SerializedName("responseCode")
    val responseCode: String?,
    @Expose
    @SerializedName("responseDescription")
    val responseDescription: String?,
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String?,
    @Expose
    @SerializedName("udf1")
    val udf1: String?,
    @Expose
    @SerializedName("udf2")
    val udf2: String?,
    @Expose
    @SerializedName("udf3")
    val udf3: String?,
    @Expose
    @SerializedName("payload")
    val payload: SCCreatePayload?
) : Parcelable
