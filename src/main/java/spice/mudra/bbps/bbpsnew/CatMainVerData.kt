/*
 * Gson-mapped master version plus a per-category version list; both default to null.
 */
package spice.mudra.bbps.bbpsnew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CatMainVerData (
    @SerializedName("masterVer")
    val masterVer: String? = null,
    @SerializedName("catVer")
    val catVer: List<CatVerData>? = null,
) : Serializable
