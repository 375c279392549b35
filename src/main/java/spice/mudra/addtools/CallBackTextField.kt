package spice.mudra.addtools

/**
 * Told when the text of a row's input field changes: the row position and the new text.
 */
interface CallBackTextField {
    fun onStoryClickListener(position: Int, value: String)
}
