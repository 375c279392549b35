/*
 * Gson fills this object from a JSON reply with top-level payload, rc, rd and rs keys, with
 * payload read as a nested object.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class SenderRegiCheck(

    @SerializedName("payload")

    var payload: Payload?,

    @SerializedName("rc")

    var rc: String?,

    @SerializedName("rd")

    var rd: String?,

    @SerializedName("rs")

    var rs: String?

) {


    /**
     * Gson reads the "SkipOtp" key with a capital S and matches keys case-sensitively, so a
     * lowercase key leaves skipOtp null.
     */
    data class Payload
        (
        @SerializedName("id")

        var id: String?,

        @SerializedName("SkipOtp")

        var skipOtp: String?


    )
}
