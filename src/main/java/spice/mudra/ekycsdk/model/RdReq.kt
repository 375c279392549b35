/*
 * Wraps one IrisDataMantra under the JSON key mantra.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults to a fresh instance rather than null.
 */
data class RdReq(

    @field:SerializedName("mantra")
    var mantra: IrisDataMantra? = IrisDataMantra()
)
