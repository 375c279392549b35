/*
 * Groups the dashboard's campaign placements by kind: stripes, scroll banners, tiles, popups and
 * in-card promotions, each read by Gson from its snake_case key.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty, so a key missing from the JSON gives an empty list rather than
 * null.
 */
data class Dashbaord(@SerializedName("stripes")
                     var stripes: ArrayList<Stripes> = ArrayList(),
                     @SerializedName("scroll_banners")
                     var scrollBanners: ArrayList<ScrollBanners> = ArrayList(),
                     @SerializedName("tile")
                     var tile: ArrayList<Tile> = ArrayList(),
                     @SerializedName("popup")
                     var popup: ArrayList<Popup> = ArrayList(),
                     @SerializedName("in_card_promotion")
                     var inCardPromotion: ArrayList<InCardPromotion> = ArrayList())
