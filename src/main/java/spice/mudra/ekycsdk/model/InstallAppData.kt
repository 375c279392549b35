package spice.mudra.ekycsdk.model

/**
 * All three strings are required; no defaults, so every field must be supplied.
 */
data class InstallAppData(
    val appName: String, val packageName: String, val packageName1: String
)
