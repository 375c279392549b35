package spice.mudra.addtools

/**
 * A tap on a row of a history list (the wallet, UPI collection and UPI cash-withdrawal
 * histories): the row's position.
 */
interface CallBackClick {
    fun onClickListener(position: Int)
}
