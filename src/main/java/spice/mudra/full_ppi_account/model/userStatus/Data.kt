/*
 * Holds user-status data: names, KYC flags and validity strings, a risk category and a list of
 * DeviceDetail entries, as one serializable value.
 */
package spice.mudra.full_ppi_account.model.userStatus

import java.io.Serializable

/**
 * Every property is mutable and defaults to null, so callers must null-check each field before
 * use.
 */
data class Data(
    var cardURN: List<Any>? = null,
    var deviceDetails: List<DeviceDetail>? = null,
    var firstName: String? = null,
    var form60: Boolean? = null,
    var form60Validity: String? = null,
    var hostKyc: String? = null,
    var isFirstLoginPostFullKYC: Boolean? = null,
    var kycName: String? = null,
    var lastName: String? = null,
    var ovdDocNumber: String? = null,
    var ovdDocType: String? = null,
    var reKyc: Boolean? = null,
    var reKycValidity: String? = null,
    var riskCategory: String? = null
) : Serializable
