/*
 * Holds a response with string fields rc, rd and rs and an optional payLoad, each mapped by Gson
 * through its SerializedName key.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PendingSubmissionModel (
    @SerializedName("payLoad")
    @Expose
    val payLoad: PayLoad?,
    @SerializedName("rc")
    @Expose
    val rc: String?,
    @SerializedName("rd")
    @Expose
    val rd: String?,
    @SerializedName("rs")
    @Expose
    val rs: String?

){

        /**
         * PayLoad declares no properties, so Gson keeps none of the fields nested under payLoad.
         */
        @Keep
        class PayLoad
}
