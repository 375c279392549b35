package spice.mudra.ekycsdk.ui.authentication

import org.json.JSONObject

/**
 * The RD service request passed to the web view with the "connect" event.
 */
class RDServiceData {
    var type: String? = null

    fun value(): JSONObject = JSONObject().put("type", type)
}
