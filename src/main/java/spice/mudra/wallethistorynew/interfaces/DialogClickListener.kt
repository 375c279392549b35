package spice.mudra.wallethistorynew.interfaces

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics

/**
 * Callback for a filter choice made in a dialog, passing its code, value and input type.
 */
interface DialogClickListener {
    fun onDialogClick(filterCode: String, filterValue: String, filterInputType: String)
}

/**
 * Keeps a host fragment that is the listener by reference in a dialog's arguments, so that the
 * dialog, restored, finds the restored host again with [restoredListener].
 */
fun Bundle.keepListenerHost(listener: DialogClickListener) {
    (listener as? Fragment)?.takeIf { it.isAdded }
        ?.let { it.parentFragmentManager.putFragment(this, "listener", it) }
}

/**
 * For a restored dialog: the host fragment kept by [keepListenerHost], else the host activity,
 * when it is a listener.
 */
fun DialogFragment.restoredListener(context: Context): DialogClickListener? =
    try {
        arguments?.let { parentFragmentManager.getFragment(it, "listener") } as? DialogClickListener
            ?: context as? DialogClickListener
    } catch (e: Exception) {
        Crashlytics.logException(e)
        null
    }
