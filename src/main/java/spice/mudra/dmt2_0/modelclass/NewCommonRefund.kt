/*
 * Describes a JSON response that Gson maps into nested, immutable data classes with no behaviour
 * or shared state. A top-level envelope holds three string fields and a payload; the payload holds
 * identifiers, a message and a list of remittance records. Data flows one way, from parsed JSON
 * through NewCommonRefund to Payload and on to each EligibleRefundLists entry.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NewCommonRefund(

    @Expose
    @SerializedName("payload")
    val payload: Payload?,

    @Expose
    @SerializedName("rc")
    val rc: String?,

    @Expose
    @SerializedName("rd")
    val rd: String?,

    @Expose
    @SerializedName("rs")
    val rs: String?
) {
    /**
     * An absent or null eligibleRefundLists key yields a null list, not an empty one, so callers
     * must handle both null and empty.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("bcAgentId")
        val bcAgentId: String?,

        @Expose
        @SerializedName("clientId")
        val clientId: String?,

        @Expose
        @SerializedName("eligibleRefundLists")
        val eligibleRefundLists: List<EligibleRefundLists>?,

        @Expose
        @SerializedName("msg")
        val msg: String?,

        @Expose
        @SerializedName("yblAgentId")
        val yblAgentId: String?
    ) {
        /**
         * Amounts, charges and dates arrive as strings, so any arithmetic or date handling must
         * parse them first. merchantUniqueId and utrNo are typed Any?, so Gson picks the runtime
         * type from the JSON: a string stays a String, a number such as 42 becomes the Double
         * 42.0, and an object becomes a map.
         */
        @Keep
        data class EligibleRefundLists(
            @Expose
            @SerializedName("bankName")
            val bankName: String?,

            @Expose
            @SerializedName("beneAccountNo")
            val beneAccountNo: String?,

            @Expose
            @SerializedName("beneIfscCode")
            val beneIfscCode: String?,

            @Expose
            @SerializedName("beneName")
            val beneName: String?,

            @Expose
            @SerializedName("helpSection")
            val helpSection: String?,

            @Expose
            @SerializedName("merchantUniqueId")
            val merchantUniqueId: Any?,

            @Expose
            @SerializedName("otpByPassFlag")
            val otpByPassFlag: String?,

            @Expose
            @SerializedName("remitChannel")
            val remitChannel: String?,

            @Expose
            @SerializedName("remitCharges")
            val remitCharges: String?,

            @Expose
            @SerializedName("remitCommission")
            val remitCommission: String?,

            @Expose
            @SerializedName("remittanceAmount")
            val remittanceAmount: String?,

            @Expose
            @SerializedName("remittanceId")
            val remittanceId: String?,

            @Expose
            @SerializedName("remittanceMode")
            val remittanceMode: String?,

            @Expose
            @SerializedName("remittanceRemarks")
            val remittanceRemarks: String?,

            @Expose
            @SerializedName("remittanceStatus")
            val remittanceStatus: String?,

            @Expose
            @SerializedName("senderId")
            val senderId: String?,

            @Expose
            @SerializedName("senderMobile")
            val senderMobile: String?,

            @Expose
            @SerializedName("senderName")
            val senderName: String?,

            @Expose
            @SerializedName("spiceTid")
            val spiceTid: String?,

            @Expose
            @SerializedName("transDate")
            val transDate: String?,

            @Expose
            @SerializedName("transId")
            val transId: String?,

            @Expose
            @SerializedName("transTime")
            val transTime: String?,

            @Expose
            @SerializedName("utrNo")
            val utrNo: Any?
        )
    }
}
