/*
 * Holds an email address and its contact type from JSON, each null when absent.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class Email(
	@SerializedName("emailAddress")
	val emailAddress: String? = null,
	@SerializedName("contactType")
	val contactType: String? = null
)
