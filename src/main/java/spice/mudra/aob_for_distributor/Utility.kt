package spice.mudra.aob_for_distributor

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.crashlytics.android.Crashlytics
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse

/**
 * Screen helpers of the employee transaction-detail screen: turns a detail response into the
 * key/value data the layout is bound to, and shows or hides one shared progress dialog.
 */
class Utility private constructor() {

    private var progressDialog: ProgressDialogFragment? = null

    /**
     * The detail payload as field name to value, with the product name and transaction id the
     * screen was opened for. Null when there is no response.
     */
    fun walletHistoryUIData(
        productName: String?, response: WalletHistoryDetailResponse?, transactionId: String?, moshiUtils: MoshiUtils
    ): Map<String, Any?>? {
        if (response == null) return null
        return try {
            val uiData = LinkedHashMap<String, Any?>(moshiUtils.toMap(response.walletHistoryDetailPayload))
            uiData["productName"] = productName
            uiData["transactionId"] = transactionId
            uiData
        } catch (e: Exception) {
            Crashlytics.logException(e)
            null
        }
    }

    fun showProgressBar(activity: FragmentActivity, fragmentManager: FragmentManager): DialogFragment? {
        return try {
            hideProgressBar()
            val dialog = ProgressDialogFragment()
            dialog.show(fragmentManager, ProgressDialogFragment::class.java.simpleName)
            progressDialog = dialog
            dialog
        } catch (e: Exception) {
            Crashlytics.logException(e)
            null
        }
    }

    fun hideProgressBar() {
        try {
            progressDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        progressDialog = null
    }

    class ProgressDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext())
            dialog.setContentView(ProgressBar(requireContext()))
            return dialog
        }
    }

    companion object {
        private val lazyInstance: Utility by lazy { Utility() }

        @JvmStatic
        fun getInstance(): Utility = lazyInstance
    }
}
