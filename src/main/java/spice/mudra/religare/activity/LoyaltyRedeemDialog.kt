/*
 * Shows a dialog with a title and an HTML message, passed in through fragment arguments, and a
 * proceed button that reports back to the host activity. Create it with instanceFragment, which
 * stores the arguments. onAttach then takes the host activity as the OnLoyaltyInterface callback.
 * onCreateDialog makes the dialog transparent, titleless and non-cancelable, onCreateView fills in
 * the text and wires the button, and onStart sizes the window. Most failures are caught and logged
 * to Crashlytics rather than thrown.
 */
package spice.mudra.religare.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.Constants

class LoyaltyRedeemDialog : DialogFragment() {

    private lateinit var mContext: Context
    private lateinit var tvDesc: TextView
    private lateinit var btnProceed: Button
    private lateinit var tvTitle: TextView
    lateinit var onLoyaltyInterface: OnLoyaltyInterface

    companion object {
        /**
         * onCreateView reads both keys with !!, so an instance created without this factory throws
         * when its view is built.
         */
        fun instanceFragment(title:String,message: String) = LoyaltyRedeemDialog().also {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            it.arguments = bundle
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
            // If the activity doesn't implement OnLoyaltyInterface, the cast throws and is only
            // logged. The field then stays uninitialised, the proceed click's access throws inside
            // its try, and the dialog still dismisses.
            onLoyaltyInterface = activity as OnLoyaltyInterface
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (logError: Exception) {
                Crashlytics.logException(logError)
                return dialog
            }
        }
        try {
            // requestFeature only works before the dialog's content view is set, which
            // DialogFragment does after this method returns.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Together with setCanceledOnTouchOutside(false), this stops both back presses and
            // outside taps, so the proceed button is the only way to close the dialog.
            isCancelable = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.loyalty_redeem_dialog, container, false)
        try {
            dialog!!.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (logError: Exception) {
                Crashlytics.logException(logError)
            }
        }
        tvDesc = view.findViewById<View>(R.id.tvDesc) as TextView
        tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
        btnProceed = view.findViewById<View>(R.id.btnProceed) as Button
        // Html.fromHtml turns markup in the message into styled text; the title is shown as a
        // plain string.
        tvDesc.text = Html.fromHtml(arguments!!.getString("message"))
        tvTitle.text = arguments!!.getString("title")
        btnProceed.setOnClickListener {
            try {
                if (onLoyaltyInterface != null) {
                    onLoyaltyInterface.onLoyaltyListener()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // dismiss runs after the callback even if the callback threw.
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) {
                return
            }
            var displayMetrics: DisplayMetrics = mContext.resources.displayMetrics
            val width = displayMetrics.widthPixels
            // The width is 95% of the screen width in pixels, truncated by toInt. For example, on
            // a 1080 px screen, 0.95 × 1080 = 1026 px. The height wraps the content.
            dialog?.window?.setLayout((0.95f * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    interface OnLoyaltyInterface {
        fun onLoyaltyListener()
    }

}
