/*
 * History page response where every field is non-null and both balances are held as strings.
 */
package spice.mudra.wallethistorynew.model

data class NewHistoryResponse(
    val code: String,
    val message: String,
    val paginationDetails: PaginationDetails,
    val status: String,
    val currentBalance: String,
    val withdrawableBalance: String,
    val transactionsList: List<Transactions>
)
