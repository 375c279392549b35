/*
 * Gson-mapped response holding two udf strings and rc, rd and rs status strings, with every field
 * nullable.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class DmtBankIssueModel(

    @SerializedName("udf1")
    var udf1: String?,
    @SerializedName("udf2")
    var udf2: String?,

    @SerializedName("rc")
    var rc: String?,
    @SerializedName("rd")
    var rd: String?,
    @SerializedName("rs")
    var rs: String?
)
