/*
 * Gson reads the service-pack reply from JSON into this class, with keys rs, rc and rd mapped to
 * status, code and desc. A binding adapter shows a one-time cost after the rupee prefix.
 */
package spice.mudra.servicepacks.model

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.gson.annotations.SerializedName
import `in`.calnoria.R

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps the empty
 * lists when a key is absent.
 */
data class ServicePacksResponse(
    @SerializedName("udf1")
    var udf1: String? = null,
    @SerializedName("udf2")
    var udf2: String? = null,
    @SerializedName("udf3")
    var udf3: String? = null,
    @SerializedName("udf4")
    var udf4: String? = null,
    @SerializedName("udf5")
    var udf5: String? = null,
    @SerializedName("rs")
    var status: String? = null,
    @SerializedName("rc")
    var code: String? = null,
    @SerializedName("rd")
    var desc: String? = null,
    @SerializedName("planDetails")
    var planDetails: ArrayList<SPPlanDetails> = ArrayList(),
    @SerializedName("activePlan")
    var activePlan: ArrayList<SPActivePlan> = ArrayList(),
)

@BindingAdapter("addOneTimeCost")
fun addOneTimeCost(view: TextView, oneTimeCost: Int?) {
    /**
     * A null cost shows as the text "null" after the prefix.
     */
    view.text = "${view.context.getString(R.string.rupayy)}${oneTimeCost.toString()}"
}
