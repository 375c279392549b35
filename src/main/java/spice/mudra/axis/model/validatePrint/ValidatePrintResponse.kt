/*
 * Holds the reply of a print validation call as Gson maps it. Every field defaults to null, so
 * keys missing from the JSON stay null.
 */
package spice.mudra.axis.model.validatePrint

import com.google.gson.annotations.SerializedName

data class ValidatePrintResponse(

    @SerializedName("data")
	val data: Data? = null,

    @SerializedName("aplRefId")
	val aplRefId: String? = null,

    @SerializedName("receiptData")
	val receiptData: String? = null,

    @SerializedName("fileName")
	val fileName: String? = null,

    @SerializedName("status")
	val status: Boolean? = null
)
