/*
 * Holds the plan-details reply as parsed from JSON by Gson: result fields (rs, rc, rd, status),
 * the plan period, earned and missed commission, and the categories and benefits lists. Every
 * scalar arrives as a nullable string, so callers must parse numbers or dates themselves.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-arg constructor; a key missing from the JSON
 * keeps its default, and both lists start empty.
 */
data class VipPlanDetailsResponse(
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
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("staticInitVersion")
    var staticInitVersion: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("earnedCommission")
    var earnedCommission: String? = null,
    @SerializedName("missedCommission")
    var missedCommission: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<VipPlansCategories> = arrayListOf(),
    @SerializedName("benefitsEarned")
    var benefitsEarned: ArrayList<BenefitsEarned> = arrayListOf()
)
