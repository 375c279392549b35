/*
 * Describes the JSON reply of a re-KYC fetch call so that Gson can turn it into nested Kotlin
 * objects by reflection. The outer class holds the response status fields and one Payload. Payload
 * groups a list of Week entries and three detail objects. Every property is a nullable String,
 * list or nested object with no default, so any key missing from the JSON stays null and callers
 * must null-check each level. The classes only hold data, and no method here reads or changes
 * them.
 */
package spice.mudra.rekyc2_0.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReKYCFetchModel(

    @field:Expose @field:SerializedName("payload") var payload: Payload?,
    @field:Expose @field:SerializedName("responseCode") var responseCode: String?,
    @field:Expose @field:SerializedName("responseDesc") var responseDesc: String?,
    @field:Expose @field:SerializedName("responseStatus") var responseStatus: String?
) {
    /**
     * Three Kotlin names differ from their JSON keys: otherDetails fills otherDetail, panPoa fills
     * panPoaDetail and workPlace fills workPlaceDetail. Renaming the Kotlin property does no harm,
     * but editing a SerializedName string silently leaves that property null.
     */
    @Keep
    data class Payload(
        @field:Expose @field:SerializedName("weeks") var weeks: List<Week>?,
        @field:Expose @field:SerializedName("otherDetails") var otherDetail: OtherDetails?,
        @field:Expose @field:SerializedName("panPoa") var panPoaDetail: PanPoa?,
        @field:Expose @field:SerializedName("workPlace") var workPlaceDetail: WorkPlace?,
    ) {
        /**
         * isholiday is a String, not a Boolean. Gson's string adapter also accepts a JSON true or
         * 1 and stores it as "true" or "1", so any comparison must match the exact text the server
         * sends.
         */
        @Keep
        data class Week(
            @field:Expose @field:SerializedName("day") var day: String?,
            @field:Expose @field:SerializedName("isholiday") var isholiday: String?,
        )

        /**
         * A null OtherDetails object and a null field inside it are separate cases, and callers
         * must check both.
         */
        @Keep
        data class OtherDetails(
            @field:Expose @field:SerializedName("videokycScript") var videokycScript: String?,
            @field:Expose @field:SerializedName("videokycTitleText") var videokycTitleText: String?,
        )

        /**
         * Holds PAN, proof of address, selfie, video and work photo values side by side, all as
         * strings, including dates and URLs. This class never parses or checks them. proofName and
         * proofNo also appear in WorkPlace under the same keys, but they are separate fields
         * filled from separate JSON objects.
         */
        @Keep
        data class PanPoa(
            @field:Expose @field:SerializedName("panFlag") var panFlag: String?,
            @field:Expose @field:SerializedName("panGender") var panGender: String?,
            @field:Expose @field:SerializedName("panName") var panName: String?,
            @field:Expose @field:SerializedName("panNumber") var panNumber: String?,
            @field:Expose @field:SerializedName("panUrl") var panUrl: String?,
            @field:Expose @field:SerializedName("poaAddress") var poaAddress: String?,
            @field:Expose @field:SerializedName("poaBackUrl") var poaBackUrl: String?,
            @field:Expose @field:SerializedName("poaDob") var poaDob: String?,
            @field:Expose @field:SerializedName("poaFlag") var poaFlag: String?,
            @field:Expose @field:SerializedName("poaFrontUrl") var poaFrontUrl: String?,
            @field:Expose @field:SerializedName("poaGender") var poaGender: String?,
            @field:Expose @field:SerializedName("poaName") var poaName: String?,
            @field:Expose @field:SerializedName("proofExpiry") var proofExpiry: String?,
            @field:Expose @field:SerializedName("proofName") var proofName: String?,
            @field:Expose @field:SerializedName("proofNo") var proofNo: String?,
            @field:Expose @field:SerializedName("panFatherName") var panFatherName: String?,
            @field:Expose @field:SerializedName("panDob") var panDob: String?,
            @field:Expose @field:SerializedName("stageParam") var stageParam: String?,
            @field:Expose @field:SerializedName("selfieUrl") var selfieUrl: String?,
            @field:Expose @field:SerializedName("videoPath") var videoPath: String?,
            @field:Expose @field:SerializedName("workfront") var workfront: String?,
            @field:Expose @field:SerializedName("workInside") var workInside: String?,
        )

        /**
         * shopLat, shopLong, pincode, openTime and closeTime are kept as text. Any numeric or time
         * use needs parsing by the caller, and that parsing must handle null or malformed values.
         */
        @Keep
        data class WorkPlace(
            @field:Expose @field:SerializedName("addrOcr") var addrOcr: String?,
            @field:Expose @field:SerializedName("city") var city: String?,
            @field:Expose @field:SerializedName("closeTime") var closeTime: String?,
            @field:Expose @field:SerializedName("district") var district: String?,
            @field:Expose @field:SerializedName("gramPanchayat") var gramPanchayat: String?,
            @field:Expose @field:SerializedName("openTime") var openTime: String?,
            @field:Expose @field:SerializedName("pincode") var pincode: String?,
            @field:Expose @field:SerializedName("proofName") var proofName: String?,
            @field:Expose @field:SerializedName("proofNo") var proofNo: String?,
            @field:Expose @field:SerializedName("proofPathBackUrl") var proofPathBackUrl: String?,
            @field:Expose @field:SerializedName("proofPathFrontUrl") var proofPathFrontUrl: String?,
            @field:Expose @field:SerializedName("shopAddr") var shopAddr: String?,
            @field:Expose @field:SerializedName("shopLat") var shopLat: String?,
            @field:Expose @field:SerializedName("shopLong") var shopLong: String?,
            @field:Expose @field:SerializedName("shopName") var shopName: String?,
            @field:Expose @field:SerializedName("signedConcentUrl") var signedConcentUrl: String?,
            @field:Expose @field:SerializedName("state") var state: String?,
            @field:Expose @field:SerializedName("flag") var flag: String?,
            @field:Expose @field:SerializedName("proofOfExp") var proofOfExp: String?,
            @field:Expose @field:SerializedName("genderOcr") var genderOcr: String?,
            @field:Expose @field:SerializedName("dobOcr") var dobOcr: String?,
            @field:Expose @field:SerializedName("nameOcr") var nameOcr: String?
        )
    }
}
