/*
 * Holds the result of validating an Aadhaar seeding OTP: application and seeding references, eSign
 * data and URL, request and response XML, status, and account and Aadhaar details.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

import java.io.Serializable

/**
 * Every property is a nullable String that defaults to null, so callers must null-check it;
 * implementing Serializable lets instances go through Java serialization.
 */
data class AdharSeedValidateOtpRes(
    var appRefId: String?= null,
    var reqxml: String?= null,
    var encodedEsignData: String?= null,
    var esignData: String?= null,
    var seedingSrNumber: String?= null,
    var esignurl: String?= null,
    var accountNumber: String?= null,
    var responseCode: String?= null,
    var responseMessage: String?= null,
    var respxml: String?= null,
    var freshConsentBenefit: String?= null,
    var remappingConsentBenefit: String?= null,
    var aadhaarFourDigit: String?= null,
    var aadhaarNumber: String?= null
): Serializable
