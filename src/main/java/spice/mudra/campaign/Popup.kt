/*
 * Represents one campaign popup as Gson reads it from JSON. Each property is bound to the JSON key
 * named in its SerializedName annotation, so the keys must match the server's spelling exactly,
 * including "campaigin_id".
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. When a key is
 * missing from the JSON, its property keeps that default: null, an empty dateToDisplay, or false
 * for needToShow and isAlreadyShown.
 */
data class Popup(
        @field:SerializedName("campaigin_id")
        var campaignId: Int? = null,
        @field:SerializedName("campaign_name")
        var campaignName: String? = null,
        @field:SerializedName("title")
        var title: String? = null,
        @field:SerializedName("description")
        var description: String? = null,
        @field:SerializedName("action")
        var action: String? = null,
        @field:SerializedName("image_url")
        var imageUrl: String? = null,
        @field:SerializedName("btn_txt")
        var btnTxt: String? = null,
        @field:SerializedName("display_type")
        var displayType: String? = null,
        @field:SerializedName("dateToDisplay")
        var dateToDisplay : String = "",
        @field:SerializedName("isVisible")
        var isVisible : Boolean ?=null,
        @field:SerializedName("needToShow")
        var needToShow : Boolean=false, // this will be false by default
        @field:SerializedName("isAlreadyShown")
        var isAlreadyShown : Boolean=false,
        @field:SerializedName("visibility_no")
        var visibilityNo : Int? = null,
        @field:SerializedName("visibility_no_local")
        var visibilityNoLocal : Int? = null,
    @field:SerializedName("large_banner")
    var largeBanner : String ? = null,
    @field : SerializedName("serviceDtls") var serviceDetails : String? = null
)
