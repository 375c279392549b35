/*
 * Models the multilingual banner response as nested nullable data classes: a payload with
 * home-screen banners and per-service offer groups, each sub-service carrying a name, offer texts
 * and visibility.
 */
package spice.mudra.model.multilingualbanner

import androidx.annotation.Keep

@Keep
data class ModelMultilingualBanners(
    val payload: Payload?,
    val responseCode: String?,
    val responseDesc: String?,
    val responseStatus: String?
) {
    @Keep
    data class Payload(
        val homeScreenBanners: HomeScreenBanners?,
        val servicesOffers: ArrayList<ServicesOffer>?
    ) {
        @Keep
        data class HomeScreenBanners(
            val bannerList: ArrayList<Banner>?
        ) {
            @Keep
            data class Banner(
                val url: String?,
                val visibility: String?
            )
        }

        @Keep
        data class ServicesOffer(
            val service: String?,
            val splashValue: String?,
            val subService: ArrayList<SubService>?
        ) {
            @Keep
            data class SubService(
                val name: String?,
                val offers: ArrayList<String>?,
                val visibility: String?
            )
        }
    }
}
