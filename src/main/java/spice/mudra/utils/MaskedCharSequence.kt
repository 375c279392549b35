package spice.mudra.utils

/**
 * Read-only view of text where all but the last maskedCharCount characters read as 'X'.
 */
class MaskedCharSequence(innerSource: CharSequence?, maskedCharCount: Int) : CharSequence {
    private val innerSource: CharSequence?

    private val maskedCharCount: Int

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        // subSequence returns the masked characters, the same as get.
        return if (innerSource != null) StringBuilder(this).substring(startIndex, endIndex) else ""
    }

    override val length: Int
        get() = if (innerSource != null) innerSource.length else 0

    // All characters except the last maskedCharCount ones read as 'X'
    override operator fun get(index: Int): Char {
        // A maskedCharCount at or above length leaves no character masked.
        if (index < length - maskedCharCount) {
            return 'X'
        } else if (innerSource != null) {
            return innerSource[index]
        } else {
            // With a null source the length is 0, so every index is out of range.
            throw IndexOutOfBoundsException()
        }
    }

    init {
        this.innerSource = innerSource
        this.maskedCharCount = maskedCharCount
    }
}
