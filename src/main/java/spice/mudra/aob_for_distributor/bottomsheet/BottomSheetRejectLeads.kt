/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user enters a reason for
 * rejecting. On Submit, a non-empty trimmed reason goes with the tag "reject" to the stored
 * OnDialogClickCallback, and the sheet then hides the keyboard and dismisses itself. If the input
 * is empty, a toast appears and the dialog stays open. The listener sits in the companion object,
 * so newInstance must run before Submit is tapped, and every instance shares the latest listener.
 */
package spice.mudra.aob_for_distributor.bottomsheet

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
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText
import `in`.calnoria.R
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.utils.Constants
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showToast

class BottomSheetRejectLeads : DialogFragment() {

    companion object {
        /**
         * Set only by newInstance and read by the Submit handler of every instance.
         */
        private lateinit var mDialogClickListener: OnDialogClickCallback
        fun newInstance(onDialogListener: OnDialogClickCallback): BottomSheetRejectLeads {
            this.mDialogClickListener = onDialogListener
            return BottomSheetRejectLeads()
        }
    }

    lateinit var cancel: ImageView

    lateinit var mContext: Context

    override fun onAttach(context: Context) {

        super.onAttach(context)

        mContext = context

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {



        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // requestFeature must come before content is set on the window, which DialogFragment does
        // after this method returns.
        bottomSheetDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)



        try {

            // Outside taps do not close the sheet, but the back key still can because cancelable
            // keeps its default.
            bottomSheetDialog.setCanceledOnTouchOutside(false)

        } catch (e: Exception) {

            Crashlytics.logException(e)

        }



        return bottomSheetDialog

    }



    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        val view = inflater.inflate(R.layout.bs_afd_reject_leads, container, false)

        try {

            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            // Keeps the keyboard closed when the sheet opens, even though the layout holds a text
            // field.
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)

        } catch (e: Exception) {

            Crashlytics.logException(e)

        }



        try {

            val submit: Button = view.findViewById(R.id.btnSubmit)
            val inputText: TextInputEditText = view.findViewById(R.id.edtReason)


            submit.setOnClickListener {

                try {
                    // The length check runs on the trimmed text, so a reason made only of spaces
                    // is treated as empty.
                    if (inputText.text.toString().trim().length > 0) {
                        // For example, input "  too far  " is sent as "too far", and the second
                        // argument tells the listener which action this is.
                        mDialogClickListener.onDialogClick(inputText.text.toString().trim(), "reject")
                        // The keyboard is hidden before dismissing, while the field is still
                        // attached to the window.
                        inputText.hideKeyboard()
                        dialog?.dismiss()
                    } else {
                        // The dialog stays open so the user can still type a reason.
                        this@BottomSheetRejectLeads.showToast("Enter reason")
                    }

                } catch (e: Exception) {

                    Crashlytics.logException(e)

                }

            }



        } catch (e: Exception) {

            Crashlytics.logException(e)

        }



        return view

    }



    override fun onResume() {

        super.onResume()



        requireView().isFocusableInTouchMode = true

        requireView().requestFocus()

    }





    override fun onStart() {

        super.onStart()



        try {

            if (dialog == null) return



            // Screen width in pixels with wrap-content height, plus the bottom gravity below,
            // stretches the sheet across the bottom edge.
            val width: Int = mContext.getResources().getDisplayMetrics().widthPixels

            dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)



            try {

                dialog!!.window!!.setGravity(Gravity.BOTTOM)

            } catch (e: Exception) {

                Crashlytics.logException(e)

            }



            // This has its own try, so a failure in setting the gravity does not stop the
            // animation from being applied.
            try {

                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)

            } catch (e: Exception) {

                Crashlytics.logException(e)

            }



        } catch (e: Exception) {

            Crashlytics.logException(e)

        }

    }

}
