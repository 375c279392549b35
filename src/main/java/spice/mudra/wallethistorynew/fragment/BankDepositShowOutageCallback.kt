/*
 * Closes the bank outage dialog when invoked, whatever the Boolean result is, and logs any
 * exception thrown while dismissing it.
 */
package spice.mudra.wallethistorynew.fragment

import com.crashlytics.android.Crashlytics
import spice.mudra.utils.dialogs.BankDownDialog

internal class BankDepositShowOutageCallback(private val dialog: BankDownDialog) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        try {
            dialog.dismiss()
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }

    }
}
