package spice.mudra.servicepacks.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The review of the chosen service packs before activation, as the Retrofit API (ApiInterface)
 * returns it: the packs chosen, the wallet balance and the terms. Parcelable, as the confirmation
 * sheet gets it in its arguments.
 */
@Parcelize
data class ReviewPacksResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("distributorId") var distributorId: String? = null,
    @SerializedName("walletBal") var walletBal: String? = null,
    @SerializedName("selectedPlan") var selectedPlan: ArrayList<SPActivePlan> = arrayListOf(),
    @SerializedName("termCondition") var termCondition: ArrayList<TermCondition>? = null
) : Parcelable
