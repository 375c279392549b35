/*
 * Carries a session result: token, journey id, response code and description, plus form60 and
 * aadhar consent URLs with Hindi variants.
 */
package spice.mudra.full_ppi_account.model.createSession

data class WidmoCreateSession(
    var token: String? = null,
    var journeyId: String? = null,
    var resCode: String? = null,
    var resDesc: String? = null,
    var form60ConsentUrl: String? = null,
    var aadharConsentUrl: String? = null,
    var form60HindiConsentUrl: String? = null,
    var aadharHindiConsentUrl: String? = null,
)
