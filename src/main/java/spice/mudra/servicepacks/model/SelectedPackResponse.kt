/*
 * Holds the JSON reply to a pack selection for Gson. It maps the short keys rs, rc and rd onto
 * status, code and desc, and also carries the plan lists, total amount, discount and wallet flags.
 */
package spice.mudra.servicepacks.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep null or an empty list.
 */
data class SelectedPackResponse(
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("udf4") var udf4: String? = null,
    @SerializedName("udf5") var udf5: String? = null,
    @SerializedName("rs") var status: String? = null,
    @SerializedName("rc") var code: String? = null,
    @SerializedName("rd") var desc: String? = null,
    @SerializedName("planDetails") var planDetails : ArrayList<SPPlanDetails> = arrayListOf(),
    @SerializedName("selectedPlan") var selectedPlan : ArrayList<SPActivePlan> = arrayListOf(),
    @SerializedName("totalAmount") var totalAmount : Double? = null,
    @SerializedName("discount") var discount : String? = null,
    @SerializedName("payOptionId") var payOptionId : String? = null,
    @SerializedName("ownWalletFlag") var ownWalletFlag : String? = null,
    @SerializedName("distributorWalletFlag") var distributorWalletFlag : String? = null
)
