/*
 * Shows a non-cancelable AlertDialog from a custom layout that holds a title, a body text and one
 * button. The constructor sets both texts and wires the button before building the dialog, so the
 * text is fixed at construction. The button passes true to the callback set by setCallback, and
 * any exception the callback throws is logged to Crashlytics. Closing the dialog is left to the
 * caller through dismiss.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

class CspAccReviewDialog(context: Context, text : String,tittle:String) {

    private var isButtonClick: (isButtonClick: Boolean) -> Unit = {}
    private var dialog: AlertDialog? = null

    init {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.csp_acc_review_dialog, null)

        val button = v.findViewById<Button>(R.id.button)
        val textView = v.findViewById<TextView>(R.id.textView)
        val tittleView = v.findViewById<TextView>(R.id.tittle)

        // Safe calls skip any of these views that the layout does not contain.
        textView?.text=text
        tittleView?.text=tittle

        button?.setOnClickListener {
            try {
                isButtonClick.invoke(true)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        val builder = AlertDialog.Builder(context)
        builder.setView(v)
        builder.setCancelable(false)

        dialog = builder.create()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setCallback(isButtonClick: (isButtonClick: Boolean) -> Unit) {
        this.isButtonClick = isButtonClick
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.setCancelable(isCancelable)
    }

    fun setTitle(titleTxt: String) {
        dialog?.setTitle(titleTxt)
    }

    fun show() {
        dialog?.show()
    }
}
