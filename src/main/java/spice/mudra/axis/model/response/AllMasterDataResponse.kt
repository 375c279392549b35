package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body of master/allData (and master/getMasterData for FD): the master lists sit under "data".
 */
data class AllMasterDataResponse(
    @SerializedName("data") val data: Data? = null
)
