/*
 * Mutable data class of six strings whose var fields callers may reassign.
 */
package spice.mudra.nsdl.model.fetchOtp.form60

data class FetchFormDetailsNsdl (
    var annualIncome: String,
    var appRefId: String,
    var dob: String,
    var name: String,
    var respCode: String,
    var responseMessage: String

)
