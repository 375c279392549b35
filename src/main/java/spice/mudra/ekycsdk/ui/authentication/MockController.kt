package spice.mudra.ekycsdk.ui.authentication

import spice.mudra.ekycsdk.model.ProductResponse

/**
 * Switch for running the authentication screen without a real consent: when
 * consentObtainedMock is set, the consent answer goes straight to dummyProduct. Off unless set.
 */
object MockController {
    var consentObtainedMock: Boolean = false
    var dummyProduct: ProductResponse = ProductResponse()
}
