/*
 * Groups six mutable string fields keyed by appRefId, with income and PAN application values left
 * unparsed.
 */
package spice.mudra.nsdl.model.fetchOtp.form60

data class UpdateFormDetailsRequest(
    var appRefId : String,
    var panApplied  : String,
    var annualIncome  : String,
    var otherIncome  : String,
    var panApplicationDate: String,
    var panApplicationNo: String
)
