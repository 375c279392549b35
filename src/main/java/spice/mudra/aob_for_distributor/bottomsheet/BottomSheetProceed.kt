/*
 * Shows a full-width dialog pinned to the bottom of the screen that displays an address and offers
 * two buttons. One button calls onDialogTryAgain on the stored callback and the other calls
 * onDialogRejectApplication, and both dismiss the dialog first. The callback and address live in
 * the companion object, so newInstance must run before the view is built, and every instance reads
 * the values from the latest call. onCreateDialog prepares the window, onCreateView binds the
 * views and clicks, and onStart sizes and places the window.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.aob_for_distributor.callbacks.onBottomSheetCallbacks
import spice.mudra.utils.Constants

class BottomSheetProceed : DialogFragment() {

    companion object {
        /**
         * Shared by all instances; it is assigned only in newInstance and read by the button
         * handlers.
         */
        private lateinit var mCallback: onBottomSheetCallbacks
        private lateinit var maddress:String
        /**
         * Keeps both arguments in the companion instead of a Bundle, then returns a new fragment.
         */
        fun newInstance(onDialogListener: onBottomSheetCallbacks, address:String): BottomSheetProceed {
            this.mCallback = onDialogListener
            this.maddress=address
            return BottomSheetProceed()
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

        // requestFeature must run before any content is set on the window, and DialogFragment sets
        // that content later, so this call goes right after the dialog is created.
        bottomSheetDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)



        try {

            // Taps outside the sheet no longer close it, but the back key still can because
            // cancelable keeps its default.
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

        val view = inflater.inflate(R.layout.bs_afd_proceed_, container, false)

        try {

            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)

        } catch (e: Exception) {

            Crashlytics.logException(e)

        }



        try {


            val btnTryAgain: AppCompatButton = view.findViewById(R.id.btnTryAgain)

            val mRejectBtn: TextView = view.findViewById(R.id.btnReject)
            val addressTV: TextView = view.findViewById(R.id.addressTV)

            try {
                // A failure here is logged on its own, so the buttons below still get wired.
                addressTV.setText(maddress)
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            btnTryAgain.setOnClickListener {

                try {

                    // The dialog is dismissed before the callback runs, and any exception from the
                    // callback is logged rather than thrown.
                    dismiss()
                    mCallback.onDialogTryAgain()

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }


            mRejectBtn.setOnClickListener {

                try {
                    dismiss()
                    mCallback.onDialogRejectApplication()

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



        // This runs after onCreateView has returned a view, so requireView does not throw here.
        requireView().isFocusableInTouchMode = true

        requireView().requestFocus()

    }





    override fun onStart() {

        super.onStart()



        try {

            if (dialog == null) return



            // Full screen width in pixels, wrap-content height and bottom gravity together pin the
            // sheet along the bottom edge.
            val width: Int = mContext.getResources().getDisplayMetrics().widthPixels

            dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)



            // Gravity and animation each have their own try, so a failure in one does not skip the
            // other.
            try {

                dialog!!.window!!.setGravity(Gravity.BOTTOM)

            } catch (e: Exception) {

                Crashlytics.logException(e)

            }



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
