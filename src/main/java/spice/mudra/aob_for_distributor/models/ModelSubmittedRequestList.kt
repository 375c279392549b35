/*
 * Holds a response with a nullable list of submitted-request entries plus rc, rd, rs and eof
 * strings.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelSubmittedRequestList(val payLoad: ArrayList<PayLoad>?,
                                     val rc: String?,
                                     val rd: String?,
                                     val rs: String?,
                                     val eof: String?){


    /**
     * Each entry carries lead, name, photo, remarks, status, stsClr and request time, all nullable
     * strings, so readers must handle missing values.
     */
    @Keep
    data class PayLoad(val leadId: String?,
                       val name : String?,
                       val profilePhoto : String?,
                       val remarks : String?,
                       val stsClr : String?,
                       val requestTime: String?,
                       val status: String?)
}
