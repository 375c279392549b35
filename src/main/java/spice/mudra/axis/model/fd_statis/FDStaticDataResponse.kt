/*
 * Holds eleven non-null, mutable String fields of FD static settings: amount and tenure limits,
 * page and help text, and an OTP time.
 */
package spice.mudra.axis.model.fd_statis

/**
 * Limits and OTP_TIME stay Strings here, so callers must parse them before doing any numeric
 * checks.
 */
data class FDStaticDataResponse(
    var FDIntroPage: String,
    var FDMaxAmount: String,
    var FDMaxTenure: String,
    var FDMinAmount: String,
    var FDMinTenure: String,
    var tenureYear: String,
    var FDRequirementPage: String,
    var maturityHelp: String,
    var aadhaarEkycBiometricPid: String,
    var aadhaarEkycBiometricAuthPid: String,
    var OTP_TIME: String
)
