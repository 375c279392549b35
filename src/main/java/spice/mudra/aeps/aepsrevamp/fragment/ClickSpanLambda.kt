package spice.mudra.aeps.aepsrevamp.fragment

/**
 * Dialog callback for a choice that needs no follow-up action.
 */
internal object ClickSpanLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Nothing to do for either choice.
    }
}
