/*
 * Gson-mapped holder of device strings and an rdReq, both defaulting to empty instances.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

data class BioData(@SerializedName("devices") var devices: ArrayList<String> = ArrayList(),
                   @SerializedName("rdReq") var rdReq: BioRdReq? = BioRdReq())
