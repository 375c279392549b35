/*
 * Holds a JSON response that Gson parses by field name: a session record with session_id, type and
 * user_id, plus an extras block whose data list carries one entry per step, each with a status,
 * image URLs and step settings. Every field is nullable, so a missing key gives null rather than
 * failing, and callers must null-check at each level.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SelfieKwikModel(
    @Expose
    @SerializedName("extras")
    val extras: Extras?,
    @Expose
    @SerializedName("session_id")
    val sessionId: String?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("user_id")
    val userId: String?
) {
    //selfie reponse
    @Keep
    data class Extras(
        @Expose
        @SerializedName("data")
        val data: List<Data?>?
    ) {
        /**
         * The list type allows null elements, so each entry needs its own check.
         */
        @Keep
        data class Data(
            @Expose
            @SerializedName("images")
            val images: Images?,
            @Expose
            @SerializedName("status")
            val status: String?,
            @Expose
            @SerializedName("step_info")
            val stepInfo: StepInfo?
        ) {
            /**
             * This status is an Int, unlike the String status on the enclosing entry.
             */
            @Keep
            data class Images(
                @Expose
                @SerializedName("status")
                val status: Int?,
                @Expose
                @SerializedName("url_org")
                val urlOrg: String?,
                @Expose
                @SerializedName("url_original")
                val urlOriginal: String?,
                @Expose
                @SerializedName("url_timestamped")
                val urlTimestamped: String?
            )

            @Keep
            data class StepInfo(
                @Expose
                @SerializedName("doc_type")
                val docType: String?,
                @Expose
                @SerializedName("isConfigurable")
                val isConfigurable: Boolean?,
                @Expose
                @SerializedName("isMandatory")
                val isMandatory: Boolean?,
                @Expose
                @SerializedName("shape")
                val shape: String?,
                @Expose
                @SerializedName("showTryAgain")
                val showTryAgain: Boolean?,
                @Expose
                @SerializedName("step_no")
                val stepNo: Int?,
                @Expose
                @SerializedName("withLiveliness")
                val withLiveliness: Boolean?
            )
        }
    }
}
