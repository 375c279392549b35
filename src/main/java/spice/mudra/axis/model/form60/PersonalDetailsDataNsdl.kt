/*
 * Mutable holder for an applicant's personal details, where each field can be set independently
 * after construction.
 */
package spice.mudra.axis.model.form60

/**
 * All fields default to null, so an unset Boolean stays distinct from false.
 */
data class PersonalDetailsDataNsdl(
     var applicantEmailId:String?=null,
     var maritialStatus: String?=null,
     var maritialTitle:String?=null,
     var fatherFirstName:String?=null,
     var fatherLastName:String?=null,
     var motherFirstName:String?=null,
     var motherLastName:String?=null,
     var occupationType:String?=null,
     var incomeType:String?=null,
     var addNomineeToBankAccount:Boolean?=null,
     var amNotPoliticial:Boolean?=null
)
