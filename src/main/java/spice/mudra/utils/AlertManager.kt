/*
 * Builds and shows modal alert dialogs for activities, fragments and plain contexts, mostly with
 * the MaterialDialog library and once with an AppCompat AlertDialog. Nearly every function follows
 * one path: build the dialog with a message that falls back to the something_wrong string when
 * blank, wire the button handlers to the caller's listener, block dismissal by outside taps, add a
 * title only under a per-function rule, then show it. Most failures are caught and logged to
 * Crashlytics instead of reaching the caller. Many Context forms retry show after a
 * BadTokenException, but only when the receiver is an Activity that is not finishing.
 * printerDialog and simpleDialog return an unshown dialog for the caller to show, and the
 * functions at the end let callers pass the context or fragment as an ordinary first argument.
 */
package spice.mudra.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.crashlytics.android.Crashlytics

import java.lang.ref.WeakReference

import `in`.calnoria.R
import spice.mudra.activity.LoginActivity
import spice.mudra.application.MudraApplication

/**
 * Two-button confirm on a possibly null context: OK reports true and Cancel reports false to
 * listener. Both cancelable and cancelOnTouchOutside are false, so back presses and outside taps
 * cannot close it, and listener runs only from a button. With a null receiver no dialog is built,
 * nothing is shown and listener is never called.
 */
fun Context?.showAlertDialog(title: String?, message: String? , positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        // mContext is null only when the receiver is null; in that case dialog stays null and
        // every later step does nothing.
        val mContext = WeakReference(this).get()
        var dialog: MaterialDialog? = null
        if(mContext!=null){
            // The message falls back to the something_wrong string when it is null, empty or
            // whitespace only, so the body is never left empty.
            dialog = MaterialDialog(mContext)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .positiveButton(text = positiveTxt) {
                    listener(true)
                }
                .negativeButton(text = NegativeTxt) {
                    listener(false)
                }
                .cancelOnTouchOutside(false)
                .cancelable(false)

        }
        // The title is added only when it holds visible text; for example null, "" and "   " all
        // leave the dialog without a title.
        if(!title.isNullOrBlank()){
            dialog?.title(text = title)
        }
        if(dialog!=null) {
            try {
                dialog?.show()
            }catch (ex: WindowManager.BadTokenException){
                // Reached only after the first show failed with BadTokenException. A second show
                // is tried only when the receiver is an Activity that is not finishing, and a
                // failure of that attempt is logged rather than thrown.
                try {
                    var actvity: Activity? = null
                    // A non-Activity context, such as an application context, leaves actvity null,
                    // so no second show is tried and the dialog is dropped.
                    if(this is Activity)
                        actvity= this
                    if(actvity!=null&&!actvity.isFinishing)
                        dialog?.show()
                }catch (ex1: Exception){
                    Crashlytics.logException(ex1)
                }
            }
        }
    }catch (ex: Exception){
        // Any other failure while building or showing is logged and the call returns normally, so
        // callers get no signal that nothing appeared.
        Crashlytics.logException(ex)
    }
}
/**
 * One-button notice on a possibly null context whose OK handler runs no caller code. Only outside
 * taps are disabled here; cancelable(false) is not set, so unlike the listener overloads the back
 * button can still close it.
 */
