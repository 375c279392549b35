/*
 * Data classes with nullable fields model a response whose payload has addition and remove lists
 * of entries with the same four fields; an extension function turns additions into FavSenderLists.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelAllTransacted(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Payload(
        val addition: List<Addition?>?,
        val remove: List<Remove?>?,
    ) {

        @Keep
        data class Addition(
            val kycSts: String?,
            val mno: String?,
            val nm: String?,
            val sid: String?
        )

        @Keep
        data class Remove(
            val kycSts: String?,
            val mno: String?,
            val nm: String?,
            val sid: String?
        )
    }
}


/**
 * Keeps the list order and passes kycSts, sid, mno and nm by position, so reordering them silently
 * misplaces values; a null entry still gives an object with all four arguments null.
 */
fun  List<ModelAllTransacted.Payload.Addition?>.asFavSenders(): List<FavSenderLists> {
    return this.map {
        FavSenderLists(
            it?.kycSts,
            it?.sid,
            it?.mno,
            it?.nm
        )
    }
}
