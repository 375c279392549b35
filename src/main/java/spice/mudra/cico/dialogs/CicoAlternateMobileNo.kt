/*
 * Shows a dialog that the user cannot cancel, asking for an alternate mobile number, then sends it
 * through a view model and opens the OTP verification screen when the server accepts it. onAttach
 * captures the context and an optional host listener. onCreateView inflates the binding, fills its
 * texts from default shared preferences and wires three inputs: skip, a text watcher and proceed.
 * A LiveData observer handles the response: an error alert, a logout, launching the OTP screen, or
 * an alert with the server's description. mContext is assigned in onAttach, and both onCreateView
 * and onStart read it.
 */
package spice.mudra.cico.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.CicoAlternateMobileNumberPopupBinding

import org.jetbrains.annotations.Nullable

import spice.mudra.application.MudraApplication
import spice.mudra.cico.activity.CicoAlternateMobileNoOTPVerify
import spice.mudra.cico.model.CicoAlternateMobileNoModel
import spice.mudra.cico.viewmodel.CicoAlternateMobileNoViewModel
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class CicoAlternateMobileNo : DialogFragment() {
    /**
     * Stays null unless the attaching context implements ItemClickListener, in which case skipping
     * notifies nobody else.
     */
    private var mListener: ItemClickListener? = null
    /**
     * Lateinit field: if requireContext throws in onAttach, later reads throw
     * UninitializedPropertyAccessException, which the surrounding try blocks catch and log.
     */
    lateinit var mContext: Context
    private lateinit var cicoAlternateMobileNoBinding: CicoAlternateMobileNumberPopupBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = requireContext()!!
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // Only the attaching context is checked, so a parent fragment implementing the interface
        // is not picked up.
        if (context is ItemClickListener) {
            mListener = context
        }


    }
    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so the same instance is returned
     * across configuration changes.
     */
    lateinit var vModel: CicoAlternateMobileNoViewModel
    companion object {
        /**
         * Takes no arguments and sets no bundle, so the fragment carries no state from the caller.
         */
        fun instanceFragment(): CicoAlternateMobileNo {
            return CicoAlternateMobileNo()
        }
    }

    /**
     * Removes the title bar and turns off cancelling both by touching outside and through
     * isCancelable. The dialog then closes only through the skip button or the success branch's
     * dismiss.
     */
    override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            cicoAlternateMobileNoBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.cico_alternate_mobile_number_popup,
                container,
                false
            )
            // Lets LiveData-backed binding expressions refresh with this fragment's lifecycle.
            cicoAlternateMobileNoBinding.lifecycleOwner = this
            vModel = ViewModelProviders.of(this).get(CicoAlternateMobileNoViewModel::class.java)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
           // Clears the default window background so only the inflated layout draws.
           dialog?.let { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))  }
            @Suppress("DEPRECATION")
            val window = dialog?.window
            val wlp = if (dialog != null && window != null) window.attributes else null
            // The same animation style is applied again in onStart through setWindowAnimations.
            if (wlp != null) wlp.windowAnimations = R.style.DialogAnimation
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // A missing preference key yields an empty string, so the text view shows nothing
            // rather than failing.
            cicoAlternateMobileNoBinding.txtPopupTitle.text =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("cico_popup_title","")

            cicoAlternateMobileNoBinding.txtPopupDesc.text =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("cico_popup_desc","")

            cicoAlternateMobileNoBinding.txtPopupNote.text =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("cico_popup_note","")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try{
            // The skip path logs an analytics event, dismisses, then calls the host's onItemClick.
            cicoAlternateMobileNoBinding.llCancel.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName+ " MagiCash business number skip", "Clicked",
                        "MagiCash business number skip")
                    dismiss()
                    mListener?.let { it.onItemClick() }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            cicoAlternateMobileNoBinding.edtMobielNumber.addTextChangedListener(object :TextWatcher{
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Runs on every edit, but the keyboard is hidden only when the length is exactly
                // 10. For example, "9876543210" hides it, while "0987654321" leaves it open.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // Hide the keyboard once a full 10-digit number not starting with 0 is entered
                    if (s.length == 10) {
                        if (!s.startsWith("0", true)) {
                            try{
                                val imm: InputMethodManager =
                                    cicoAlternateMobileNoBinding.proceed.context
                                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                if (imm.isActive) {
                                    // With HIDE_NOT_ALWAYS, hideSoftInputFromWindow hides a keyboard
                                    // that is already showing and does nothing when it is already
                                    // hidden.
                                    imm.hideSoftInputFromWindow(
                                        cicoAlternateMobileNoBinding.edtMobielNumber.windowToken,
                                        InputMethodManager.HIDE_NOT_ALWAYS
                                    )
                                }
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }

                        }
                    }
                }

            })
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            cicoAlternateMobileNoBinding.proceed.setOnClickListener(View.OnClickListener {
                try {
                    // Any null dialog or window throws here and is caught, so validation below
                    // still runs.
                    this@CicoAlternateMobileNo.dialog!!.window!!.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    )
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {
                    // Checks run in order: empty input, then length under 10. For example, "98765"
                    // gets the valid-number toast. A leading 0 or non-digit characters are not
                    // rejected here.
                    if (cicoAlternateMobileNoBinding.edtMobielNumber.text.toString().isEmpty()) {
                        Toast.makeText(
                            MudraApplication.getAppContext(),
                            MudraApplication.getAppContext().getString(R.string.please_enter_mobile_number),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@OnClickListener
                    }

                    // Input longer than 10 characters passes this check unchanged.
                    if (cicoAlternateMobileNoBinding.edtMobielNumber.text.toString().length < 10) {
                        Toast.makeText(
                            MudraApplication.getAppContext(),
                            MudraApplication.getAppContext().getString(R.string.pls_valid_mobile_number),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@OnClickListener
                    }

                    try {
                        MudraApplication.setGoogleEvent(CicoAlternateMobileNo::class.java.simpleName+ " MagiCash business number submit", "Clicked",
                            "MagiCash business number submit") }catch (e:Exception){
                        Crashlytics.logException(e)
                    }


                    // Nothing is returned; the outcome arrives asynchronously through getResponse,
                    // observed below.
                    vModel.cicoRegisterNumber(cicoAlternateMobileNoBinding.edtMobielNumber.text.toString())
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

            })
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // Observed with the fragment itself as owner, so results are delivered only while the
            // fragment is at least started.
            vModel.getResponse().observe(this@CicoAlternateMobileNo, Observer { it ->
                if (it != null) {
                    // Exposes the request status to the layout's binding expressions.
                    cicoAlternateMobileNoBinding.resource = it.status
                }
                // An ERROR status shows the message under the timeout title. Any other status with
                // non-null data is treated as a server reply.
                if (it.status == Status.ERROR) {

                    showAlertDialog(this@CicoAlternateMobileNo, MudraApplication.getAppContext().getResources().getString(R.string.timeout_error_title), it.message.toString())

                } else if (it.data != null){
                    // Unchecked cast: the data is expected to be the model for this request.
                    val model = it.data as CicoAlternateMobileNoModel

                    // The logout code is checked before the status, so a logout reply wins even if
                    // its status is success.
                    if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {

                        this?.logoutWithClearTask()

                    } else if (model.responseStatus.equals("S", ignoreCase = true) || model.responseStatus.equals(
                            "SU",
                            ignoreCase = true
                        )
                    ) {

                        try {
                            // Success is status "S" or "SU" in any case. The dialog is dismissed
                            // and the OTP screen receives the typed number with the payload's
                            // message and expiry.
                            this.dismiss()
                            val alternateMobileNoOTPVerify =
                                Intent(mContext, CicoAlternateMobileNoOTPVerify::class.java)
                            // The number is read from the edit text at response time, not the
                            // value that was submitted.
                            alternateMobileNoOTPVerify.putExtra(
                                "custMob",
                                cicoAlternateMobileNoBinding.edtMobielNumber.text.toString()
                            )
                            alternateMobileNoOTPVerify.putExtra(
                                "OTP_MSG",
                                model.payload?.otpMsg
                            )
                            // If payload is null, both OTP extras are put as null.
                            alternateMobileNoOTPVerify.putExtra(
                                "OTP_EXPIRY",
                                model.payload?.otpExpiry
                            )
                            (startActivity(alternateMobileNoOTPVerify))

                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }



                    } else {
                        // Any other status shows responseDesc with an empty title, using an empty
                        // string when responseDesc is null.
                        showAlertDialog(
                            this@CicoAlternateMobileNo,
                            "",
                            model.responseDesc?:""
                        )
                    }

                }
            })
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        return cicoAlternateMobileNoBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached activity is not held.
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reports the screen name on every resume, including returns from other screens.
            MudraApplication.setScreenName(activity, CicoAlternateMobileNo::class.java.simpleName, CicoAlternateMobileNo::class.java.simpleName)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    override fun onStart() {
        super.onStart()
        try {
            // DialogFragment has no dialog when shown as an embedded view, so window sizing is
            // skipped.
            if (dialog == null) {
                return
            }
            val dm = mContext.resources.displayMetrics
            val width: Int
            width = dm.widthPixels
            // Sizing is done here, once the dialog's window exists, so it spans the full width and
            // its height follows the content.
            dialog?.let { it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * The only callback the host receives, fired solely from the skip button.
     */
    interface ItemClickListener {
        fun onItemClick()
    }
}
