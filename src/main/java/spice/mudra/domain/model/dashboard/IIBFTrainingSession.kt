/*
 * Gson model for the IIBF training-session response: a status code, a message and an optional list
 * of sessions whose snake_case JSON keys map onto the Data properties.
 */
package spice.mudra.domain.model.dashboard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IIBFTrainingSession(
    @SerializedName("data")
    val sessions: List<Data>?,
    val message: String,
    val statusCode: Int
) {
    @Keep
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("start_time")
        val startTime: String,
        @SerializedName("time_left_in_secs")
        val timeLeftInSecs: Int?,
        @SerializedName("title")
        val title: String,
        @SerializedName("open_type")
        val open_type: String,
        @SerializedName("link")
        val link: String
    )
}
