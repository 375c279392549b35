package spice.mudra.aob_for_distributor

import android.app.Activity
import android.content.Intent
import spice.mudra.aob_for_distributor.fragments.EMPNewHistoryFragment

// Returns the cancelled transaction to the caller and marks the history list for refresh.
internal class EmpNewTransactionHistoryDetailCancel(private val detail: EmpNewTransactionHistoryDetail) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        // Position and id let the caller locate and update the cancelled row.
        intent.putExtra("position", detail.position)
        intent.putExtra("transactionID", detail.transactionID)
        intent.putExtra("type", "cancel")
        detail.setResult(Activity.RESULT_OK, intent)
        // Set before finishing so the history list reloads when shown again.
        EMPNewHistoryFragment.needRefresh = true
        detail.finish()
    }
}
