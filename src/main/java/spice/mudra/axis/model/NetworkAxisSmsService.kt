/*
 * Holds the SMS-service response: a status, a message, a timestamp and a list of services, each
 * with its texts and reason codes. Keep stops the shrinker from removing or renaming these
 * classes.
 */
package spice.mudra.axis.model

import androidx.annotation.Keep

@Keep
data class NetworkAxisSmsService(
    val data: ArrayList<Data>?,
    val message: String?,
    val statusCode: Int?,
    val timestamp: String?
) {
    @Keep
    data class Data(
        private val messag_details: String?,
        private val sampl_sms: String?,
        private val service_name: String?,
        val service_id: Int?,
        private val share_text: String?,
        private val share_message: String?,
        private val sub_title: String?,
        val reason_codes: ArrayList<ReasonCode>?
    ) {
        /**
         * Kotlin's toString on a null value gives the text null, so this and the other toString
         * accessors show null where displayServiceName shows an empty string.
         */
        fun displaySampleSms(): String {
            return sampl_sms.toString()
        }

        fun displayServiceName(): String {
            return service_name ?: ""
        }

        fun displayShareText(): String {
            return share_text.toString()
        }

        fun displaySms(): String {
            return messag_details.toString()
        }

        fun displaySubTitle():String{
            return "$sub_title >"
        }

        fun whatsAppMsg():String{
            return share_message.toString()
        }

        data class ReasonCode(
            val code: String?,
            val reason: String?
        )

    }
}
