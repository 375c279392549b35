/*
 * Wraps one untyped value, which Gson reads from the JSON key "any".
 */
package spice.mudra.axis.model.app_status

data class PhotoImage(
    val any: Any? = null
)
