/*
 * Groups landing and post-transaction banner lists bound to JSON keys, each starting as an empty
 * list.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PRODUCT(
    @SerializedName("landing_banners")
    var landingBanners: ArrayList<LandingBanners> = arrayListOf(),
    @SerializedName("post_transaction_banner")
    var postTransactionBanner: ArrayList<PostTransactionBanner> = arrayListOf()
)
