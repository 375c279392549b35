/*
 * Ends the bank deposit flow. It records a bank deposit success event on the hosting
 * WalletRevampActivity, then dismisses the transaction dialog, then finishes the activity.
 */
package spice.mudra.wallethistorynew.fragment

import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.dialogs.FtrTransactionDialog
import spice.mudra.wallethistorynew.activity.WalletRevampActivity

internal class BankDepositAttachObserverCallback(private val fragment: BankDepositFragment,
                                                private val builder: FtrTransactionDialog)
    : (Boolean?) -> Unit {
    /**
     * The result value is never read. If mContext is not a WalletRevampActivity, the cast throws
     * before the dialog is dismissed, and the exception is only logged.
     */
    override fun invoke(result: Boolean?) {

        try {
            (fragment.mContext as WalletRevampActivity).setTransEvent(
                "Bank Deposit",0F, fragment.resources.getString(R.string.success_tag),"")
            builder.dismiss()
            (fragment.mContext as WalletRevampActivity).finish()
        }catch (e:Exception)
        {
            try {
                Crashlytics.logException(e)
            }catch (e:Exception)
            {
                Crashlytics.logException(e)
            }
        }

    }
}
