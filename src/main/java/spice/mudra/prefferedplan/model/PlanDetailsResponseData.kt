package spice.mudra.prefferedplan.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The details of a rental plan, as the Retrofit API (ApiInterface) returns it. (PlanDetailsResponse.kt
 * holds the plan screens' binding adapters, so the class lives in this file.) Parcelable, as the
 * plan screens pass it on in their arguments.
 */
@Parcelize
data class PlanDetailsResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("payload") var payload: PlanDetailPayload? = null,
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("udf4") var udf4: String? = null,
    @SerializedName("udf5") var udf5: String? = null
) : Parcelable
