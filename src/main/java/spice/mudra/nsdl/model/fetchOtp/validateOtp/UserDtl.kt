/*
 * Holds one customer record that Gson decodes from a JSON object, with each property bound by
 * @SerializedName to its JSON key, so a Kotlin name such as accountStatus can differ from its key,
 * account_status. Keys missing from the annotations are ignored. Properties typed Any take
 * whatever JSON value arrives: a string, a Double for a number, a Boolean, a map for an object or
 * a list for an array.
 */
package spice.mudra.nsdl.model.fetchOtp.validateOtp

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection rather than through this constructor, so a key absent from
 * the JSON leaves its property null even where the type is non-null. custrecId is a Double, so a
 * JSON value of 1024 reads back as 1024.0.
 */
data class UserDtl(
    @SerializedName("aadhaarno")
    val aadhaarno: String,
    @SerializedName("account_status")
    val accountStatus: Any,
    @SerializedName("accountno")
    val accountno: Any,
    @SerializedName("acnt_prod_code")
    val acntProdCode: Any,
    @SerializedName("acnt_prod_name")
    val acntProdName: Any,
    @SerializedName("allowed_account_code")
    val allowedAccountCode: Any,
    @SerializedName("bank_id")
    val bankId: String,
    @SerializedName("cif")
    val cif: Any,
    @SerializedName("cod_acct_stat")
    val codAcctStat: Any,
    @SerializedName("cust_catcode")
    val custCatcode: String,
    @SerializedName("cust_name")
    val custName: String,
    @SerializedName("cust_name_f")
    val custNameF: String,
    @SerializedName("cust_name_l")
    val custNameL: String,
    @SerializedName("cust_name_m")
    val custNameM: Any,
    @SerializedName("custrec_id")
    val custrecId: Double,
    @SerializedName("custstatus")
    val custstatus: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("emailid")
    val emailid: String,
    @SerializedName("esign_flg")
    val esignFlg: String,
    @SerializedName("facematch")
    val facematch: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("ifsc_code")
    val ifscCode: String,
    @SerializedName("jiffy_flg")
    val jiffyFlg: Any,
    @SerializedName("kyc_cust_status")
    val kycCustStatus: String,
    @SerializedName("kyc_status")
    val kycStatus: String,
    @SerializedName("kyctype")
    val kyctype: String,
    @SerializedName("mobileno")
    val mobileno: String,
    @SerializedName("nbfc_flg")
    val nbfcFlg: String,
    @SerializedName("panno")
    val panno: String,
    @SerializedName("salutation")
    val salutation: String,
    @SerializedName("sokin_flg")
    val sokinFlg: Any,
    @SerializedName("userid")
    val userid: String,
    @SerializedName("useridstatus")
    val useridstatus: String,
    @SerializedName("username")
    val username: String
)
