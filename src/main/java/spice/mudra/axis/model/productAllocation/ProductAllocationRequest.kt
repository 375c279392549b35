/*
 * Holds one mutable record of optional text values for product allocation, grouped by prefix into
 * branch, communication, nominee, guardian and parent details, plus personal, occupation and
 * location fields and a list of existing credit lendings. No logic runs here; callers fill
 * properties one at a time and read them back, and Java serialization lets the whole record travel
 * as a single object. Because every value may be null, each reader must handle absence itself.
 */
package spice.mudra.axis.model.productAllocation

import java.io.Serializable

/**
 * Every parameter defaults to null, so ProductAllocationRequest() builds an empty record and
 * callers may set only the fields they know, in any order. Flags such as isNominationAvailed and
 * the address-same-as fields, along with latitude and longitude, are kept as strings, so no format
 * is checked here. As a data class it generates equals, hashCode, toString and copy over all these
 * properties; changing a var while the object is a hash key changes its hash. Java serialization
 * fails with NotSerializableException unless the list and its items are serializable too.
 */
data class ProductAllocationRequest(var branchCountryCode: String?=null,
                                    var communicationStateCode: String?=null,
                                    var nomineeLastName: String?=null,
                                    var occupation: String?=null,
                                    var fatherLastName: String?=null,
                                    var branchStateCode: String?=null,
                                    var nomineeCityCode: String?=null,
                                    var guardianPinCode: String?=null,
                                    var occupationType: String?=null,
                                    var emailAddress: String?=null,
                                    var fatherFirstName: String?=null,
                                    var branchPinCode: String?=null,
                                    var branchCityCode: String?=null,
                                    var reasonForNomineeNotAvailable: String?=null,
                                    var branchId: String?=null,
                                    var nomineeAddress: String?=null,
                                    var nomineeGender: String?=null,
                                    var communicationPinCode: String?=null,
                                    var nomineePinCode: String?=null,
                                    var motherFirstName: String?=null,
                                    var branchIfscCode: String?=null,
                                    var communicationCityCode: String?=null,
                                    var maritalStatus: String?=null,
                                    var guardianCountryCode: String?=null,
                                    var guardianFirstName: String?=null,
                                    var branchAddress: String?=null,
                                    var guardianCityCode: String?=null,
                                    var guardianRelationshipWithNominee: String?=null,
                                    var natureOfBusiness: String?=null,
                                    var guardianStateCode: String?=null,
                                    var purposeOfOpeningAccount: String?=null,
                                    var guardianLastName: String?=null,
                                    var nomineeAddressSameAsPrimary: String?=null,
                                    var nomineeStateCode: String?=null,
                                    var nomineeDateOfBirth: String?=null,
                                    var motherLastName: String?=null,
                                    var nomineeRelationshipWithAcHolder: String?=null,
                                    var productType: String?=null,
                                    var communicationCountryCode: String?=null,
                                    var existingCreditLendings : List<ExistingCreditLendingsItem>?= null,
                                    var guardianAddressSameAsNomineeAdress: String?=null,
                                    var branchName: String? = null,
                                    var nomineeFirstName: String? =null,
                                    var isNominationAvailed: String?=null,
                                    var communicationAddress: String?=null,
                                    var nomineeCountryCode : String?=null,
                                    var communicationAddressSameAsPermanent: String?=null,
                                    var educationalQualification: String?=null,
                                    var guardianAddress: String? = null,
                                    var aplRefId: String?=null,
                                    var sourceOfIncome: String?=null,
                                    var noOfYearsInBusiness: String?=null,
                                    var latitude: String?=null,
                                    var longitude: String?=null
): Serializable
