/*
 * Pairs one earned benefit's text with the value of the JSON key image.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

data class BenefitsEarned (
    @SerializedName("benefit")
     var benefit : String? = null,

    @SerializedName("image")
     var imageUrl : String? = null
)
