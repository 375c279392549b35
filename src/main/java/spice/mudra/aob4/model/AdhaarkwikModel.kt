/*
 * Describes, for Gson, a JSON payload that carries a session id, a user id and a list of captured
 * document items. Each item holds image URLs, OCR-read Aadhaar fields and a capture step's
 * settings. Every property is nullable, so a key missing from the JSON leaves null rather than
 * failing the parse, and callers must null-check at each level. Every property carries @Expose, so
 * it is still filled if Gson is built to skip unannotated fields.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AdhaarkwikModel(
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
     * Only wraps the data list; an absent or null "data" key gives a null list, not an empty one.
     */
    @Keep
    data class Extras(
        @Expose
        @SerializedName("data")
        val `data`: List<Data>?
    ) {
        /**
         * One entry per captured item; "status" is read as a string here, unlike the number in
         * Images and the object in Ocr, and a JSON value of the wrong type makes Gson fail the
         * whole parse.
         */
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
             * Holds up to three URL variants of one image, each of which may be null independently
             * of the others.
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
                @SerializedName("url_redact")
                val urlRedact: String?,
                @Expose
                @SerializedName("url_timestamped")
                val urlTimestamped: String?
            )

            /**
             * Flat OCR result for the item; the same field keys appear again inside the nested
             * status object.
             */
            @Keep
            data class Ocr(
                @Expose
                @SerializedName("aadhaar_number")
                val aadhaarNumber: String?,
                @Expose
                @SerializedName("address")
                val address: String?,
                @Expose
                @SerializedName("dob")
                val dob: String?,
                @Expose
                @SerializedName("gender")
                val gender: String?,
                @Expose
                @SerializedName("name")
                val name: String?,
                @Expose
                @SerializedName("ps_face_url")
                val psFaceUrl: String?,
                @Expose
                @SerializedName("request_id")
                val requestId: String?,
                @Expose
                @SerializedName("status")
                val status: Status?
            ) {
                /**
                 * Mirrors the Ocr keys except request_id and status, and is read from the object
                 * nested under Ocr's "status" key.
                 */
                @Keep
                data class Status(
                    @Expose
                    @SerializedName("aadhaar_number")
                    val aadhaarNumber: String?,
                    @Expose
                    @SerializedName("address")
                    val address: String?,
                    @Expose
                    @SerializedName("dob")
                    val dob: String?,
                    @Expose
                    @SerializedName("gender")
                    val gender: String?,
                    @Expose
                    @SerializedName("name")
                    val name: String?,
                    @Expose
                    @SerializedName("ps_face_url")
                    val psFaceUrl: String?
                )
            }

            /**
             * Keys are case-sensitive and mixed in style here, so "OCR", "hidePopup" and "step_no"
             * must match the JSON exactly or the property stays null.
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
