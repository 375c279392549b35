package spice.mudra.aob_for_distributor

import android.content.Context
import android.widget.Toast

/** Toast helper of the AOB distributor screens. */
object Utils {
    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration).show()
    }
}
