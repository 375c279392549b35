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

    var rs: String?,

    /**
     * On a refused validation, both true means the customer is registered with another BC and
     * may be moved to this one (the OTP screen answers its caller with result 1001).
     */
    @SerializedName("isNewBC")
    var isNewBC: Boolean = false,

    @SerializedName("isExistingBC")
    var isExistingBC: Boolean = false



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
