/*
 * Models one product entry from a JSON response: Gson fills each property from its @SerializedName
 * key, and Parcelize lets the object travel in a Bundle or Intent.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The key wins over the property name, so fImgReq reads fimgReq. maxLength arrives as text that
 * callers must parse, and any absent key leaves null.
 */
@Parcelize
data class TicketProducts(
        @SerializedName("prdId") @Expose
        val prdId: String?,

        @SerializedName("prdName") @Expose
        val prdName: String?,

        @SerializedName("icon") @Expose
        val icon: String?,

        @SerializedName("fimgReq") @Expose
        val fImgReq: String?,

        @SerializedName("bimgReq") @Expose
        val bImgReq: String?,

        @SerializedName("dsnoPattern") @Expose
        val dSNoPattern: String?,

        @SerializedName("errorMsg") @Expose
        val errorMsg: String?,

        @SerializedName("maxLength") @Expose
        val maxLength: String?
):Parcelable
