/*
 * Gson model of eleven nullable string settings, each bound to the JSON key of the same name;
 * every value is kept as text and stays null when unset.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * The annotations have no field: target, but Kotlin still places them on the backing fields that
 * Gson reads.
 */
data class Startek(

	@SerializedName("fType")
	var fType: String? = null,

	@SerializedName("fCount")
	var fCount: String? = null,

	@SerializedName("fFor")
	var fFor: String? = null,

	@SerializedName("pidVer")
	var pidVer: String? = null,

	@SerializedName("tOut")
	var tOut: String? = null,

	@SerializedName("pos")
	var pos: String? = null,

	@SerializedName("iCount")
	var iCount: String? = null,

	@SerializedName("pCount")
	var pCount: String? = null,

	@SerializedName("optVer")
	var optVer: String? = null,

	@SerializedName("env")
	var env: String? = null,

	@SerializedName("wadh")
	var wadh: String? = null
)
