/*
 * Wraps an AlertDialog built on the ybl_otp_verify layout to collect a numeric code, with Submit
 * and Cancel buttons that both report through one callback. The constructor inflates the view,
 * sets up the input and builds the dialog once, and the setters then change text, visibility and
 * buttons on that single instance. The callback gets true for Submit and false for Cancel, each
 * with the current input text. The button setters work on views that exist only after show(), so
 * they should follow it.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R

class OtpVerifyDialog(context: Context) {

    private var queryInput:EditText?=null
    private var tvTitle:TextView?=null
    /**
     * The default does nothing, and the button lambdas read this field at click time, so
     * setCallback can be called any time before the click.
     */
    private var isPositive: (Boolean,String) -> Unit = { _,_ ->
    }

    private var mainTitle:TextView?=null

    private var dialog: AlertDialog? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.ybl_otp_verify, null)
        queryInput=view.findViewById<View>(R.id.edit_query) as EditText
        tvTitle=view.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle?.visibility=View.VISIBLE
        mainTitle=view.findViewById<View>(R.id.tvMainTitle) as TextView
        mainTitle?.visibility=View.VISIBLE
        queryInput?.let {
            it.hint = context.getString(R.string.enter_otp_small)
            it.inputType = InputType.TYPE_CLASS_NUMBER;
            it.maxLines=1
        }
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            // Back press and outside touch do nothing until setCancelable changes this.
            setCancelable(false)
            setPositiveButton(R.string.submit) { dialog, _ ->
                isPositive(true,queryInput?.text.toString())
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                isPositive(false,queryInput?.text.toString())

            }
        }
        dialog = builder.create()
    }

    fun dismiss() {
        dialog?.apply {
            dismiss()
        }
    }
    /**
     * True shows the Cancel button and false removes it from the layout; AlertDialog creates its
     * buttons only when shown, so call this after show().
     */
    fun hideNegativeButton(isVisible : Boolean = true){
        dialog?.apply {
            if(isVisible){
                getButton(AlertDialog.BUTTON_NEGATIVE).visibility= View.VISIBLE
            }else{
                getButton(AlertDialog.BUTTON_NEGATIVE).visibility= View.GONE
            }
        }
    }

    fun setCallback(isPositive: (Boolean, String) -> Unit) {
        this.isPositive = isPositive
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.apply {
            setCancelable(isCancelable)
        }
    }
    fun setEditViewEnable(isEnable: Boolean = true) {
        if(isEnable){
            queryInput?.visibility=View.VISIBLE
        }else{
            queryInput?.visibility=View.GONE
        }
    }

    /**
     * An empty hint restores the default OTP prompt instead of clearing it.
     */
    fun setHint(hint : String) {
        if(hint.isEmpty()){
            queryInput?.hint = queryInput?.context?.getString(R.string.enter_otp_small)
        }else{
           queryInput?.hint = hint
        }
    }

    /**
     * Empty text keeps tvTitle's current message.
     */
    fun setMessage(message: String = "") {
        if(message.isNotEmpty()) {
            tvTitle?.apply {
                text = message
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

    /**
     * A non-empty title goes into the dialog's own title bar and hides the in-layout heading, so
     * only one shows; an empty title shows the heading again.
     */
    fun setTitle(title: String = "") {
        if(title.isNotEmpty()){
            dialog?.apply {
                setTitle(title)
            }
            mainTitle?.visibility = View.GONE
        }else{
            mainTitle?.visibility = View.VISIBLE
        }

    }

    fun show() {
        dialog?.apply {
            show()
        }
        // Cancel is greyed only here because getButton has no button to return before show().
        dialog?.apply {
            context.resources?.getColor(R.color.grey)?.let {
                getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
            }
        }
    }
}
