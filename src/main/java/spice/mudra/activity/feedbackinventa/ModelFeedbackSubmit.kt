/*
 * Reply to a feedback submission: code, description and status, each nullable.
 */
package spice.mudra.activity.feedbackinventa

import androidx.annotation.Keep

@Keep
data class ModelFeedbackSubmit(val responseCode: String?,
                               val responseDesc: String?,
                               val responseStatus: String?)
