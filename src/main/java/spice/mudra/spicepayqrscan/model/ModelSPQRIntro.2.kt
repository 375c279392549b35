package spice.mudra.spicepayqrscan.model

/**
 * Key string is the constant's own name; lazy defers creating it until first read and caches it
 * afterwards.
 */
val PREF_SPQR_CONTENT_MODEL: String by lazy { "PREF_SPQR_CONTENT_MODEL" }
