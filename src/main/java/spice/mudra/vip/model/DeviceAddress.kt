package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The address on file that a VIP kit is delivered to, with the mobile number shown beside it.
 */
@Parcelize
data class DeviceAddress(
    @SerializedName("mobileNo") var mobileNo: String? = null,
    @SerializedName("deliveryAddress") var deliveryAddress: String? = null
) : Parcelable
