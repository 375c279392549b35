/*
 * Gson model holding one list of strings under the key products.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, the list starts empty rather than null.
 */
data class SessionProductResponse(

	@SerializedName("products")
	var products: ArrayList<String> = arrayListOf()
)
