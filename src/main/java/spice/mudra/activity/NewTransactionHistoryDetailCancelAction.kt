/*
 * Closes the transaction detail screen with RESULT_OK and an intent carrying its position,
 * transaction ID and type "cancel". Invoking this object as a function runs the same steps.
 */
package spice.mudra.activity

import android.app.Activity
import android.content.Intent

class NewTransactionHistoryDetailCancelAction(private val detail: NewTransactionHistoryDetail) : () -> Unit {

    override fun invoke() {
        performCancel()
    }

    fun performCancel() {
        val resultIntent = Intent()
        resultIntent.putExtra("position", detail.position)
        resultIntent.putExtra("transactionID", detail.transactionID)
        resultIntent.putExtra("type", "cancel")
        detail.setResult(Activity.RESULT_OK, resultIntent)
        detail.finish()
    }
}
