package spice.mudra.aob_for_distributor

import android.content.Context
import android.widget.Toast

/** Shared helpers of the AOB distributor screens. */
object Common {
    @JvmStatic
    fun showToast(message: String?, context: Context?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
