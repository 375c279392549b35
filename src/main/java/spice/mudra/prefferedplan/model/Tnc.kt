/*
 * Gson-mapped holder for one value string; ReviewAPIResponse keeps a list of these in tnc.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class Tnc(
    @SerializedName("value") var value: String? = null
)
