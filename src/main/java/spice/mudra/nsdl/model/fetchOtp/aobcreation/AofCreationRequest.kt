/*
 * Holds applicant, nominee and guardian details as one mutable value object with no behaviour of
 * its own, so callers fill it field by field and hand it on whole.
 */
package spice.mudra.nsdl.model.fetchOtp.aobcreation

import java.io.Serializable

/**
 * Every property defaults to null, so an instance can start empty and be filled in steps. Java
 * serialization also writes the two Address fields, and it throws NotSerializableException unless
 * Address is Serializable or those fields are null.
 */
data class AofCreationRequest(
    var appRefId: String? = null,
    var emailId: String? = null,
    var fatherName: String? = null,
    var gender: String? = null,
    var guardianAddress: Address? = null,
    var guardianName: String? = null,
    var guardianRealationshipKey: String? = null,
    var guardianRealationshipValue: String? = null,
    var incomeCategory: String? = null,
    var isGuardianAddressSame: Boolean? = null,
    var isGuardianAvailable: Boolean? = null,
    var isNomineeAddressSame: Boolean? = null,
    var isNomineeAvailable: Boolean? = null,
    var isPoliticalCheck: Boolean? = null,
    var maritalStatus: String? = null,
    var motherName: String? = null,
    var nomineeAddress: Address? = null,
    var nomineeDob: String? = null,
    var guardianDob: String? = null,
    var nomineeName: String? = null,
    var nomineeRealationshipKey: String? = null,
    var nomineeRealationshipValue: String? = null,
    var prefix: String? = null,
    var professionCode: String? = null,
    var sweepFlag: String? = null
): Serializable
