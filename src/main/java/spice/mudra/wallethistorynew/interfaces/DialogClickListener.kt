package spice.mudra.wallethistorynew.interfaces

/**
 * Callback for a filter choice made in a dialog, passing its code, value and input type.
 */
interface DialogClickListener {
    fun onDialogClick(filterCode: String, filterValue: String, filterInputType: String)
}
