/*
 * Describes the shape of a JSON payload that Gson turns into nested, immutable Kotlin data
 * classes. A top-level record holds session, type and user ids and wraps an extras list. Each list
 * entry groups image links, extracted text fields with their per-field status, and the settings
 * for one step. Nothing here computes anything; callers walk the tree from PanKwikModel down
 * through Extras.data to each Data entry. Every property is nullable because Gson fills fields by
 * reflection and can build the object without running the Kotlin constructor, so an absent key
 * stays null.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PanKwikModel(
    @SerializedName("extras")
    @Expose
    val extras: Extras?,
    @SerializedName("session_id")
    @Expose
    val sessionId: String?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("user_id")
    @Expose
    val userId: String?
) {
    /**
     * data can be null when the key is missing, and single entries can be null if the array holds
     * null, so callers must check both.
     */
    @Keep
    data class Extras(
        @SerializedName("data")
        @Expose
        val data: List<Data?>?
    ) {
        @Keep
        data class Data(
            @SerializedName("images")
            @Expose
            val images: Images?,
            @SerializedName("ocr")
            @Expose
            val ocr: Ocr?,
            @SerializedName("status")
            @Expose
            val status: String?,
            @SerializedName("step_info")
            @Expose
            val stepInfo: StepInfo?
        ) {
            /**
             * Holds two links to the same image, original and timestamped, plus a numeric status;
             * unlike Data.status, this one is an Int.
             */
            @Keep
            data class Images(
                @SerializedName("status")
                @Expose
                val status: Int?,
                @SerializedName("url_original")
                @Expose
                val urlOriginal: String?,
                @SerializedName("url_timestamped")
                @Expose
                val urlTimestamped: String?
            )

            @Keep
            data class Ocr(
                @SerializedName("dob")
                @Expose
                val dob: String?,
                @SerializedName("fathers_name")
                @Expose
                val fathersName: String?,
                @SerializedName("name")
                @Expose
                val name: String?,
                @SerializedName("pa_number")
                @Expose
                val paNumber: String?,
                @SerializedName("ps_face_url")
                @Expose
                val psFaceUrl: String?,
                @SerializedName("request_id")
                @Expose
                val requestId: String?,
                @SerializedName("status")
                @Expose
                val status: Status?
            ) {
                /**
                 * Repeats the first five Ocr keys, but every value here is a String of its own, so
                 * it gives a separate status for each extracted field rather than the field value.
                 */
                @Keep
                data class Status(
                    @SerializedName("dob")
                    @Expose
                    val dob: String?,
                    @SerializedName("fathers_name")
                    @Expose
                    val fathersName: String?,
                    @SerializedName("name")
                    @Expose
                    val name: String?,
                    @SerializedName("pa_number")
                    @Expose
                    val paNumber: String?,
                    @SerializedName("ps_face_url")
                    @Expose
                    val psFaceUrl: String?
                )
            }

            /**
             * Key names are matched exactly and case-sensitively, so the mixed forms here, such as
             * "OCR", "hidePopup" and "step_no", must stay as the server sends them. Boolean flags
             * are nullable, so a missing flag reads as null, not false.
             */
            @Keep
            data class StepInfo(
                @SerializedName("doc_type")
                @Expose
                val docType: String?,
                @SerializedName("hidePopup")
                @Expose
                val hidePopup: Boolean?,
                @SerializedName("isConfigurable")
                @Expose
                val isConfigurable: Boolean?,
                @SerializedName("isMandatory")
                @Expose
                val isMandatory: Boolean?,
                @SerializedName("isNSDL")
                @Expose
                val isNSDL: Boolean?,
                @SerializedName("isOCROptional")
                @Expose
                val isOCROptional: Boolean?,
                @SerializedName("OCR")
                @Expose
                val oCR: Boolean?,
                @SerializedName("shape")
                @Expose
                val shape: String?,
                @SerializedName("showTryAgain")
                @Expose
                val showTryAgain: Boolean?,
                @SerializedName("side")
                @Expose
                val side: String?,
                @SerializedName("step_no")
                @Expose
                val stepNo: Int?
            )
        }
    }
}
