package spice.mudra.konfettis.models

/** The size of a confetti piece, in dp. */
data class Size(val sizeInDp: Int)
