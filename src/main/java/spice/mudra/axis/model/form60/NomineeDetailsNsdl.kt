/*
 * Holds one nominee's details, with optional guardian details, as a plain mutable record that
 * other code fills and reads.
 */
package spice.mudra.axis.model.form60

/**
 * Every property is nullable and defaults to null, so an instance can be created empty and filled
 * in step by step. Each relation is kept both as text and as a separate key, dates stay unparsed
 * strings, and the Boolean flags can also be null.
 */
data class NomineeDetailsNsdl (
    var nomineeFirstName : String? = null,
    var nomineeLastName : String? = null,
    var nomineeGender : String? = null,

    var relationWithApplicant : String? = null,
    var relationWithApplicantKey : String? = null,

    var relationWithGuardian : String? = null,
    var relationWithGuardianKey : String? = null,

    var nomineeDob : String? = null,

    var gaurdianFirstName : String? = null,
    var gaurdianLastName : String? = null,

    var nomineeAddressSameAsApplicant: Boolean? = null,
    var nomineePincode : String? = null,
    var nomineeCity : String? = null,
    var nomineeState : String? = null,
    var nomineeAddress : String? = null,

    var gaurdianAddressSameAsApplicant: Boolean? = null,
    var ageMajor: Boolean? = null,
    var gaurdianPincode : String? = null,
    var gaurdianCity : String? = null,
    var gaurdianState : String? = null,
    var gaurdianAddress : String? = null,
    var guardianDob : String? = null
)
