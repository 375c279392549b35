package spice.mudra.dmt2_0.dmtconstants

/**
 * Bank categories of the DMT bank list: [type] is the value of a bank's `bct` field and of the
 * bank-list request's `bcType`. A = all banks, G = gramin (regional rural) banks.
 */
enum class BankTypes(val type: String) {
    A("A"),
    G("G")
}
