package spice.mudra.ekycsdk.model

import org.json.JSONObject

/**
 * All three strings are required; no defaults, so every field must be supplied.
 */
data class InstallAppData(
    val appName: String, val packageName: String, val packageName1: String
) {
    /** Prompt options ("flags", "show") that came with the request; empty when none did. */
    var options: JSONObject = JSONObject()

    fun value(): JSONObject = options

    /** The package whose store page the install prompt opens. */
    fun scheme(): String = packageName
}
