/*
 * Holds one biller's record as a value object; every field is nullable and defaults to null, so
 * any subset can be supplied and absent values read as null.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

/**
 * Nested list elements must also be serializable, or Java serialization of an instance fails.
 * Generated equals and hashCode cover every property, so reassigning billCategory or rankId
 * changes both; avoid this while an instance sits in a hash-based collection.
 */
data class BillerMdmItem(

    val minAmount: String? = null,
    val amountExactness: String? = null,
    val city: String? = null,
    val serviceCode: String? = null,
    val billerParam: List<BillerParamItem>? = null,
    val billerDisplayName: String? = null,
    val billerName: String? = null,
    val isBBPS: String? = null,
    val sampleBillUrl: String? = null,
    val zone: String? = null,
    var billCategory: String? = null,
    val billerType: String? = null,
    val billFetchFlag: String? = null,
    val activeDate: String? = null,
    val billerCoverage: String? = null,
    val state: String? = null,
    val billerIcon: String? = null,
    val maxAmount: String? = null,
    val adhocPayment: String? = null,
    val billerId: String? = null,
    val paymentMode: String? = null,
    val billerParamGroups: List<BillerParamGroupsItem>? = null,
    val billerDesc: String? = null,
    val priority: String? = null,
    val rechargeTypes: String? = null,
    val catId: String? = null,
    val fetchPlanMdm: String? = null,
    val billerResponseType: String? = null,
    val billValidationSupported: Any? = null,
    val autofillFlag: String? = null,
    val additionalInfoTag: List<AdditionalInfoTagItem>? = null,
    val circleId: String? = null,
    var rankId: Int? = null,

    ) : Serializable
