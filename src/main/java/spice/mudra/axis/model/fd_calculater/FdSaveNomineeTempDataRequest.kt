/*
 * Holds nominee and deposit-term details in one mutable value object; every field is nullable and
 * starts as null, so callers can create it empty and set only what they have.
 */
package spice.mudra.axis.model.fd_calculater

/**
 * Equality, hashCode and copy cover all the properties. The term is split across year, month and
 * days, and nothing here checks the guardian fields against isNomineeMinor.
 */
data class FdSaveNomineeTempDataRequest(
    var accountNumber: String? = null,
    var applicationReferenceId: String? = null,
    var days: Int? = null,
    var existingNomineeSelected: String? = null,
    var guardianAddress: GuardianAddress? = null,
    var guardianName: GuardianName? = null,
    var guardianRelationshipWithNominee: String? = null,
    var investmentAmount: Double? = null,
    var isNomineeMinor: Boolean? = null,
    var nomineeAddressSameAsApplicant: Boolean? = null,
    var gaurdianAddressSameAsNominee: Boolean? = null,
    var month: Int? = null,
    var nomineeAddress: NomineeAddress? = null,
    var nomineeDateOfBirth: String? = null,
    var nomineeName: NomineeName? = null,
    var nomineeRelationshipWithAcHolder: String? = null,
    var year: Int? = null,
    var isNomineeAdd: String? = null,
    var reasonForNomineeNotAvailable : String? = null
)
