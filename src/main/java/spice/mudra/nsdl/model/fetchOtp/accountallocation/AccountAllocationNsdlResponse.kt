/*
 * Gson-mapped result of an account allocation, carrying the account number, branch, IFSC, customer
 * name and id, amount, date, account type, mobile number, Aadhaar seeding flag, response code and
 * message, all as strings. Gson fills these by reflection, so a key missing from the JSON can
 * leave a non-null-typed property holding null.
 */
package spice.mudra.nsdl.model.fetchOtp.accountallocation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountAllocationNsdlResponse(
    @SerializedName("accountno")
    val accountno: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("branch")
    val branch: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("ifscCode")
    val ifscCode: String,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("trasactionDate")
    val trasactionDate: String,
    @SerializedName("acountType")
    val acountType: String,
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("aadhaarSeedingEnabled")
    val aadhaarSeedingEnabled : String
): Serializable
