/*
 * Describes a response envelope whose payload carries the list of category entries shown by the
 * shop-type dialog; @Keep stops code shrinking from removing or renaming these members.
 */
package spice.mudra.rennetix.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ModelMCC(
    val eof: Boolean?,
    val isLogout: String?,
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    data class Payload(
        val list: ArrayList<ListData>?
    ) {
        /**
         * isSelected is the only mutable field and defaults to false, so it can change after
         * parsing.
         */
        data class ListData(
            val catId: Int?,
            val category: String?,
            val mcc: Int?,
            val subCategory: String?,
            var isSelected: Boolean = false
        )
    }
}
