/*
 * Describes a JSON fetch response as nested Kotlin data classes that Gson fills by reflection. The
 * top level holds three status strings beside one Payload. Payload groups agent details, bank
 * details, a list of weekly entries and an otherDetails block, plus many flat workplace and udf
 * string fields. Every property is a nullable var, so a missing key or a JSON null leaves that
 * property null, and callers must null-check each level before going deeper. The classes have no
 * logic beyond the members Kotlin generates for data classes.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NewAOBFetchModel(

    @Expose
    @SerializedName("payload")
    var payload: Payload?,

    @Expose
    @SerializedName("responseCode")
    var responseCode: String?,

    @Expose
    @SerializedName("responseDesc")
    var responseDesc: String?,

    @Expose
    @SerializedName("responseStatus")
    var responseStatus: String?
) {
    /**
     * Gson matches keys by name, so the order udf1, udf10, udf11 does not affect parsing. That
     * order does fix the generated constructor, componentN functions and toString. Inserting or
     * moving a parameter therefore shifts every positional constructor call and destructuring
     * declaration. The property otherDetail is read from the key otherDetails. Renaming the
     * property is harmless while the annotation string stays the same, but editing that string
     * breaks the mapping. weeks is null when the key is absent and empty when the JSON sends [].
     * wpShopLat and wpShopLong are strings, so callers must parse them before doing any arithmetic
     * and must handle text that is not a number.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("agentDtls")
        var agentDtls: AgentDtls?,

        @Expose
        @SerializedName("bankDtls")
        var bankDtls: BankDtls?,

        @Expose
        @SerializedName("shoName")
        var shoName: String?,

        @Expose
        @SerializedName("signedConcent")
        var signedConcent: String?,

        @Expose
        @SerializedName("udf1")
        var udf1: String?,

        @Expose
        @SerializedName("udf10")
        var udf10: String?,

        @Expose
        @SerializedName("udf11")
        var udf11: String?,

        @Expose
        @SerializedName("udf12")
        var udf12: String?,

        @Expose
        @SerializedName("udf13")
        var udf13: String?,

        @Expose
        @SerializedName("udf14")
        var udf14: String?,

        @Expose
        @SerializedName("udf15")
        var udf15: String?,

        @Expose
        @SerializedName("udf16")
        var udf16: String?,

        @Expose
        @SerializedName("udf17")
        var udf17: String?,

        @Expose
        @SerializedName("udf18")
        var udf18: String?,

        @Expose
        @SerializedName("udf19")
        var udf19: String?,

        @Expose
        @SerializedName("udf2")
        var udf2: String?,

        @Expose
        @SerializedName("udf20")
        var udf20: String?,

        @Expose
        @SerializedName("udf3")
        var udf3: String?,

        @Expose
        @SerializedName("udf4")
        var udf4: String?,

        @Expose
        @SerializedName("udf5")
        var udf5: String?,

        @Expose
        @SerializedName("udf6")
        var udf6: String?,

        @Expose
        @SerializedName("udf7")
        var udf7: String?,

        @Expose
        @SerializedName("udf8")
        var udf8: String?,

        @Expose
        @SerializedName("udf9")
        var udf9: String?,

        @Expose
        @SerializedName("weeks")
        var weeks: List<Week>?,

        @Expose
        @SerializedName("wpAddress")
        var wpAddress: String?,

        @Expose
        @SerializedName("wpAddressOcr")
        var wpAddressOcr: String?,

        @Expose
        @SerializedName("wpCity")
        var wpCity: String?,

        @Expose
        @SerializedName("wpCloseTime")
        var wpCloseTime: String?,

        @Expose
        @SerializedName("wpDistrict")
        var wpDistrict: String?,

        @Expose
        @SerializedName("wpDobOcr")
        var wpDobOcr: String?,

        @Expose
        @SerializedName("wpGenderOcr")
        var wpGenderOcr: String?,

        @Expose
        @SerializedName("wpGrampanchayat")
        var wpGrampanchayat: String?,

        @Expose
        @SerializedName("wpNameOCR")
        var wpNameOCR: String?,

        @Expose
        @SerializedName("wpOpenTime")
        var wpOpenTime: String?,

        @Expose
        @SerializedName("wpPincode")
        var wpPincode: String?,

        @Expose
        @SerializedName("wpProofExpiry")
        var wpProofExpiry: String?,

        @Expose
        @SerializedName("wpProofName")
        var wpProofName: String?,

        @Expose
        @SerializedName("wpProofpathback")
        var wpProofpathback: String?,

        @Expose
        @SerializedName("wpProofpathfront")
        var wpProofpathfront: String?,

        @Expose
        @SerializedName("wpShopLat")
        var wpShopLat: String?,

        @Expose
        @SerializedName("wpShopLong")
        var wpShopLong: String?,

        @Expose
        @SerializedName("wpStagFlag")
        var wpStagFlag: String?,

        @Expose
        @SerializedName("wpState")
        var wpState: String?,

        @Expose
        @SerializedName("wpproofNumber")
        var wpproofNumber: String?,

        @Expose
        @SerializedName("otherDetails")
        var otherDetail: otherDetails?
    ) {
        // Most fields are strings, but basicDetailMobileNumber, distId and distMobileNumber are
        // Long and stageParam is Int. Long matters for ten-digit values: 9,876,543,210 is larger
        // than Int.MAX_VALUE (2,147,483,647) and would fail to parse as Int. A stageParam outside
        // the Int range, or any non-numeric text under one of these four keys, makes Gson throw
        // JsonSyntaxException. That aborts the whole response instead of nulling just the one
        // field. The six entity proof slots line up by their numeric suffix, so slot 3 is
        // entityProofName3, entityProofNumber3 and entityProofPath3 together. Date fields stay as
        // unparsed strings, and nothing here checks their format.
        @Keep
        data class AgentDtls(
            @Expose
            @SerializedName("agentFormId")
            var agentFormId: String?,

            @Expose
            @SerializedName("annualTurnOver")
            var annualTurnOver: String?,

            @Expose
            @SerializedName("basicDetailDob")
            var basicDetailDob: String?,

            @Expose
            @SerializedName("basicDetailGender")
            var basicDetailGender: String?,

            @Expose
            @SerializedName("basicDetailMobileNumber")
            var basicDetailMobileNumber: Long?,

            @Expose
            @SerializedName("basicDetailName")
            var basicDetailName: String?,

            @Expose
            @SerializedName("dateOfCommencement")
            var dateOfCommencement: String?,

            @Expose
            @SerializedName("dateOfIncorporation")
            var dateOfIncorporation: String?,

            @Expose
            @SerializedName("distId")
            var distId: Long?,

            @Expose
            @SerializedName("distMobileNumber")
            var distMobileNumber: Long?,

            @Expose
            @SerializedName("distName")
            var distName: String?,

            @Expose
            @SerializedName("entityProofName1")
            var entityProofName1: String?,

            @Expose
            @SerializedName("entityProofName2")
            var entityProofName2: String?,

            @Expose
            @SerializedName("entityProofName3")
            var entityProofName3: String?,

            @Expose
            @SerializedName("entityProofName4")
            var entityProofName4: String?,

            @Expose
            @SerializedName("entityProofName5")
            var entityProofName5: String?,

            @Expose
            @SerializedName("entityProofName6")
            var entityProofName6: String?,

            @Expose
            @SerializedName("entityProofNumber1")
            var entityProofNumber1: String?,

            @Expose
            @SerializedName("entityProofNumber2")
            var entityProofNumber2: String?,

            @Expose
            @SerializedName("entityProofNumber3")
            var entityProofNumber3: String?,

            @Expose
            @SerializedName("entityProofNumber4")
            var entityProofNumber4: String?,

            @Expose
            @SerializedName("entityProofNumber5")
            var entityProofNumber5: String?,

            @Expose
            @SerializedName("entityProofNumber6")
            var entityProofNumber6: String?,

            @Expose
            @SerializedName("entityProofPath1")
            var entityProofPath1: String?,

            @Expose
            @SerializedName("entityProofPath2")
            var entityProofPath2: String?,

            @Expose
            @SerializedName("entityProofPath3")
            var entityProofPath3: String?,

            @Expose
            @SerializedName("entityProofPath4")
            var entityProofPath4: String?,

            @Expose
            @SerializedName("entityProofPath5")
            var entityProofPath5: String?,

            @Expose
            @SerializedName("entityProofPath6")
            var entityProofPath6: String?,

            @Expose
            @SerializedName("entityType")
            var entityType: String?,

            @Expose
            @SerializedName("gstNumber")
            var gstNumber: String?,

            @Expose
            @SerializedName("highQualification")
            var highQualification: String?,

            @Expose
            @SerializedName("isPoliticalExposed")
            var isPoliticalExposed: String?,

            @Expose
            @SerializedName("martialStatus")
            var martialStatus: String?,

            @Expose
            @SerializedName("nameOfFirm")
            var nameOfFirm: String?,

            @Expose
            @SerializedName("natureOfBusiness")
            var natureOfBusiness: String?,

            @Expose
            @SerializedName("nomineeName")
            var nomineeName: String?,

            @Expose
            @SerializedName("nomineeRelation")
            var nomineeRelation: String?,

            @Expose
            @SerializedName("panDob")
            var panDob: String?,

            @Expose
            @SerializedName("panFatherName")
            var panFatherName: String?,

            @Expose
            @SerializedName("panFlag")
            var panFlag: String?,

            @Expose
            @SerializedName("panGender")
            var panGender: String?,

            @Expose
            @SerializedName("panName")
            var panName: String?,

            @Expose
            @SerializedName("panNumber")
            var panNumber: String?,

            @Expose
            @SerializedName("panOfEntity")
            var panOfEntity: String?,

            @Expose
            @SerializedName("panUrl")
            var panUrl: String?,

            @Expose
            @SerializedName("placeOfIncorporation")
            var placeOfIncorporation: String?,

            @Expose
            @SerializedName("poaAddress")
            var poaAddress: String?,

            @Expose
            @SerializedName("poaBackUrl")
            var poaBackUrl: String?,

            @Expose
            @SerializedName("poaDob")
            var poaDob: String?,

            @Expose
            @SerializedName("poaFlag")
            var poaFlag: String?,

            @Expose
            @SerializedName("poaFrontUrl")
            var poaFrontUrl: String?,

            @Expose
            @SerializedName("poaGender")
            var poaGender: String?,

            @Expose
            @SerializedName("poaName")
            var poaName: String?,

            @Expose
            @SerializedName("proofExpiry")
            var proofExpiry: String?,

            @Expose
            @SerializedName("proofName")
            var proofName: String?,

            @Expose
            @SerializedName("proofNo")
            var proofNo: String?,

            @Expose
            @SerializedName("registrationNumber")
            var registrationNumber: String?,

            @Expose
            @SerializedName("selfieUrl")
            var selfieUrl: String?,

            @Expose
            @SerializedName("stageParam")
            var stageParam: Int?,

            @Expose
            @SerializedName("videoPath")
            var videoPath: String?,
            @Expose
            @SerializedName("photoOutside")
            var photoOutside: String?,
            @Expose
            @SerializedName("photoInside")
            var photoInside: String?
        )


        // Every field is a String, so accountNo and ifsc keep leading zeros exactly as the JSON
        // sends them. gstNumber and proofName also appear in AgentDtls under the same keys. Gson
        // fills each copy only from the JSON object at its own level, so the two values can differ
        // and neither overwrites the other.
        @Keep
        data class BankDtls(
            @Expose
            @SerializedName("accountNo")
            var accountNo: String?,

            @Expose
            @SerializedName("accountType")
            var accountType: String?,

            @Expose
            @SerializedName("bankName")
            var bankName: String?,

            @Expose
            @SerializedName("flag")
            var flag: String?,

            @Expose
            @SerializedName("gstCertificateUrl")
            var gstCertificateUrl: String?,

            @Expose
            @SerializedName("gstNumber")
            var gstNumber: String?,

            @Expose
            @SerializedName("ifsc")
            var ifsc: String?,

            @Expose
            @SerializedName("photoFrontUrl")
            var photoFrontUrl: String?,

            @Expose
            @SerializedName("proofName")
            var proofName: String?
        )

        // One Week is created for each element of the weeks array, and the list keeps the JSON
        // order. Nothing checks that a day appears only once. isholiday is a String, and Gson's
        // string adapter turns a JSON boolean or number into its text, so callers must compare it
        // as text and not as a Boolean. Two Week objects are equal when both day and isholiday
        // match, which matters when the lists are compared or searched.
        @Keep
        data class Week(

            @Expose
            @SerializedName("day")
            var day: String?,

            @Expose
            @SerializedName("isholiday")
            var isholiday: String?
        )

        // The type keeps its lowercase name, and Payload refers to it as the type of otherDetail.
        // Both fields are plain strings read from videokycScript and videokycTitleText. Either one
        // is null when its key is missing, and equality compares the two together.
        @Keep
        data class otherDetails(

            @Expose
            @SerializedName("videokycScript")
            var videokycScript: String?,

            @Expose
            @SerializedName("videokycTitleText")
            var videokycTitleText: String?
        )
    }
}
