/*
 * Shows a non-cancellable confirmation dialog with a customer mobile number and a description,
 * both read from the fragment arguments. Callers create it through instanceFragment with a Bundle
 * holding the keys "custMobile" and "desc". onCreateDialog sets up the window, onCreateView
 * inflates and fills the layout, and onResume reports the screen name. The dialog can only be
 * closed through the agree control, which logs an event, dismisses the dialog and finishes the
 * host activity. Each step sits in its own try/catch and logs failures to Crashlytics rather than
 * crashing.
 */
package spice.mudra.cico.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.CicoAlternateNumberSuccessfulBinding
import spice.mudra.application.MudraApplication

class CicoMobileNumberRegisteredSuccessfully : DialogFragment() {

    /**
     * Set in onAttach and later cast to AppCompatActivity in the click handler, so the host must
     * be an AppCompatActivity for finish() to run; otherwise the cast failure is only logged.
     */
    lateinit var mContext: Context
    private lateinit var cicoAlternateMobileNoBinding: CicoAlternateNumberSuccessfulBinding

    companion object{
        /**
         * The Bundle is stored as the fragment arguments, which the framework restores on
         * recreation, so the number and description survive a configuration change.
         */
        fun instanceFragment(args: Bundle): CicoMobileNumberRegisteredSuccessfully {
            val fragment = CicoMobileNumberRegisteredSuccessfully()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.mContext = requireContext()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            val window = dialog.window
            // requestFeature has to come before any content is set on the window, which is why it
            // runs here, ahead of onCreateView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Together with the line above, this blocks both outside taps and the back key, so
            // llAgree is the only way out of the dialog.
            isCancelable = false
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            cicoAlternateMobileNoBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.cico_alternate_number_successful,
                container,
                false
            )
            cicoAlternateMobileNoBinding.lifecycleOwner = this
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {

            // onCreateDialog has already run at this point, so the dialog exists; the transparent
            // background lets the layout's own shape show.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            if (arguments != null) {
                // A key missing from the Bundle gives null, so the TextView ends up empty rather
                // than failing.
                cicoAlternateMobileNoBinding.txtMobile.text = requireArguments().getString("custMobile")
                cicoAlternateMobileNoBinding.txtDesc.text = requireArguments().getString("desc")
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            cicoAlternateMobileNoBinding.llAgree.setOnClickListener {

                try {
                    MudraApplication.setGoogleEvent(
                        this@CicoMobileNumberRegisteredSuccessfully.javaClass.simpleName + " MagiCash business number successfully registered",
                        "Success", "MagiCash business number success"
                    )
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {

                    // The dialog is dismissed first and then the host activity is finished, so the
                    // screen behind it closes as well.
                    dismiss()
                    (mContext as AppCompatActivity).finish()
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        return cicoAlternateMobileNoBinding.root

    }

    override fun onResume() {
        super.onResume()
        try {
            // The class simple name is passed as both the screen name and the screen class.
            MudraApplication.setScreenName(
                activity,
                CicoMobileNumberRegisteredSuccessfully::class.java.simpleName,
                CicoMobileNumberRegisteredSuccessfully::class.java.simpleName
            )
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


}
