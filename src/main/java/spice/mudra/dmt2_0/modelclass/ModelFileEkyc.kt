/*
 * Copies fetched sender entries into the transaction model's Senderdtl type, field for field.
 */
package spice.mudra.dmt2_0.modelclass

fun List<ModelFetchWadh.Payload.Senderdtls?>.asSenderDetails(): List<ModelOnTransaction.Payload.Senderdtl> {
    return map {
        // A null entry becomes a Senderdtl of three nulls, so list size and order are kept.
        ModelOnTransaction.Payload.Senderdtl(
            it?.e, it?.k, it?.v
        )
    }
}
