/*
 * Holds the string fields Gson reads from a panDetails JSON object, mapping snake_case keys such
 * as doc_id and doc_xml to camelCase properties.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a key missing from the JSON can leave one of these non-null
 * properties null at runtime.
 */
data class PanDetails(
    @SerializedName("adharseeded")
    val adharseeded: String,
    @SerializedName("doc_id")
    val docId: String,
    @SerializedName("doc_xml")
    val docXml: String,
    @SerializedName("fname")
    val fname: String,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("issuedate")
    val issuedate: String,
    @SerializedName("lname")
    val lname: String,
    @SerializedName("mname")
    val mname: String,
    @SerializedName("salutation")
    val salutation: String,
    @SerializedName("status")
    val status: String
)
