/*
 * Pairs an email address with its contact type string, both null when absent.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Email(
    @SerializedName("emailAddress") val emailAddress: String? = null,
    @SerializedName("contactType") val contactType: String? = null
) : Serializable
