/*
 * Holds a response made of the status strings rc, rd and rs plus an optional PayLoad. The PayLoad
 * carries text, entity type options, question and answer pairs and a wait time. Every field is
 * nullable, so callers must handle absent values.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class StaticModel(
    val payLoad: PayLoad?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {

    @Keep
    data class PayLoad(
        val entityTypeOptions: List<EntityTypeOption>?,
        val videoKYC: String?,
        val asscTnc: String?,
        val ccTnc: String?,
        val footNote: String?,
        val otpDesc: String?,
        val ccOtpTitle: String?,
        val ccHistoryFltrStr: String?,
        val waitTime: Int?,
        val ccFaq: ArrayList<QuestionAnswers>?
    ) {

        // Wait time in seconds (120 when absent), converted to milliseconds
        val waitTimeInMilli:Int
        get() {
            // For example, a null waitTime gives 120000, and a waitTime of 45 gives 45000.
            return  (waitTime ?: 120) * 1000
        }

        @Keep
        data class EntityTypeOption(
            val id: String?,
            val name: String?,
            val value: String?
        )

        /**
         * One question and its answer, held as a pair in ccFaq.
         */
        @Keep
        data class QuestionAnswers(
            val q: String?,
            val a: String?
        )


    }

}
