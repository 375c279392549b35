package spice.mudra.rennetix.callbacks

/**
 * Interface used to communicate between activities and fragment
 */
interface UpdateFragments {
    /**
     * Called with no arguments, so the receiver reads the updated selection from its own state.
     */
    fun onUpdateMCC()
}
