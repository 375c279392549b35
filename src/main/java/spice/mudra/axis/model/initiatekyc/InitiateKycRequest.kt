/*
 * Holds thirteen nullable string values that Gson writes to, or reads from, JSON keys spelled the
 * same as each property through @SerializedName.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a caller can build a partial instance with named arguments.
 * The data class equality and copy() cover all thirteen values.
 */
data class InitiateKycRequest(
        @SerializedName("ci")
        val ci: String? = null,
        @SerializedName("dpId")
        val dpId: String? = null,
        @SerializedName("rdsId")
        val rdsId: String? = null,
        @SerializedName("uid")
        val uid: String? = null,
        @SerializedName("encSessionKey")
        val encSessionKey: String? = null,
        @SerializedName("mc")
        val mc: String? = null,
        @SerializedName("hmac")
        val hmac: String? = null,
        @SerializedName("encPidBlock")
        val encPidBlock: String? = null,
        @SerializedName("skey")
        val skey: String? = null,
        @SerializedName("aplRefId")
        val aplRefId: String? = null,
        @SerializedName("rdsVer")
        val rdsVer: String? = null,
        @SerializedName("dc")
        val dc: String? = null,
        @SerializedName("ts")
        val ts: String? = null,

        )