fun Context?.showAlertDialog(title: String?, message: String?){
    try {
        val mContext = WeakReference(this).get()
        var dialog: MaterialDialog? = null
        if(mContext!=null){
            dialog = MaterialDialog(mContext)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .positiveButton(res = R.string.ok) {
                }
                .cancelOnTouchOutside(false)
        }
        if(!title.isNullOrBlank()){
            dialog?.title(text = title)
        }
        if(dialog!=null) {
            try {
                dialog?.show()
            }catch (ex: WindowManager.BadTokenException){
                try {
                    var actvity: Activity? = null
                    if(this is Activity)
                        actvity= this
                    if(actvity!=null&&!actvity.isFinishing)
                        dialog?.show()
                }catch (ex1: Exception){
                    Crashlytics.logException(ex1)
                }
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * One-button notice that calls listener when OK is pressed. With cancelable and
 * cancelOnTouchOutside both false, a user can close it only through OK, and pressing OK always
 * runs listener.
 */
fun Context?.showAlertDialog(title: String?, message: String?,listener : () -> Unit){
    try {
        val mContext = WeakReference(this).get()
        var dialog: MaterialDialog? = null
        if(mContext!=null){
            dialog = MaterialDialog(mContext)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .positiveButton(res = R.string.ok) {
                    listener()
                }
                .cancelOnTouchOutside(false)
                .cancelable(false)
        }
        if(!title.isNullOrBlank()){
            dialog?.title(text = title)
        }
        if(dialog!=null) {
            try {
                dialog?.show()
            }catch (ex: WindowManager.BadTokenException){
                try {
                    var actvity: Activity? = null
                    if(this is Activity)
                        actvity= this
                    if(actvity!=null&&!actvity.isFinishing)
                        dialog?.show()
                }catch (ex1: Exception){
                    Crashlytics.logException(ex1)
                }
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Three-button variant: the neutral button has an empty handler, OK reports true, and the negative
 * button reports false and then dismisses the dialog itself. The receiver is passed straight to
 * MaterialDialog, and a null receiver still yields no dialog.
 */
fun Context?.showAlertDialog(title: String?, message: String?,neutralText: String?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        var dialog :MaterialDialog? = null
        if(this!=null){
           dialog = MaterialDialog(this)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .neutralButton (text = neutralText){

                }
                .positiveButton(text = positiveTxt) {
                    listener(true)
                }
                .negativeButton(text = NegativeTxt) {
                    listener(false)
                    // Called only after listener(false) returns, so anything the listener does
                    // runs while this dialog is still showing.
                    it.dismiss()
                }
                .cancelOnTouchOutside(false)
                .cancelable(false)
        }
        if(!title.isNullOrBlank()){
            dialog?.title(text = title)
        }
        if(dialog!=null) {
            try {
                dialog?.show()
            }catch (ex: WindowManager.BadTokenException){
                try {
                    var actvity: Activity? = null
                    if(this is Activity)
                        actvity= this
                    if(actvity!=null&&!actvity.isFinishing)
                        dialog?.show()
                }catch (ex1: Exception){
                    Crashlytics.logException(ex1)
                }
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Non-null receiver with a single button whose text the caller chooses; the button has no handler,
 * so pressing it runs no caller code.
 */
fun Context.showAlertDialog(title: String?, message: String?,positiveTxt: String ="Ok"){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .positiveButton(text = positiveTxt)
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog?.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                // The cast throws ClassCastException for a non-Activity context; the inner catch
                // logs it, so for such contexts a failed first show is never retried.
                if(!(this as Activity).isFinishing)
                    dialog?.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Same two-button confirm as the first overload but with a Spannable message, so styled text keeps
 * its spans. The receiver must be non-null, and the negative button dismisses after reporting
 * false.
 */
fun Context.showAlertDialog(title: String?, message: Spannable?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .positiveButton(text = positiveTxt) {
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                listener(false)
                it.dismiss()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Styled single-button notice: the Spanned message keeps its formatting and OK calls listener.
 * Back and outside taps are disabled, so OK is the only user action that closes it.
 */
fun Context.showSpannedAlertDialog(title: String?, message: Spanned?, positiveTxt: String ="Ok",listener : () -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .cancelable(false)
            .positiveButton(text = positiveTxt){
                listener()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Takes the context as a parameter instead of a receiver and has no BadTokenException retry. Any
 * failure from show, including a bad window token, goes straight to the outer catch and is logged.
 */
fun showClassAlertDialog(context: Context,
    title: String?, message: String?,listener : () -> Unit){
    try {
        val dialog = MaterialDialog(context)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .cancelable(false)
            .positiveButton(res = R.string.ok){
                listener()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        dialog.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Notice whose OK handler is empty; unlike the two-argument Context? form it is non-cancelable, so
 * back and outside taps cannot close it.
 */
fun Context.showDismissAlertDialog(title: String?, message: String?){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .cancelable(false)
            .positiveButton(res = R.string.ok){
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
fun Context.showDismissAlertDialog(title: String?, message: String?,listener : () -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .cancelable(false)
            .positiveButton(res = R.string.ok){
                // Dismissal comes before listener, so a listener that opens another dialog or
                // leaves the screen does so after this dialog is already closed.
                it.dismiss()
                listener()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Fragment form of the plain notice, and a null fragment does nothing. requireContext throws
 * IllegalStateException when the fragment is not attached; the outer catch logs that and nothing
 * is shown.
 */
fun Fragment?.showAlertDialog(title: String?, message: String?){
    if(this!=null) {
        try {
            val context = requireContext()
            val dialog = MaterialDialog(context)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .positiveButton(res = R.string.ok) {
                }
                .cancelOnTouchOutside(false)
                .cancelable(false)
            if(!title.isNullOrBlank()){
                dialog.title(text = title)
            }
            try {
                dialog.show()
            }catch (ex: WindowManager.BadTokenException){
                try {
                    // The retry checks the host activity, so a finishing host skips the second
                    // show. requireActivity throws if the fragment has since been detached, and
                    // that exception is logged.
                    if(!this.requireActivity().isFinishing)
                        dialog.show()
                }catch (ex1: Exception){
                    Crashlytics.logException(ex1)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }
}
/**
 * Single-button fragment notice. A null fragment short-circuits the safe-call chain so nothing
 * happens, and an unattached fragment makes requireContext throw into the catch. No
 * BadTokenException retry is made here.
 */
fun Fragment?.showAlertDialog(title: String?, message: String?,listener : () -> Unit){
    try {
        this?.requireContext()?.let{ context ->
            val dialog = MaterialDialog(context)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .positiveButton(res = R.string.ok, click = {listener()})
                .cancelOnTouchOutside(false)
                .cancelable(false)
            if(!title.isNullOrBlank()){
                dialog.title(text = title)
            }
            dialog.show()
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Two-button confirm on a non-null fragment, reporting true for OK and false for Cancel. The
 * context comes from requireContext, so the fragment must be attached when this is called, and a
 * failed show is only logged.
 */
fun Fragment.showAlertDialog(title: String?, message: String?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this.requireContext())
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .positiveButton(text = positiveTxt) {
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        dialog.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Both texts are Spanned, but only the message keeps its styling.
 */
fun Fragment.showAlertDialog(title: Spanned?, message: Spanned?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this.requireContext())
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .positiveButton(text = positiveTxt) {
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            // toString flattens the title, so a title with a bold span, for example, shows as
            // plain text.
            dialog.title(text = title.toString())
        }
        dialog.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Dialog whose only button is negative: it dismisses and then reports false, so listener is never
 * called with true. The message is non-null and is replaced only when it is blank.
 */
fun Context.showAlertDialog(title: String?, message: Spanned, NegativeTxt: String ="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isBlank()) appString(R.string.something_wrong) else message)
            .negativeButton(text = NegativeTxt) {
                it.dismiss()
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        // The nested check still sets a title that is blank but not empty, so a title is skipped
        // only when null or empty: "  " is set as a whitespace title, while "" and null are
        // skipped.
        if(title.isNullOrBlank()){
            if(!title.isNullOrEmpty()) {
                dialog.title(text = title)
            }
        }else{
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Fragment twin of the negative-only Spanned dialog; it has no BadTokenException retry, so a
 * failed show is only logged.
 */
fun Fragment.showAlertDialog(title: String?, message: Spanned, NegativeTxt: String ="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this.requireContext())
            .message(text = if (message.isBlank()) appString(R.string.something_wrong) else message)
            .negativeButton(text = NegativeTxt) {
                it.dismiss()
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        // Same title rule as the Context form: only null or empty titles are skipped.
        if(title.isNullOrBlank()){
            if(!title.isNullOrEmpty()) {
                dialog.title(text = title)
            }
        }else{
            dialog.title(text = title)
        }

        dialog.show()

    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Spanned? counterpart of the first confirm dialog, on a non-null context. Both buttons report to
 * listener, and neither handler calls dismiss itself.
 */
fun Context.showAlertDialog(title: String?, message: Spanned?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .positiveButton(text = positiveTxt) {
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Plain-String version of the negative-only dialog. The message parameter is non-null, so null
 * cannot be passed, and a blank message is replaced by the something_wrong text.
 */
fun Context.showAlertDialog(title: String?, message: String, NegativeTxt: String ="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isBlank()) appString(R.string.something_wrong) else message)
            .negativeButton(text = NegativeTxt) {
                it.dismiss()
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        // A whitespace-only title passes the inner check and is set; only null or empty titles are
        // left out.
        if(title.isNullOrBlank()){
            if(!title.isNullOrEmpty()) {
                dialog.title(text = title)
            }
        }else{
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Blocking notice whose OK finishes the receiver Activity. A null receiver shows nothing, and a
 * failed show has no BadTokenException retry; it goes straight to the outer catch.
 */
fun Context?.showAlertDialogFinish(title: String?, message: String?){
    try {
        var dialog: MaterialDialog? = null
        if(this!=null){
            dialog = MaterialDialog(this)
                .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
                .positiveButton(res = R.string.ok) {
                    // With a non-Activity context the cast throws ClassCastException, which is
                    // logged, and nothing is finished.
                    try {
                        (this@showAlertDialogFinish as Activity).finish()
                    }catch (ex: Exception){
                        Crashlytics.logException(ex)
                    }
                }
                .cancelable(false)
                .cancelOnTouchOutside(false)

        }
        if(!title.isNullOrBlank()){
            dialog?.title(text = title)
        }
        dialog?.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * The neutral button gets the given label but no handler, so only OK reaches listener. Back and
 * outside taps are both disabled.
 */
fun Context.showNeutralAlertDialog(title: String?, message: String?,neutralText: String?,listener : () -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .neutralButton(text = neutralText)
            .positiveButton(res = R.string.ok){
                listener()
            }

            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Fragment twin of the neutral dialog, built from requireContext. The fragment must be attached,
 * and a failed show is only logged, without a retry.
 */
fun Fragment.showNeutralAlertDialog(title: String?, message: String?,neutralText: String?,listener : () -> Unit){
    try {
        val dialog = MaterialDialog(this.requireContext())
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .neutralButton(text = neutralText)
            .positiveButton(res = R.string.ok){
                listener()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        dialog.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Neutral button without a handler plus a negative button labelled with the save_exit string,
 * whose press calls listener; there is no positive button.
 */
fun Context.showNeutralWithNegativeAlertDialog(title: String?, message: String?,neutralText: String?,listener : () -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .neutralButton(text = neutralText)
            .negativeButton(res = R.string.save_exit){
                listener()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .cancelable(false)
        // As in the other nested checks, a whitespace-only title is still set; only null or empty
        // titles are skipped.
        if(title.isNullOrBlank()){
            if(!title.isNullOrEmpty()) {
                dialog.title(text = title)
            }
        }else{
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Single-choice list dialog that hands the chosen entry back as a String. The callback dismisses
 * the dialog and then passes items[index].toString(), so any styling on a CharSequence item is
 * dropped.
 */
fun Context.showAlertForList(title: String?, items:List<CharSequence>,listener : (content:String) -> Unit){
    try {
        val dialog = MaterialDialog(this)

        // The lambda's dialog parameter shadows the outer val of the same name.
        dialog.listItemsSingleChoice(items = items) { dialog, index, item ->
            try {
                // A failure inside the selection callback, including one thrown by listener, is
                // logged here and not propagated.
                dialog.dismiss()
                listener(items[index].toString())
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
        }
        // Applied after the list is attached; back presses and outside taps cannot close the
        // dialog.
        dialog.cancelable(false)
            .cancelOnTouchOutside(false)
        // A title of spaces only is still set; null or empty titles are skipped.
        if(title.isNullOrBlank()) {
            if(!title.isNullOrEmpty()) {
                dialog.title(text = title)
            }
        }else{
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Custom-layout confirm: integer is the layout resource passed to customView. That layout must
 * contain TextViews with ids tvPermission and tvPermissionDesc, which receive title and message in
 * place of the dialog's own title and body. Positive dismisses and reports true; negative
 * dismisses and reports false.
 */
fun Context.showPermissionDialogWithoutProceed(title: String?, message: String?, positiveTxt: String ="Proceed", NegativeTxt: String="Exit", integer: Int?, listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .positiveButton(text = positiveTxt) {
                it.dismiss()
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                it.dismiss()
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        dialog.customView(viewRes = integer)
        // If the layout lacks either id, findViewById returns null and the cast throws, so nothing
        // is shown and the error is logged.
        val tvPermission = dialog.findViewById<View>(R.id.tvPermission) as TextView
        val tvPermisionDec = dialog.findViewById<View>(R.id.tvPermissionDesc) as TextView

        tvPermission.text = title
        tvPermisionDec.text = message

        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Fragment twin of the custom-layout confirm. It needs an attached fragment, and a failed show is
 * logged without the BadTokenException retry.
 */
fun Fragment.showPermissionDialogWithoutProceed(title: String?, message: String?, positiveTxt: String ="Proceed", NegativeTxt: String="Exit", integer: Int?, listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this.requireContext())
            .positiveButton(text = positiveTxt) {
                it.dismiss()
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                it.dismiss()
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        dialog.customView(viewRes = integer)

        val tvPermission = dialog.findViewById<View>(R.id.tvPermission) as TextView
        val tvPermisionDec = dialog.findViewById<View>(R.id.tvPermissionDesc) as TextView

        tvPermission.text = title
        tvPermisionDec.text = message

        dialog.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}
/**
 * Face-scan download prompt built with an AppCompat AlertDialog over a custom layout. btnAddMore
 * closes the dialog and opens the store listing for pckName, and btnCancel only closes it. Only
 * the analytics call and the click handling are wrapped in try, so an exception from inflating,
 * sizing or showing the dialog reaches the caller.
 */
fun Activity.showPlayStoreForFaceAuth(pckName: String) {
    try {
        // A failure in the analytics call is logged and does not stop the dialog from being built
        // and shown.
        MudraApplication.setGoogleEvent("Face Scan popup for rd service download", "Clicked",
            "Face Scan popup for rd service download"
        )
    } catch (ex: Exception) {
        Crashlytics.logException(ex)
    }
    val builder1 = AlertDialog.Builder(this)
    val inflater = layoutInflater
    val dailogview = inflater.inflate(R.layout.dialog_face_scan_in_aeps_rd_popup, null)

    builder1.setView(dailogview)
    builder1.setCancelable(false)

    val playStore = dailogview.findViewById<TextView>(R.id.btnAddMore)
    val tvCancel = dailogview.findViewById<TextView>(R.id.btnCancel)

    val dialog = builder1.create()

    val displayMetrics = this.resources.displayMetrics
    val width = displayMetrics.widthPixels
    val percentage = 90

    // The window width is 90 percent of the screen width in pixels: on a 1080 px wide display, 90
    // / 100 * 1080 gives 972 px. The height wraps the content.
    dialog.window?.setLayout(
        (percentage.toFloat() / 100 * width).toInt(),
        WindowManager.LayoutParams.WRAP_CONTENT
    )
    // A transparent window background means the inflated layout's own background is what appears
    // around the content.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialog.show()

    playStore.setOnClickListener {
        try {
            dialog.dismiss()
            try {
                // The market scheme is tried first. If starting it throws, for example
                // ActivityNotFoundException when nothing handles that scheme, the https listing
                // URL is opened instead and the first error is logged.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$pckName")
                    )
                )
            } catch (anfe: Exception) {
                // This fallback has no try of its own; if it also fails, the outer catch logs the
                // error and no store page opens.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$pckName")
                    )
                )
                Crashlytics.logException(anfe)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    tvCancel.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * Two-button confirm with a Spanned message whose window is stretched horizontally and offset
 * before showing. OK reports true, and Cancel reports false and then dismisses.
 */
fun Context.showCustomAlertDialog(title: String?, message: Spanned?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .positiveButton(text = positiveTxt){
                listener(true)
        }
            .negativeButton(text = NegativeTxt){
                listener(false)
                it.dismiss()
            }
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        try {
            try {
                // Window changes sit in their own try, so a null window, which makes window!!
                // throw, only skips the positioning and the dialog is still shown.
                dialog.window?.setGravity(Gravity.FILL_HORIZONTAL)
                val windowParams: WindowManager.LayoutParams = dialog.window!!.attributes
                // x and y are offsets of 20 pixels set on the window attributes; their effect is
                // measured from the gravity set above.
                windowParams.x = 20
                windowParams.y = 20
                dialog.window?.attributes = windowParams
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Builds the same two-button confirm but returns it unshown, so the caller decides when to show
 * and dismiss it. It returns null only when building fails, after logging the error.
 */
fun Context.printerDialog(title: String?, message: String?, positiveTxt: String ="Ok", NegativeTxt: String="Cancel",listener : (isOkClicked: Boolean) -> Unit): MaterialDialog? {
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .positiveButton(text = positiveTxt) {
                listener(true)
            }
            .negativeButton(text = NegativeTxt) {
                listener(false)
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }
        return dialog
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
    return null
}

/**
 * Builds an unshown message dialog with no buttons that back and outside taps cannot close. The
 * caller must keep the returned reference and dismiss it in code. Null is returned only if
 * building fails.
 */
fun Context.simpleDialog(title: String?, message: String?): MaterialDialog? {
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(R.string.something_wrong) else message)
            .cancelOnTouchOutside(false)
            .cancelable(false)
        // A title of spaces only passes the inner check and is set; null or empty titles are
        // skipped.
        if(title.isNullOrBlank()){
            if(!title.isNullOrEmpty()) {
                dialog.title(text = title)
            }
        }else{
            dialog.title(text = title)
        }
        return dialog
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
    return null
}

/**
 * Fragment notice whose OK, when logout is true, blanks two stored preference values, starts
 * LoginActivity in a fresh task and finishes the host activity. With logout false, OK does nothing
 * extra.
 */
fun Fragment.showAlertLogoutDialog(title: String?, message: String?,logout: Boolean){
    try {
        val dialog = MaterialDialog(this.requireContext())
            .message(text = if (message.isNullOrBlank()) appString(
                R.string.something_wrong) else message)
            .positiveButton(res = R.string.ok) {
                try {
                    if (logout) {
                        // Both preference writes use apply, which commits asynchronously, and they
                        // are issued before the activity switch starts.
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                            .putString(
                                "test_test",
                                ""
                            )
                            .apply()
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                            .putString(Constants.CSR_ID, "")
                            .apply()
                        // requireContext and requireActivity run at click time, so a fragment
                        // detached while the dialog was open throws here. The catch logs it, and
                        // the preferences may already have been blanked by then.
                        val intent = Intent(requireContext(), LoginActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK clears the existing task before
                        // LoginActivity starts, so back cannot return to the screens left behind.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        requireActivity().startActivity(intent)
                        requireActivity().finish()
                    }
                }catch (ex: Exception){
                    Crashlytics.logException(ex)
                }
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        if(!title.isNullOrBlank()){
            dialog.title(text = title)
        }

        dialog.show()
    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

/**
 * Context form of the logout notice. For the logout path to switch screens the receiver must be an
 * AppCompatActivity; otherwise the cast throws after both preferences have been blanked, and the
 * error is logged.
 */
fun Context.showAlertLogoutDialog(title: String?, message: String?,logout: Boolean){
    try {
        val dialog = MaterialDialog(this)
            .message(text = if (message.isNullOrBlank()) appString(
                R.string.something_wrong) else message)
            .positiveButton(res = R.string.ok) {
                try {
                    if (logout) {
                        PreferenceManager.getDefaultSharedPreferences(this@showAlertLogoutDialog).edit()
                            .putString(
                                "test_test",
                                ""
                            )
                            .apply()
                        PreferenceManager.getDefaultSharedPreferences(this@showAlertLogoutDialog).edit()
                            .putString(Constants.CSR_ID, "")
                            .apply()
                        val intent = Intent(this@showAlertLogoutDialog, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        (this@showAlertLogoutDialog as AppCompatActivity).startActivity(intent)
                        (this@showAlertLogoutDialog as AppCompatActivity).finish()
                    }
                }catch (ex: Exception){
                    Crashlytics.logException(ex)
                }
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
        // Empty branch: the title is set only when it has visible text.
        if(title.isNullOrBlank()){
        }else{
            dialog.title(text = title)
        }
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            try {
                if(!(this as Activity).isFinishing)
                    dialog.show()
            }catch (ex1: Exception){
                Crashlytics.logException(ex1)
            }
        }

    }catch (ex: Exception){
        Crashlytics.logException(ex)
    }
}

// The same dialogs called with the context (or fragment) as first argument, the form many Kotlin
// callers use; each hands over to the receiver form above.
@JvmName("showAlertDialogOn")
fun showAlertDialog(context: Context?, title: String?, message: String?) = context.showAlertDialog(title, message)

/**
 * Routes to the nullable-fragment notice, so a null fragment shows nothing.
 */
@JvmName("showAlertDialogOn")
fun showAlertDialog(fragment: Fragment?, title: String?, message: String?) = fragment.showAlertDialog(title, message)

/**
 * Resolves to the Context? form whose OK calls listener, so listener runs only after OK is
 * pressed.
 */
@JvmName("showAlertDialogOn")
fun showAlertDialog(context: Context?, title: String?, message: String?, listener: () -> Unit) = context.showAlertDialog(title, message, listener)

/**
 * Hands over to the nullable-fragment form with a listener, which skips everything when fragment
 * is null.
 */
@JvmName("showAlertDialogOn")
fun showAlertDialog(fragment: Fragment?, title: String?, message: String?, listener: () -> Unit) = fragment.showAlertDialog(title, message, listener)

/**
 * Shares its JVM name with the overloads above; the JVM tells them apart by parameter types, so
 * another function under this name with an identical type list would clash. A null context shows
 * nothing.
 */
@JvmName("showAlertDialogOn")
fun showAlertDialog(context: Context?, title: String?, message: String?, positiveTxt: String, NegativeTxt: String, listener: (isOkClicked: Boolean) -> Unit) =
    context.showAlertDialog(title, message, positiveTxt, NegativeTxt, listener)

/**
 * fragment is non-null here because the target has a non-null receiver, and it must be attached
 * since the target calls requireContext.
 */
@JvmName("showAlertDialogOn")
fun showAlertDialog(fragment: Fragment, title: String?, message: String?, positiveTxt: String, NegativeTxt: String, listener: (isOkClicked: Boolean) -> Unit) =
    fragment.showAlertDialog(title, message, positiveTxt, NegativeTxt, listener)

/**
 * Resolves to the fragment form with only a negative button, so listener only ever gets false.
 */
@JvmName("showAlertDialogSpannedMessageOn")
fun showAlertDialog(fragment: Fragment, title: String?, message: Spanned, NegativeTxt: String, listener: (isOkClicked: Boolean) -> Unit) =
    fragment.showAlertDialog(title, message, NegativeTxt, listener)

/**
 * Resolves to the all-Spanned fragment form, in which the title loses its spans.
 */
@JvmName("showAlertDialogSpannedOn")
fun showAlertDialog(fragment: Fragment, title: Spanned?, message: Spanned?, positiveTxt: String, NegativeTxt: String, listener: (isOkClicked: Boolean) -> Unit) =
    fragment.showAlertDialog(title, message, positiveTxt, NegativeTxt, listener)

/**
 * With a non-null Spanned message and no positive text, this resolves to the negative-only Context
 * form and not to the two-button Spanned? form, which would need a default argument to match.
 */
@JvmName("showAlertDialogSpannedButtonIn")
fun showAlertDialog(context: Context, title: String?, message: Spanned, NegativeTxt: String, listener: (isOkClicked: Boolean) -> Unit) =
    context.showAlertDialog(title, message, NegativeTxt, listener)

/**
 * OK in the target finishes context only when it is an Activity; otherwise the failed cast is
 * logged.
 */
@JvmName("showAlertDialogFinishOn")
fun showAlertDialogFinish(context: Context?, title: String?, message: String?) = context.showAlertDialogFinish(title, message)

/**
 * Only OK reaches listener; the neutral button has no handler.
 */
@JvmName("showNeutralAlertDialogOn")
fun showNeutralAlertDialog(context: Context, title: String?, message: String?, neutralText: String?, listener: () -> Unit) =
    context.showNeutralAlertDialog(title, message, neutralText, listener)

/**
 * When logout is true, context must be an AppCompatActivity for the screen switch to happen.
 */
@JvmName("showAlertLogoutDialogOn")
fun showAlertLogoutDialog(context: Context, title: String?, message: String?, logout: Boolean) =
    context.showAlertLogoutDialog(title, message, logout)

/**
 * Returns the unshown dialog, or null after a logged failure; the caller has to show it.
 */
@JvmName("printerDialogOn")
fun printerDialog(context: Context, title: String?, message: String?, positiveTxt: String, NegativeTxt: String, listener: (isOkClicked: Boolean) -> Unit) =
    context.printerDialog(title, message, positiveTxt, NegativeTxt, listener)

/**
 * integer must name a layout that holds TextViews with ids tvPermission and tvPermissionDesc.
 */
@JvmName("showPermissionDialogWithoutProceedOn")
fun showPermissionDialogWithoutProceed(context: Context, title: String?, message: String?, positiveTxt: String, NegativeTxt: String, integer: Int?, listener: (isOkClicked: Boolean) -> Unit) =
    context.showPermissionDialogWithoutProceed(title, message, positiveTxt, NegativeTxt, integer, listener)

/**
 * The fragment must be attached when this runs, because the target calls requireContext.
 */
@JvmName("showPermissionDialogWithoutProceedOn")
fun showPermissionDialogWithoutProceed(fragment: Fragment, title: String?, message: String?, positiveTxt: String, NegativeTxt: String, integer: Int?, listener: (isOkClicked: Boolean) -> Unit) =
    fragment.showPermissionDialogWithoutProceed(title, message, positiveTxt, NegativeTxt, integer, listener)

/**
 * In the target, only the analytics call and the click handling are wrapped in try, so other
 * exceptions reach this caller.
 */
@JvmName("showPlayStoreForFaceAuthOn")
fun showPlayStoreForFaceAuth(activity: Activity, pckName: String) = activity.showPlayStoreForFaceAuth(pckName)

/**
 * Two-button alert that reports to the callback: OK to okButtonTapped, Cancel to
 * cancelButtonTapped.
 */
@JvmName("showAlertDialogOn")
fun showAlertDialog(context: Context?, title: String?, message: String?, callback: spice.mudra.dmt2_0.AlertCallBackInterface) =
    context.showAlertDialog(title, message) { isOkClicked: Boolean ->
        if (isOkClicked) callback.okButtonTapped() else callback.cancelButtonTapped()
    }
