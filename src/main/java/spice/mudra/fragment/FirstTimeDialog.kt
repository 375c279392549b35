/*
 * Shows a dialog that cannot be cancelled, with a heading and sub-heading taken from a
 * "|"-separated message passed in through instanceFragment's arguments. onCreateDialog makes the
 * window transparent and removes its title. onCreateView inflates the layout, styles the window,
 * fills in the texts and sets up the tap that closes the dialog. onStart then sizes the window to
 * 80% of the screen width. Each step sits in its own try/catch that logs to Crashlytics, so one
 * failing step does not stop the ones after it.
 */
package spice.mudra.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants

class FirstTimeDialog : DialogFragment() {
    private var btnProceed: LinearLayout? = null
    /**
     * Assigned in onAttach and read in onStart for display metrics; the fragment lifecycle always
     * runs onAttach first, so the lateinit is set by then.
     */
    private lateinit var mContext: Context
    private var tvDesc: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requestFeature has to run before the dialog's content view is set, and DialogFragment
        // sets that only after onCreateView, so the request belongs here.
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            try {
                val window = dialog.getWindow()!!
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(false)
                setCancelable(false)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.firsttime_dialog, container, false)

        try {
            try {
                // dialog!! throws if the fragment has no dialog; the inner catch logs it and the
                // texts and click handler below are still set up.
                dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog!!.getWindow()!!
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // Dims the activity behind the dialog by the shared Constants.DIALOG_BACK_RANGE
                // amount, as the other dialogs here do.
                dialog!!.getWindow()!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // A missing argument leaves the layout's default texts in place.
                val message = arguments?.getString("message") ?: ""
                val tvHeading = view.findViewById<TextView>(R.id.tvHeading)
                val tvSubHeading = view.findViewById<TextView>(R.id.tvSubHeading)

                // The message is split on "|": part 1 is the heading, part 2 the sub-heading
                message.split("|").getOrNull(1)?.let { tvHeading.text = it }
                // Index 0 of the split is never shown. A part that is absent keeps the layout's
                // default text, e.g. "x|Welcome" sets only the heading.
                message.split("|").getOrNull(2)?.let { tvSubHeading.text = it }

                val newuserLoginLayout = view.findViewById<LinearLayout>(R.id.newuser_login_layout)
                // The analytics call and dismiss() each have their own try, so a failing event log
                // still lets the dialog close.
                newuserLoginLayout.setOnClickListener {
                    try {
                        try {
                            MudraApplication.setGoogleEvent(
                                "First Time OTP skip dialog",
                                "Clicked",
                                "First Time OTP skip dialog"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            dismiss()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        try {
            // A fragment shown as a plain view has no dialog, so there is no window to size.
            if (dialog == null) {
                return
            }
            val dm = mContext.resources.displayMetrics
            // For example, a screen 1080 px wide gives 864 px; the height wraps the content.
            val width = dm.widthPixels.toFloat() * 0.8f
            dialog?.getWindow()?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

            try {
                dialog?.getWindow()?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * Puts the message under the "message" key that onCreateView reads, so the text survives a
         * fragment recreation because it lives in the arguments bundle.
         */
        fun instanceFragment(message: String): FirstTimeDialog {
            val dialog = FirstTimeDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }
}
