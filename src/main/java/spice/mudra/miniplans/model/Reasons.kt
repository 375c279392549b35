package spice.mudra.miniplans.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A reason the agent can give for turning voice alerts off.
 */
@Parcelize
data class Reasons(
    @SerializedName("id") var id: String? = null,
    @SerializedName("reason") var reason: String? = null
) : Parcelable
