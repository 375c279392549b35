/*
 * Asks for free text in an AlertDialog built from the same ybl_otp_verify layout, and returns true
 * or false with the entered text through one callback for Submit or Cancel. The input view is
 * looked up once in init and captured by the button listeners, which read its text at click time.
 * The message line starts hidden and appears only when setMessage gets non-empty text. The button
 * text setters and the grey Cancel colour depend on buttons that exist only after show().
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R

class QueryDialog(context: Context) {

    private var queryInput:EditText?=null
    private var tvTitle:TextView?=null
    private var mainTitle:TextView?=null
    private var isPositive: (Boolean,String) -> Unit = { _,_ ->
    }
    private var dialog: AlertDialog? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.ybl_otp_verify, null)
        val queryInput=view.findViewById<View>(R.id.edit_query) as EditText
        tvTitle=view.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle?.visibility=View.GONE

        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            setCancelable(false)
            setPositiveButton(R.string.submit) { dialog, _ ->
                isPositive(true,queryInput.text.toString())
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                isPositive(false,queryInput.text.toString())
            }
        }
        dialog = builder.create()
    }

    fun dismiss() {
        dialog?.apply {
            dismiss()
        }
    }

    fun setCallback(isPositive: (Boolean,String) -> Unit) {
        this.isPositive = isPositive
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.apply {
            setCancelable(isCancelable)
        }
    }

    /**
     * Empty text hides the message line, so calling this with no argument clears it.
     */
    fun setMessage(message: String = "") {
        if(message.isNotEmpty()) {
            tvTitle?.apply {
                visibility=View.VISIBLE
                text = message
            }
        }else{
            tvTitle?.visibility=View.GONE
        }
    }

    /**
     * An empty title restores the default Cancel label rather than leaving the button blank.
     */
    fun setNegativeText(title: String = "") {
        dialog?.apply {
            if(title.isNotEmpty()){
                getButton(AlertDialog.BUTTON_NEGATIVE).text=title
            }else{
                getButton(AlertDialog.BUTTON_NEGATIVE).text=context.resources.getString(R.string.cancel)
            }
        }
    }

    fun setPositiveText(title: String = "") {
        dialog?.apply {
            if(title.isNotEmpty()){
                getButton(AlertDialog.BUTTON_POSITIVE).text=title
            }else{
                getButton(AlertDialog.BUTTON_POSITIVE).text=context.resources.getString(R.string.submit)
            }
        }
    }

    fun setTitle(message: String = "") {
         dialog?.apply {
            setTitle(message)
        }
    }

    fun show() {
        dialog?.apply {
            show()
        }
        // Buttons exist only after show(), so the colouring waits until then.
        dialog?.apply {
            context.resources?.getColor(R.color.grey)?.let {
                getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
            }
        }
    }
}
