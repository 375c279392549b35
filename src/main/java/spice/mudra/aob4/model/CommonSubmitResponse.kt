/*
 * Gson model for a submit response: the outer class carries status fields, an optional Payload and
 * an optional AgentPanDetail, and Payload nests a list of ContactDetail entries. JSON keys come
 * from each @SerializedName. @Expose only matters if the Gson instance is built to require it.
 * @Keep stops shrinkers from removing or renaming these classes, which reflection-based parsing
 * depends on.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "token" fills uidToken and "agentDtl" fills agentDetail. Renaming a property keeps
 * parsing unchanged, but editing a SerializedName string changes which key is read. Every field is
 * nullable, so a missing key leaves null.
 */
@Keep
data class CommonSubmitResponse(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("payload")
    val payload: Payload?,
    @Expose
    @SerializedName("responseCode")
    val responseCode: String?,
    @Expose
    @SerializedName("responseDesc")
    val responseDesc: String?,
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("token")
    val uidToken: String?,
    @Expose
    @SerializedName("agentDtl")
    val agentDetail: AgentPanDetail?
) {
    /**
     * udf10 is declared right after udf1. Gson matches by key, but the data-class componentN
     * functions and destructuring follow this declared order.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("contactDetails")
        val contactDetails: List<ContactDetail>?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("stagFlag")
        val stagFlag: String?,
        @Expose
        @SerializedName("udf1")
        val udf1: String?,
        @Expose
        @SerializedName("udf10")
        val udf10: String?,
        @Expose
        @SerializedName("udf2")
        val udf2: String?,
        @Expose
        @SerializedName("udf3")
        val udf3: String?,
        @Expose
        @SerializedName("udf4")
        val udf4: String?,
        @Expose
        @SerializedName("udf5")
        val udf5: String?,
        @Expose
        @SerializedName("udf6")
        val udf6: String?,
        @Expose
        @SerializedName("udf7")
        val udf7: String?,
        @Expose
        @SerializedName("udf8")
        val udf8: String?,
        @Expose
        @SerializedName("udf9")
        val udf9: String?,
        @Expose
        @SerializedName("data")
        val data: String?,
        @Expose
        @SerializedName("stagParam")
        val stagParam: String?
    ) {
        /**
         * Both the contactDetails list and each field of an entry may be null when the key is
         * absent.
         */
        @Keep
        data class ContactDetail(
            @Expose
            @SerializedName("mobileNumber")
            val mobileNumber: String?,
            @Expose
            @SerializedName("name")
            val name: String?,
            @Expose
            @SerializedName("role")
            val role: String?
        )
    }

    /**
     * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can call. A
     * missing key therefore stays "", while an explicit JSON null still sets null. Only this
     * nested class implements Serializable.
     */
    @Keep
    data class AgentPanDetail(
        @Expose
        @SerializedName("name")
        val panName: String? = "",
        @Expose
        @SerializedName("fatherName")
        val fatherName: String? = "",
        @Expose
        @SerializedName("dob")
        val dob: String? = "",
        @Expose
        @SerializedName("gender")
        val gender: String? = "",
        @Expose
        @SerializedName("panNumber")
        val panNumber: String? = ""
    ) : Serializable
}
