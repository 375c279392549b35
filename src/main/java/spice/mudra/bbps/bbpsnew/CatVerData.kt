/*
 * Gson-mapped version string for one category id; both fields default to null.
 */
package spice.mudra.bbps.bbpsnew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CatVerData(
    @SerializedName("catId")
    val catId: String? = null,

    @SerializedName("ver")
    val ver: String? = null

) : Serializable
