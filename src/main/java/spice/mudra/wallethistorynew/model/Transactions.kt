/*
 * Holds one transaction record (amounts, commission, dates, type and settlement details), with
 * every value kept as text.
 */
package spice.mudra.wallethistorynew.model

/**
 * All fields are non-null Strings, so amounts and dates must be parsed before arithmetic or
 * sorting.
 */
data class Transactions(
    val commission: String,
    val sender: String,
    val settlementAmount: String,
    val settlementMode: String,
    val settlementStatus: String,
    val settlementUTRNumber: String,
    val transactionAmount: String,
    val transactionDate: String,
    val transactionReferenceNumber: String,
    val transactionSubType: String,
    val transactionType: String
)
