package spice.mudra.newbank.models

/**
 * One bank of the add-account bank picker. Rows are built from the bank master (name, IIN, logo,
 * nick name, enabled flag) or from the popular-bank list (name and IFSC prefix); the picker also
 * adds marker rows whose logo is "popular" (the popular-banks header) or "zzzxxxx" (the loading
 * row).
 */
class BankList {
    var bankName: String = ""
    var bankID: String = ""
    var bankCode: String = ""
    var logo: String = ""
    var nickName: String = ""
    @get:JvmName("getIsEnabled") @set:JvmName("setIsEnabled")
    var isEnabled: String = ""
}
