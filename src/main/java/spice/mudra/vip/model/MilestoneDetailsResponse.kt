/*
 * Gson fills this class from a JSON response, matching each property to its SerializedName key.
 * Every scalar is a nullable String, so numeric-looking values such as minGtv, maxGtv and
 * currentGtv must be parsed by whoever reads them. The two lists hold nested Milestones and
 * EligibilityCriteria objects.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Keys missing from the
 * JSON therefore stay null, or an empty list. An explicit JSON null can still set a list to null.
 */
data class MilestoneDetailsResponse(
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
    var rs: String? = null,
    @SerializedName("rc")
    var rc: String? = null,
    @SerializedName("rd")
    var rd: String? = null,
    @SerializedName("minGtv")
    var minGtv: String? = null,
    @SerializedName("maxGtv")
    var maxGtv: String? = null,
    @SerializedName("currentGtv")
    var currentGtv: String? = null,
    @SerializedName("milestones")
    var milestones: ArrayList<Milestones> = arrayListOf(),
    @SerializedName("eligibilityCriteria")
    var eligibilityCriteria: ArrayList<EligibilityCriteria> = arrayListOf()
)
