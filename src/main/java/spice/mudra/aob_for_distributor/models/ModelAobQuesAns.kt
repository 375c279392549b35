/*
 * Holds a nullable list of question entries, each with text, type, a mandatory flag and options
 * whose mutable fields record the selection and entered text.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelAobQuesAns(
    val eof: String?,
    val payLoad: ArrayList<PayLoad?>?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class PayLoad(
        val id: String?,
        val isMandatory: String?,
        val options: ArrayList<Option>?,
        val text: String?,
        val type: String?,
    ) {
        /**
         * Because isSelected and isFreeText are vars, and data class equality covers them,
         * toggling one changes equals and hashCode.
         */
        @Keep
        data class Option(
            val id: String?,
            val text: String?,
            var freeText: String?,
            var dropdown: String?,
            var isSelected: Boolean = false,
            var isFreeText: Boolean = false
        )
    }
}
