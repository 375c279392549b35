/*
 * Shows a dialog pinned to the bottom of the screen that lists a discount note, MRP, exchange
 * amount and payable amount, and reports a confirm tap through a callback. newInstance stores the
 * callback and up to four strings in companion state that every instance shares, then returns a
 * new fragment. onCreateView reads that state, so newInstance must run before the fragment is
 * shown. onAttach supplies the context used for inflation and window sizing, and onStart stretches
 * the window to the screen width and pins it to the bottom.
 */
package spice.mudra.devicerepair.dialogs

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutBtmDiscountCheckForMatmBinding
import spice.mudra.devicerepair.commondevicerepair.OnBottomCallbackMantra

class BottomSheetForDiscountCheckMatm : DialogFragment() {

    lateinit var cancel: ImageView
    lateinit var binding: LayoutBtmDiscountCheckForMatmBinding
    lateinit var mContext: Context

    companion object {

        private lateinit var mCallback: OnBottomCallbackMantra
        private var discText = ""
        private var mrp = ""
        private var excgAmt = ""
        private var amtToPaid = ""
        /**
         * The data is positional: index 0 is the note, 1 the MRP, 2 the exchange amount and 3 the
         * amount to pay. Any missing index becomes an empty string, and a later call overwrites
         * the values for every instance.
         */
        fun newInstance(onDialogListener: OnBottomCallbackMantra, vararg data: String): BottomSheetForDiscountCheckMatm {
            mCallback = onDialogListener
            discText = data.getOrElse(0) { "" }
            mrp = data.getOrElse(1) { "" }
            excgAmt = data.getOrElse(2) { "" }
            amtToPaid = data.getOrElse(3) { "" }
            return BottomSheetForDiscountCheckMatm()

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is removed right after the dialog is created, because requestFeature
        // only works before the dialog's content is set.
        val dialog = super.onCreateDialog(savedInstanceState)

        // hide to default title for Dialog
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // keep the dialog open on outside touches
        try {
            dialog.setCanceledOnTouchOutside(false)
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

        // Inflation uses mContext from onAttach instead of the passed inflater, and attachToParent
        // is false because the dialog window takes the root view.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.layout_btm_discount_check_for_matm,
                container,
                false
            )
        binding.lifecycleOwner = this


            dialog?.apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                window?.setDimAmount(0.8f)
            }

        try {
            binding.apply {
                tvDiscNote.text = discText
                // Amounts are shown as given between a rupee sign and "/-", so an mrp of "1500"
                // gives "₹1500/-" and an empty value gives "₹/-".
                tvlMrp.text = "₹"+mrp+"/-"
                tvlExgDis.text = "₹"+excgAmt+"/-"
                tvlAmtPaid.text ="₹"+ amtToPaid+"/-"

                // Only a payable amount of exactly "0" changes the button to the replace string;
                // "0.00" or "00" keep the label from the layout.
                if(amtToPaid.equals("0",true)){
                    btnPay.text = getString(R.string.replace)
                }
            }

            try {
                // Confirm runs the stored callback first and dismisses the dialog afterwards.
                binding.btnPay.setOnClickListener {
                    mCallback.onDialogClickReceiveData()
                    dismiss()
                }

                binding.cancel.setOnClickListener {
                    dismiss()
                }

            }catch (e:java.lang.Exception){
                Crashlytics.logException(e)
            }
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Makes the root view focusable and gives it focus each time the dialog resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }
    override fun onStart() {
        super.onStart()

        try {
            if (dialog == null) return

            // Despite its name, this holds the screen width in pixels, so the sheet spans the full
            // width and wraps its content vertically.
            val orientation = mContext.resources.displayMetrics.widthPixels
            dialog?.window?.setLayout(orientation, WindowManager.LayoutParams.WRAP_CONTENT)

            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)

            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }
}
