/*
 * Models dashboard categories, each holding a mutable list of service tiles. A category resolves
 * its view-more feature string from shared preferences, and each service carries tile, banner and
 * campaign-badge display fields that it exposes through plain getter methods.
 */
package spice.mudra.dynamicDash.dynamodels

import androidx.annotation.Keep
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

@Keep
data class DynamicCategories(val name:String?, val catId:String?, var services:ArrayList<DynamicServices>?, val dynaExpFeature: String?, var showMore: Boolean = true) {

    // Only category "5" reads its view-more feature from preferences; others use the default
    fun getViewMoreFeature():String{
        var res = "N|8"
        // The nullable-receiver equals returns false for a null catId, so that case keeps the
        // default.
        if(catId.equals("5",ignoreCase = true)){
            // The preference value replaces res only when both defPref() and the stored string are
            // non-null; otherwise "N|8" is returned.
            defPref()?.getString(Constants.PREF_DYNAMIC_DASHBOARD_NEW_EXP_FEATURE,"N|8")?.let { res = it }
        }
        return res
    }

    /**
     * Apart from the name, details and serviceP fields, every property is var, so tiles can be
     * updated after parsing.
     */
    @Keep
    data class DynamicServices(val serviceName:String?,
                               var serviceDtls:String?,
                               val serviceP:String?,
                               var tileIcon:Int?,
                               var tileName:String?,
                               var tbtxt:String?,
                               var tbvs:String?,
                               var tbBackColor:TbBackColors?,
                               var whichCall:String?,
                               var campaignId:Int? = null,
                               var campaignName:String? = null,
                               var isCampEnable : String? = null,
                               var badge:String? = null,
                               var visibilityNo:Int? = null,
                               var isAnim:Int? = null,
                               var tooltip:String? = null,
                               var tooltipVisiblity:Int? = null,
                               var beaconVisiblity:Int? = null,
                               var beaconColor:String? = null,
                               var tileUrl: String? = null,
                               var badgeBgColor:String? = null,
                               var badgeTxtColor: String? = null){

        /**
         * These getters return the raw fields unchanged, with no null or default handling.
         */
        fun topBanBackColor()=tbBackColor
        fun topBannerText() = tbtxt
        fun topBannerVisibility() = tbvs
        fun topCampaignBannerText() = badge
        fun topCampaignBannerColor() = badgeBgColor
        fun topCampaignBannerTxtColor() = badgeTxtColor
        fun topCampaignEnable() = isCampEnable

    }

}
