/*
 * Holds an applicant's personal details as a mutable data class whose fields are all nullable and
 * default to null, so it can be created empty and filled in field by field.
 */
package spice.mudra.axis.model.form60

import java.util.ArrayList

import spice.mudra.settingtds_more.model.AddBankData

/**
 * Equality and copy cover every constructor field, including the bank facility list; the two
 * Boolean? flags have three states, where null means unset rather than false.
 */
data class PersonalDetailsData(
    var applicantEmailId: String? = null,
    var maritialStatus: String? = null,
    var fatherFirstName: String? = null,
    var fatherLastName: String? = null,
    var motherFirstName: String? = null,
    var motherLastName: String? = null,
    var accountOpeningPurpose: String? = null,
    var educationQualification: String? = null,
    var occupationType: String? = null,
    var occupation: String? = null,
    var natureBusiness: String? = null,
    var sourceIncome: String? = null,
    var expAdd: String? = null,
    var addNomineeToBankAccount: String? = null,
    var reasonNomineeBank: String? = null,
    var availCreditFeasility: Boolean? = null,
    var amountMoreThan5cr: Boolean? = null,
    var bankFacilityList: ArrayList<AddBankData>? = null,
) {
}
