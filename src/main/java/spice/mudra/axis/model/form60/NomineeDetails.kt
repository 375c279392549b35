/*
 * Holds a nominee's and guardian's names, relations, birth date, address flags and address parts
 * as one mutable record, with every property nullable and defaulting to null so an empty instance
 * can be filled in step by step.
 */
package spice.mudra.axis.model.form60

/**
 * As a data class, equals, hashCode and copy cover all nineteen properties; the birth date and
 * pincodes are plain strings, so no format is checked here.
 */
data class NomineeDetails(
    var nomineeFirstName:String?=null,
    var nomineeLastName:String?=null,
    var nomineeGender:String?=null,
    var relationWithApplicant:String?=null,
    var relationWithGuardian:String?=null,
    var nomineeDob:String?=null,
    var gaurdianFirstName:String?=null,
    var gaurdianLastName:String?=null,
    var  nomineeAddressSameAsApplicant:Boolean?=null,
    var nomineePincode:String?=null,
    var nomineeCity:String?=null,
    var nomineeState:String?=null,
    var nomineeAddress:String?=null,
    var gaurdianAddressSameAsApplicant:Boolean?=null,
    var ageMajor:Boolean?=null,
    var gaurdianPincode:String?=null,
    var gaurdianCity:String?=null,
    var gaurdianState:String?=null,
    var gaurdianAddress:String?=null
)
