/*
 * Holds the master reference lists in a response payload, filled by Gson from the JSON keys given
 * in each @SerializedName. Every property is a nullable list, so a key missing from the JSON
 * leaves its list null instead of empty. Callers must null-check a list before iterating it.
 */
package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use. Keys
 * match exactly and are case-sensitive, so IINListForAadharSeeding and MaturityInstructionMaster
 * must keep their capitals.
 */
data class Data(
        @SerializedName("educationMaster") val educationMaster: List<EducationMasterItem>? = null,
        @SerializedName("guardianRelationshipMaster") val guardianRelationshipMaster: List<GuardianRelationshipMasterItem>? = null,
        @SerializedName("nomineeRelationshipMaster") val nomineeRelationshipMaster: List<NomineeRelationshipMasterItem>? = null,
        @SerializedName("IINListForAadharSeeding") val iINListForAadharSeeding: List<IINListForAadharSeedingItem>? = null,
        @SerializedName("MaturityInstructionMaster") val maturityInstruction: List<IINListForAadharSeedingItem>? = null,
        @SerializedName("kycMaster") val kycMaster: List<KycMasterItem>? = null,
        @SerializedName("consentMaster") val consentMaster: List<ConsentMasterItem>? = null,
        @SerializedName("maritalStatusMaster") val maritalStatusMaster: List<MaritalStatusMasterItem>? = null,
        @SerializedName("productMaster") val productMaster: List<ProductMasterItem>? = null,
        @SerializedName("occupationMasterForSA") val occupationMasterForSA: List<OccupationMasterForSAItem>? = null,
        @SerializedName("occupationMasterForCA") val occupationMasterForCA: List<OccupationMasterForCAItem>? = null,
        @SerializedName("genderMaster") val genderMaster: List<GenderMasterItem>? = null,
        @SerializedName("otherConsentsRequired") val otherConsentsRequired: List<OtherConsentsRequiredItem>? = null,
        @SerializedName("reasonForNomineeNotAvailable") val reasonForNomineeNotAvailable: List<ChallengeContext>? = null
)
