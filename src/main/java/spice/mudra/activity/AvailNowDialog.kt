/*
 * Shows a single caller-supplied message in a dialog that closes when its button is tapped.
 * newInstance stores the text in the arguments bundle under "text", and onCreateView reads it back
 * into the description view. onCreateDialog removes the title and stops taps outside from
 * cancelling the dialog. onCreateView makes the window background transparent and sets the dim
 * amount, and onStart sizes the shown window to 80% of the screen width. Each step catches its own
 * exceptions and logs them to Crashlytics instead of failing.
 */
package spice.mudra.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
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

class AvailNowDialog : DialogFragment() {

    /**
     * Assigned in onAttach, so it can only be read after attachment; onStart relies on it for the
     * display metrics.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it happens here and not in onCreateView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.avail_now_dialog, container, false)

        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The key falls back to an empty string when absent, but if the fragment was built
            // without newInstance the arguments are null, and the catch then also skips wiring the
            // button.
            val text = this.arguments!!.getString("text", "")
            root.findViewById<TextView>(R.id.tvDesc).text = text

            root.findViewById<Button>(R.id.btnApply).setOnClickListener {
                dismiss()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) {
                return
            }
            val dm = mContext!!.resources!!.displayMetrics
            // Window size is applied in onStart, once the dialog window exists; for example, a
            // 1080-pixel-wide screen gives a width of 864, while the height wraps the content.
            val width = (dm.widthPixels * 0.80).toInt()
            dialog!!.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            try {
                dialog!!.window!!.setGravity(Gravity.CENTER)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog!!.window!!.setWindowAnimations(
                    R.style.DialogAnimation
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        fun newInstance(text: String): AvailNowDialog {
            val f = AvailNowDialog()

            val args = Bundle()
            args.putString("text", text)
            f.arguments = args

            return f
        }
    }

}
