/*
 * Holds a response with a nullable list of pending-verification entries plus rc, rd, rs and eof
 * strings. Each entry carries lead, contact, photo, status and workspace location data.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelPendingVerificationsList(val payLoad: ArrayList<PayLoad>?,
                                         val rc : String?,
                                         val rd : String?,
                                         val rs : String?,
                                         val eof : String?){


    /**
     * Every property here is nullable, and latitude and longitude are strings, so callers must
     * parse them and handle null or non-numeric values.
     */
    @Keep
    data class PayLoad(val requestTime : String?,
                       val status : String?,
                       val name: String?,
                       val remarks : String?,
                       val profilePhoto : String?,
                       val leadId : String?,
                       val workspaceLat : String?,
                       val workspaceLong : String?,
                       val mobileNo : String?,
                       val workspaceLocation : String?,
                       val aobFlag: String?)
}
