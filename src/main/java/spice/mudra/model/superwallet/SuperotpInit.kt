package spice.mudra.model.superwallet

/**
 * Reply to the super-wallet transfer OTP request: rt (status), msg and the txnId that the OTP
 * check sends back. It has the shape of tr, which this name stands for.
 */
typealias SuperotpInit = tr
