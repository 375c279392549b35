/*
 * Maps a JSON object with keys data, hiAudio and enAudio into nullable strings.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

data class ConsentResponse(
    @SerializedName("data") var data: String ?= null,
    @SerializedName("hiAudio") var hiAudio: String ?= null,
    @SerializedName("enAudio") var enAudio: String ?= null
)
