/*
 * Wraps a dialog that shows a progress bar with an optional message, used as a loading indicator.
 * The layout is inflated and the dialog built once, in the constructor, so later calls only show,
 * hide or change it. The dialog starts out non-cancelable. show and hide catch BadTokenException
 * and retry once, only when the context is an Activity that is not finishing, and log any
 * exception from that retry.
 */
package spice.mudra.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

class ProgressBarHandler(val context: Context?) {
    var dialog: CustomDialog? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var errorMsg: TextView
    init {
        // With a null context nothing is inflated and there is no dialog, so show, hide and
        // isShowing do nothing and report false.
        if (context != null) {
            val layout = LayoutInflater.from(context).inflate(R.layout.custom_progress_view, null)
            errorMsg = layout.findViewById(R.id.errorMsg)
            progressBar = layout.findViewById(R.id.progress_bar)
            dialog = CustomDialog(context)
            dialog?.setCancelable(false)
            dialog?.setContentView(layout)
        }
    }

    fun show() {
        try {
            dialog?.show()
        }catch (badTokenException:WindowManager.BadTokenException){
            try {
               (context as? Activity)?.let {
                   if (!it.isFinishing)
                       dialog?.show()
               }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    fun hide() {
        try {
            dialog?.dismiss()
        }catch (badTokenException:WindowManager.BadTokenException) {
            try {
                (context as? Activity)?.let {
                    if (!it.isFinishing)
                        dialog?.dismiss()
                }
            } catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

    fun isShowing(): Boolean {
       return dialog?.isShowing ?: false
    }

    fun setMessage(message:String="") {
        // An empty message leaves the current text unchanged, and the initialization check covers
        // the null-context case where no view was inflated.
        if (message.isNotEmpty() && ::errorMsg.isInitialized) errorMsg.text = message
    }

    /**
     * With no argument the dialog becomes non-cancelable again.
     */
    fun setCancelable(isCancelable:Boolean=false) {
        dialog?.setCancelable(isCancelable)
    }

    /**
     * Makes the window background transparent and sizes it to full width and content height, so
     * only the inflated progress view is visible.
     */
    class CustomDialog(context: Context) :
        Dialog(context) {
        init {
            window?.let { window ->
                val v = window.decorView.rootView
                v?.setBackgroundResource(R.color.transparent)
                window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
