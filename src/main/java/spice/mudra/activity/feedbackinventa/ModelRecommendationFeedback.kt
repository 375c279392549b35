/*
 * Holds a parsed result with code, description and status text, plus an optional list of
 * description/plan pairs; @Keep keeps these classes from being removed or renamed by shrinking.
 */
package spice.mudra.activity.feedbackinventa

import androidx.annotation.Keep

@Keep
data class ModelRecommendationFeedback(
        val recomFeedData: List<RecomFeedData>?,
        val respCode: String?,
        val respDesc: String?,
        val respStatus: String?){


    @Keep
    data class RecomFeedData(
            val description: String?,
            val plan: String?
    )
}
