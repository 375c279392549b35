/*
 * Describes one JSON response as nested Kotlin data classes that Gson fills by reflection, with
 * the top-level envelope holding status strings and a Payload that branches into contact,
 * dashboard, detail and version groups. Each @SerializedName string is the JSON key Gson matches,
 * so a Kotlin property can be renamed freely, but editing an annotation string leaves that
 * property null without any error. @Expose only has an effect when the Gson instance is built to
 * require it. Every property is nullable, so an absent key simply arrives as null, and readers
 * must check for null at each level before going deeper.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InitAob(
    @Expose
    @SerializedName("payload")
    val payload: Payload?,
    @Expose
    @SerializedName("responseCode")
    val responseCode: String?,
    @Expose
    @SerializedName("responseDesc")
    val responseDesc: String?,
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String?
) {
    /**
     * Both the contactDetails list and each of its entries may be null, so iterating it takes two
     * null checks. udf1, udf2 and udf6 are typed String while udf3 to udf5 are Boolean, so each
     * must be read with its own type.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("contactDetails")
        val contactDetails: List<ContactDetail?>?,
        @Expose
        @SerializedName("dashboardDetails")
        val dashboardDetails: DashboardDetails?,
        @Expose
        @SerializedName("details")
        val details: Details?,
        @Expose
        @SerializedName("udf1")
        val udf1: String?,
        @Expose
        @SerializedName("udf2")
        val udf2: String?,
        @Expose
        @SerializedName("udf3")
        val udf3: Boolean?,
        @Expose
        @SerializedName("udf4")
        val udf4: Boolean?,
        @Expose
        @SerializedName("udf5")
        val udf5: Boolean?,
        @Expose
        @SerializedName("versions")
        val versions: Versions?,
        @Expose
        @SerializedName("udf6")
        val udf6: String?
    ) {
        /**
         * One entry of Payload.contactDetails; its three fields are independent strings, and none
         * is required to be present.
         */
        @Keep
        data class ContactDetail(
            @Expose
            @SerializedName("mobileNumber")
            val mobileNumber: String?,
            @Expose
            @SerializedName("name")
            val name: String?,
            @Expose
            @SerializedName("role")
            val role: String?
        )

        /**
         * Groups what a dashboard screen receives: two service lists, contact and message blocks,
         * and user details. spiceRadio and lang are plain strings with no parsing here.
         */
        @Keep
        data class DashboardDetails(
            @Expose
            @SerializedName("bbpsAndTravelServices")
            val bbpsAndTravelServices: List<BbpsAndTravelService?>?,
            @Expose
            @SerializedName("contactUs")
            val contactUs: ContactUs?,
            @Expose
            @SerializedName("descriptions")
            val descriptions: Descriptions?,
            @Expose
            @SerializedName("lang")
            val lang: String?,
            @Expose
            @SerializedName("mainServices")
            val mainServices: List<MainService?>?,
            @Expose
            @SerializedName("spiceRadio")
            val spiceRadio: String?,
            @Expose
            @SerializedName("userDetails")
            val userDetails: UserDetails?
        ) {
            /**
             * Element of bbpsAndTravelServices, with the same six fields as MainService but as a
             * separate type, so a field added to one is not picked up by the other. helpVideoUrl
             * holds a list of strings rather than a single value.
             */
            @Keep
            data class BbpsAndTravelService(
                @Expose
                @SerializedName("accessibility")
                val accessibility: String?,
                @Expose
                @SerializedName("description")
                val description: String?,
                @Expose
                @SerializedName("helpVideoUrl")
                val helpVideoUrl: List<String>?,
                @Expose
                @SerializedName("iconUrl")
                val iconUrl: String?,
                @Expose
                @SerializedName("id")
                val id: String?,
                @Expose
                @SerializedName("name")
                val name: String?
            )

            @Keep
            data class ContactUs(
                @Expose
                @SerializedName("helpline_1")
                val helpline1: String?,
                @Expose
                @SerializedName("whatsapp")
                val whatsapp: String?
            )

            /**
             * Four independent message texts, any of which may be null when the server omits it.
             */
            @Keep
            data class Descriptions(
                @Expose
                @SerializedName("dashboardMessage")
                val dashboardMessage: String?,
                @Expose
                @SerializedName("popupMessage")
                val popupMessage: String?,
                @Expose
                @SerializedName("registrationMsg")
                val registrationMsg: String?,
                @Expose
                @SerializedName("userExitMessage")
                val userExitMessage: String?
            )

            /**
             * Element of mainServices; same shape as BbpsAndTravelService, kept as its own class
             * so the two lists deserialize separately.
             */
            @Keep
            data class MainService(
                @Expose
                @SerializedName("accessibility")
                val accessibility: String?,
                @Expose
                @SerializedName("description")
                val description: String?,
                @Expose
                @SerializedName("helpVideoUrl")
                val helpVideoUrl: List<String>?,
                @Expose
                @SerializedName("iconUrl")
                val iconUrl: String?,
                @Expose
                @SerializedName("id")
                val id: String?,
                @Expose
                @SerializedName("name")
                val name: String?
            )

            /**
             * manualWorklocationFlag is declared as a String, not a Boolean, so callers compare
             * its text instead of testing a boolean.
             */
            @Keep
            data class UserDetails(

                @Expose
                @SerializedName("mobileNumber")
                val mobileNumber: String?,
                @Expose
                @SerializedName("name")
                val name: String?,
                @Expose
                @SerializedName("manualWorklocationFlag")
                val manualWorklocationFlag: String?
            )
        }

        /**
         * All flag-like fields here, such as the Visibility ones and isAppUpdateRequired, are
         * Strings, so their meaning depends on the exact text the caller compares against. Several
         * JSON keys differ from the property names (Banknote, frsVideoKey_2,
         * max_video_kyc_file_size, video_key), so those mappings hold only through the
         * annotations. maxVideoKycFileSize and sdkCount are also text and need parsing before any
         * numeric use. The trailing comma after the last parameter is valid Kotlin.
         */
        @Keep
        data class Details(
            @Expose
            @SerializedName("bankFormVisibility")
            val bankFormVisibility: String?,
            @Expose
            @SerializedName("bankPassbookVisibility")
            val bankPassbookVisibility: String?,
            @Expose
            @SerializedName("Banknote")
            val banknote: String?,
            @Expose
            @SerializedName("cancelCheckVisibility")
            val cancelCheckVisibility: String?,
            @Expose
            @SerializedName("displayIntroScreen")
            val displayIntroScreen: String?,
            @Expose
            @SerializedName("frsVideoKey_2")
            val frsVideoKey2: String?,
            @Expose
            @SerializedName("imageURL")
            val imageURL: String?,
            @Expose
            @SerializedName("introBtnTxt")
            val introBtnTxt: String?,
            @Expose
            @SerializedName("introScreenDesc")
            val introScreenDesc: String?,
            @Expose
            @SerializedName("introScreenTitle")
            val introScreenTitle: String?,
            @Expose
            @SerializedName("isAppUpdateRequired")
            val isAppUpdateRequired: String?,
            @Expose
            @SerializedName("isDistributorMapped")
            val isDistributorMapped: String?,
            @Expose
            @SerializedName("isVideoVisible")
            val isVideoVisible: String?,
            @Expose
            @SerializedName("max_video_kyc_file_size")
            val maxVideoKycFileSize: String?,
            @Expose
            @SerializedName("sdkClientid")
            val sdkClientid: String?,
            @Expose
            @SerializedName("sdkPortal")
            val sdkPortal: String?,
            @Expose
            @SerializedName("sdkUrl")
            val sdkUrl: String?,
            @Expose
            @SerializedName("sdkUserid")
            val sdkUserid: String?,
            @Expose
            @SerializedName("selfieWithShopVisibility")
            val selfieWithShopVisibility: String?,
            @Expose
            @SerializedName("video_key")
            val videoKey: String?,
            @Expose
            @SerializedName("videoKycVisibility")
            val videoKycVisibility: String?,
            @Expose
            @SerializedName("videoURL")
            val videoURL: String?,
            @Expose
            @SerializedName("sdkCount")
            val sdkCount: String?,
            @Expose
            @SerializedName("foruskey")
            val foruskey: String?,
            @Expose
            @SerializedName("octuskey")
            val octuskey: String?,
            @Expose
            @SerializedName("sdktype")
            val sdktype: String?,
            @Expose
            @SerializedName("staticInitVersion")
            val staticInitVersion: String?,
        )

        /**
         * Four version values held as strings; this class does no comparison, so any ordering or
         * change check is up to the code that reads them.
         */
        @Keep
        data class Versions(
            @Expose
            @SerializedName("bankDetails")
            val bankDetails: String?,
            @Expose
            @SerializedName("bannerDetails")
            val bannerDetails: String?,
            @Expose
            @SerializedName("fullOnboarding")
            val fullOnboarding: String?,
            @Expose
            @SerializedName("poaMappingDetails")
            val poaMappingDetails: String?
        )
    }
}
