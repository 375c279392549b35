package spice.mudra.LockDown

/**
 * Callback of the linked customer list (LinkCustomerAdapter): a customer row asks to add or edit
 * the customer's name.
 */
interface LinkedCustomer {
    fun onLinkedCustomerListener(position: Int, customerId: String?, name: String?)
}
