package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class SenderRegistrationValidate(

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
     * Property sId maps to wire key "sid"; the Kotlin name may change, the annotation value must
     * not.
     */
    data class Payload (

        @SerializedName("sid")

        var sId: String?,

        @SerializedName("reAttempt")

        var reAttempt: String?

    )

}
