/*
 * Shows a bottom sheet that sums up a net-banking payment: the amount before GST, the charge
 * marked "+ GST" and the total, each prefixed with "Rs.", next to the chosen bank's logo and name.
 * Callers use newInstance, which writes the model, bank details and callback into companion fields
 * and then builds the fragment. onCreateView reads those shared fields into the binding and wires
 * both buttons, and onStart stretches the window to full width at the bottom of the screen.
 * Confirming passes NB_PROCEED_FOR_NETBANKING and the same model back through the callback, then
 * dismisses.
 */
package spice.mudra.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DialogNbCalculationBinding
import spice.mudra.bindingadapters.remoteBankImageUrl
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.models.ModelCalculateCharges

/**
 * Action key given to onConfirmAction, so the receiver can tell this confirmation apart from other
 * sheets that share the callback interface.
 */
const val NB_PROCEED_FOR_NETBANKING = "NB_PROCEED_FOR_NETBANKING"

class BtmNBConfirmPayment : DialogFragment() {
    lateinit var binding: DialogNbCalculationBinding
    private lateinit var mContext: Context
    /**
     * Set when the constructor runs, which in newInstance is right after mCallback is assigned, so
     * it holds the callback given for this sheet. onDestroy compares against it.
     */
    private val ownCallback = mCallback
    companion object {
        /**
         * Shared by every instance and set only by newInstance, so call newInstance before each
         * show. Values are not stored in fragment arguments. The model and bank details stay until
         * the next newInstance call, and the callback is cleared when this sheet is destroyed.
         */
        private var internalModel: ModelCalculateCharges? = null
        private var mCallback: OnBottomSheetCallback? = null
        private var bkLogo:String ?= null
        private var bkNm:String ?= null

        /**
         * filterData and clb may be null. The bank logo and name are required, but they are only
         * shown when filterData is non-null.
         */
        fun newInstance(filterData: ModelCalculateCharges? = null,bkLogo:String,bkNm:String, clb: OnBottomSheetCallback? = null): BtmNBConfirmPayment {
            internalModel = filterData
            mCallback = clb
            this.bkNm =bkNm
            this.bkLogo=bkLogo
            return BtmNBConfirmPayment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.getWindow()
        // Hides the dialog's title bar; a window feature has to be requested before content is
        // set, which happens later in the dialog's lifecycle.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        try {
            // A tap outside the sheet does not close it, so the user must choose a button;
            // cancelability by other means is left unchanged.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_nb_calculation,
            container,
            false
        )
        binding.lifecycleOwner = this

        // The dialog and its window already exist here, because onCreateDialog runs before
        // onCreateView. A transparent background lets the layout's own shape show, with the dim
        // level taken from Constants.
        this.dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        try {
            // With no model, every label keeps its layout default and the bank logo and name are
            // skipped, but both buttons are still wired below.
            if (internalModel != null) {

                binding.apply{
                    // A null field leaves just "Rs." in the view. A total of 1010 shows as
                    // "Rs.1010", and the same text fills tvTotalPrice.
                    tvhPrice.text = "Rs." + (internalModel?.totalAmt ?: "")
                    tvAmount.text = "Rs." + (internalModel?.amountBeforeGst ?: "")
                    // A charge of 10 shows as "Rs.10 + GST"; GST is only named here, not added to
                    // the figure.
                    tvTransCharge.text = "Rs." + (internalModel?.charge
                        ?: "") + " + GST"//onl tans chgs + gst
                    tvTotalPrice.text =
                        "Rs." + (internalModel?.totalAmt ?: "")
                    remoteBankImageUrl(ivBank, bkLogo)
                    tvBankName.text = bkNm
                }
            }

            binding.btnApply.setOnClickListener {
                // The callback runs before dismiss and receives the model exactly as passed to
                // newInstance, which may be null.
                mCallback?.onConfirmAction(NB_PROCEED_FOR_NETBANKING, internalModel)
                dismiss()
            }
            binding.btnCancel.setOnClickListener { dismiss() }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callback only if it is still the one this instance captured and the
        // activity is not being recreated for a configuration change. A rotated sheet keeps its
        // callback, and a newer sheet's callback is not wiped when an older sheet is destroyed.
        if (mCallback === ownCallback && activity?.isChangingConfigurations != true) mCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Gives the root view focus each time the sheet resumes. requireView succeeds because
        // onCreateView always returns binding.root.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            dialog?.window?.let {
                val dm: DisplayMetrics = mContext.resources.displayMetrics
                // Full screen width, with height wrapping the content; for example, on a
                // 1080-pixel-wide display the sheet is 1080 pixels wide and anchored to the bottom
                // edge.
                it.setLayout(dm.widthPixels, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
