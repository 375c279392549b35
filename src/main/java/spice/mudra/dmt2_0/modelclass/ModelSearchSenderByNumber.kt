package spice.mudra.dmt2_0.modelclass

/**
 * Keys shared across the sender-search models, kept top level so callers need no class prefix.
 */
const val VERI_DISCLAIMER = "veriDisclaimer"
const val VERI_TEXT = "veriText"
const val VERIFY_CHARGES = "verifyCharges"
