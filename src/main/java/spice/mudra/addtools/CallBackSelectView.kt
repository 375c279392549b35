package spice.mudra.addtools

/**
 * Told when a row's check box is ticked or cleared: the row position and its new state.
 */
interface CallBackSelectView {
    fun onStoryClickListener(position: Int, value: Boolean)
}
