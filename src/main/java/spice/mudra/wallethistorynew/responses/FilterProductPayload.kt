/*
 * Groups a product and tile label with their filter definitions, all read by Gson from JSON.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * filterModelList comes from the filterData key; Parcelize nests each FilterProductModel,
 * selection state included.
 */
@Parcelize
data class FilterProductPayload(
    @SerializedName("product")
    @Expose
    val product: String,
    @SerializedName("tileName")
    @Expose
    val tileName: String,
    @SerializedName("filterData")
    @Expose
    val filterModelList: ArrayList<FilterProductModel>
) : Parcelable
