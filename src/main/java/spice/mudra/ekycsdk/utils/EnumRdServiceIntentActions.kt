/*
 * Lists RD service intent action strings for fingerprint and iris INFO and CAPTURE requests.
 */
package spice.mudra.ekycsdk.utils

enum class EnumRdServiceIntentActions(
    private val action: String
) {

    INFO("in.gov.uidai.rdservice.fp.INFO"),
    CAPTURE("in.gov.uidai.rdservice.fp.CAPTURE"),
    INFO_IRIS("in.gov.uidai.rdservice.iris.INFO"),
    CAPTURE_IRIS("in.gov.uidai.rdservice.iris.CAPTURE");

    fun getIntentPackage(): String {
        return action;
    }
}
