/*
 * A plain row of three non-null strings: date, type and amount.
 */
package spice.mudra.model.miniStatement

data class MiniPrinterModle(
        val date: String,
        val type: String,
        val amt: String
)
