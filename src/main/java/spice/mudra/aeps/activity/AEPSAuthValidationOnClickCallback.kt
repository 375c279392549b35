package spice.mudra.aeps.activity

/**
 * Callback that accepts the insert-enabled flag and does nothing with it, for callers that require
 * a handler.
 */
internal object AEPSAuthValidationOnClickCallback : (Boolean) -> Unit {
    override fun invoke(insertEnabled: Boolean) {
        // Intentionally ignores the value
    }
}
