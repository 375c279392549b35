/*
 * Declares the Gson-mapped shape of a status response. The outer envelope carries the message and
 * response code, description and status, plus an optional Payload. The Payload holds a list of
 * contacts and a list of status rows. Every field is nullable, so a key missing from the JSON
 * leaves null instead of failing the parse. Every field carries @Expose, so a Gson set to skip
 * fields without that annotation still reads them all.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AobStatusModel(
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
    val responseStatus: String?
){
    /**
     * Either list may be null when its key is absent, or empty, so callers must check both cases.
     * The udf keys are out of numeric order, which is harmless because matching is by name.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("contactDetails")
        val contactDetails: List<ContactDetail>?,
        @Expose
        @SerializedName("finalStatusListPojo")
        val finalStatusListPojo: List<FinalStatusPojo>?,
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
        val udf9: String?
    ) {
        /**
         * Each contact entry is three independent strings, and any of them may be null.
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
        /**
         * Each status row stays as raw strings, including dateTime and the flag fields. Any date
         * parsing or flag comparison therefore happens in the code that reads these rows.
         */
        @Keep
        data class FinalStatusPojo(
            @Expose
            @SerializedName("buttonAction")
            val buttonAction: String?,
            @Expose
            @SerializedName("buttonText")
            val buttonText: String?,
            @Expose
            @SerializedName("dateTime")
            val dateTime: String?,
            @Expose
            @SerializedName("flag")
            val flag: String?,
            @Expose
            @SerializedName("key")
            val key: String?,
            @Expose
            @SerializedName("loginFlag")
            val loginFlag: String?,
            @Expose
            @SerializedName("remarks")
            val remarks: String?,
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
            @SerializedName("udf4")
            val udf4: String?,
            @Expose
            @SerializedName("udf5")
            val udf5: String?,
            @Expose
            @SerializedName("udf6")
            val udf6: String?
        )
    }
}
