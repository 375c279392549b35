/*
 * Gson fills this object from a JSON reply with payload, rc, rd and rs keys, and leaves any field
 * null when its key is absent.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class SenderRegistrationInit(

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
     * Compared with SenderRegiCheck's payload, this one adds sid and reads skipOtp from a
     * lowercase "skipOtp" key.
     */
    data class Payload
        (
        @SerializedName("id")

        var id: String?,

        @SerializedName("sid")

        var sid: String?,

    @SerializedName("skipOtp")

    var skipOtp: String?
    )

}
