/*
 * Holds a Gson-parsed payment-mode response: five udf strings, the rs, rc and rd strings, payment
 * details, and the payment methods to offer. Every property has a default, so a response without a
 * key keeps null or an empty list.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * Lists start empty rather than null, so callers can iterate them without a null check unless the
 * JSON sends an explicit null.
 */
data class VipPayModeOption(

	@field:SerializedName("udf1")
    var udf1: String ?= null,

	@field:SerializedName("udf2")
    var udf2: String ?= null,

	@field:SerializedName("udf3")
    var udf3: String ?= null,

	@field:SerializedName("udf4")
    var udf4: String ?= null,

	@field:SerializedName("udf5")
    var udf5: String ?= null,

	@field:SerializedName("rs")
    var rs: String ?= null,

	@field:SerializedName("rc")
    var rc: String ?= null,

	@field:SerializedName("rd")
    var rd: String ?= null,

	@field:SerializedName("paymentDetails")
    var paymentDetails: ArrayList<PaymentDetails> = ArrayList(),

	@field:SerializedName("paymentMethods")
    var paymentMethods: ArrayList<VipPaymentMethods> = ArrayList()
)
