/*
 * Maps a JSON payload onto nested Gson data classes. A top-level record holds session, user and
 * type strings plus an extras list, and each list entry groups image URLs, OCR-read fields, a
 * status and a step configuration. Every property is nullable, so absent keys arrive as null and
 * readers must null-check at each level below extras.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BankKwikModel(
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
    /**
     * A null or empty data list yields no entries, so callers should not index it blindly.
     */
    @Keep
    data class Extras(
        @Expose
        @SerializedName("data")
        val `data`: List<Data>?
    ) {
        @Keep
        data class Data(
            @Expose
            @SerializedName("images")
            val images: Images?,
            @Expose
            @SerializedName("ocr")
            val ocr: Ocr?,
            @Expose
            @SerializedName("status")
            val status: String?,
            @Expose
            @SerializedName("step_info")
            val stepInfo: StepInfo?
        ) {
            /**
             * The status here is an Int, while Data.status is a String.
             */
            @Keep
            data class Images(
                @Expose
                @SerializedName("status")
                val status: Int?,
                @Expose
                @SerializedName("url_original")
                val urlOriginal: String?,
                @Expose
                @SerializedName("url_timestamped")
                val urlTimestamped: String?
            )

            /**
             * These keys are capitalized, unlike the snake_case keys elsewhere, so each
             * SerializedName string must match the JSON exactly; success is a nullable Boolean,
             * not a default false.
             */
            @Keep
            data class Ocr(
                @Expose
                @SerializedName("AccountNumber")
                val accountNumber: String?,
                @Expose
                @SerializedName("ChequeNumber")
                val chequeNumber: String?,
                @Expose
                @SerializedName("IFSC")
                val ifsc: String?,
                @Expose
                @SerializedName("success")
                val success: Boolean?
            )

            /**
             * Keys mix snake_case and camelCase; OCR maps to the Boolean oCR, which is separate
             * from the sibling Ocr result object.
             */
            @Keep
            data class StepInfo(
                @Expose
                @SerializedName("doc_type")
                val docType: String?,
                @Expose
                @SerializedName("hidePopup")
                val hidePopup: Boolean?,
                @Expose
                @SerializedName("isConfigurable")
                val isConfigurable: Boolean?,
                @Expose
                @SerializedName("isMandatory")
                val isMandatory: Boolean?,
                @Expose
                @SerializedName("isOCROptional")
                val isOCROptional: Boolean?,
                @Expose
                @SerializedName("OCR")
                val oCR: Boolean?,
                @Expose
                @SerializedName("shape")
                val shape: String?,
                @Expose
                @SerializedName("showTryAgain")
                val showTryAgain: Boolean?,
                @Expose
                @SerializedName("side")
                val side: String?,
                @Expose
                @SerializedName("step_no")
                val stepNo: Int?
            )
        }
    }
}
