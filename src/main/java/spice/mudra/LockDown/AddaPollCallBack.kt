package spice.mudra.LockDown

/**
 * A tap on a row of a list (a poll option, a form step, a bank): the row reports only its
 * position, and the implementing screen reads the item back from its own list.
 */
interface AddaPollCallBack {
    fun onAddaPollItemClickListener(position: Int)
}
