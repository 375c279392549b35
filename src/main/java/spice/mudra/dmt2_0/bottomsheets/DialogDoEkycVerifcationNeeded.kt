/*
 * Shows a bottom-anchored dialog asking the user to confirm name, date of birth and gender before
 * an eKYC OTP is requested. newInstance writes the sender details or the separate mobile, name and
 * DOB values into companion fields, and onCreateView reads them back. With a sender, the texts
 * come from getStaticValueFromKey and the fields are prefilled from the sender. Without one, the
 * texts come from default preferences and the fields from the separate values. Confirm checks the
 * three inputs, sends them joined with "|" under BTS_ACTION_DO_EKYC_SEND_OTP through the callback,
 * and dismisses. onAttach must run before onCreateView and onStart, which use the stored context.
 * onStop hides the keyboard.
 */
package spice.mudra.dmt2_0.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.BsDoEkycVerficationNeededBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.BTS_ACTION_DO_EKYC_SEND_OTP
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.KEY_OTP_EKYC_ADT_VERIFY
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.KEY_OTP_EKYC_HT
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.KEY_OTP_EKYC_ST
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.KEY_OTP_YBL_EKYC_ADT_VERIFY
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.KEY_OTP_YBL_EKYC_HT
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.KEY_OTP_YBL_EKYC_ST
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.getStaticValueFromKey
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Senderdtls
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.dobPopup
import spice.mudra.utils.genderPopup
import spice.mudra.utils.getGender
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showToast

class DialogDoEkycVerifcationNeeded(): DialogFragment() {

    lateinit var binding: BsDoEkycVerficationNeededBinding
    private lateinit var mContext: Context
    private var mCallback: OnBottomSheetCallback? = null

    companion object {
        /**
         * These fields live in the companion, so all instances share them. Each newInstance call
         * overwrites all four, and an omitted argument clears its field to null.
         */
        private var mSenderNode :Senderdtls? = null

        private var advName: String? = null
        private var advDob: String? =  null
        private var advMob: String? =  null

        /**
         * The callback is attached only here, so an instance created through the bare constructor
         * cannot report a confirmation.
         */
        fun newInstance(clb: OnBottomSheetCallback? = null,
                        inSenderData: Senderdtls?,
                        advMob:String? = null,
                        advNm:String?= null,
                        advDob:String?= null
        ): DialogDoEkycVerifcationNeeded {
            mSenderNode = inSenderData
            // Inside the companion, this refers to the companion object. The parameters advMob and
            // advDob have the same names as the fields, so the prefix is needed to assign the
            // fields.
            this.advName = advNm
            this.advDob = advDob
            this.advMob = advMob
            return DialogDoEkycVerifcationNeeded().also { it.mCallback = clb }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.bs_do_ekyc_verfication_needed, container, false
        )
        // Lets any LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)

        try {


            // A non-null sender always selects this branch, even if the separate mobile, name and
            // DOB values were also passed.
            if (mSenderNode != null) {
                binding.tvHeading.text = getStaticValueFromKey(KEY_OTP_EKYC_HT)
                // The placeholder <<senderMob>> is replaced with the sender's mobile, or with an
                // empty string when that is null. If the key lookup returns null, the description
                // is empty.
                binding.tvDesc.text =
                    getStaticValueFromKey(KEY_OTP_EKYC_ST)?.replace("<<senderMob>>", mSenderNode?.mob?: "")
                        ?: ""
                binding.tvDetailsHeading.text =  getStaticValueFromKey(KEY_OTP_EKYC_ADT_VERIFY,"Please verify details as per your aadhaar. If details are not as per the aadhaar KYC will be rejected.")


                binding.custname.setText(mSenderNode?.name?: "")
                binding.dob.setText(mSenderNode?.dob?: "")
            } else {

                // If defPref returns null, the safe calls produce null and the heading shows no
                // text. A missing key falls back to an empty string.
                binding.tvHeading.text = defPref(this)?.getString(KEY_OTP_YBL_EKYC_HT,"")
                binding.tvDesc.text =
                    defPref(this)?.getString(KEY_OTP_YBL_EKYC_ST,"")?.replace("<<senderMob>>", advMob?: "") ?: ""
                binding.tvDetailsHeading.text = defPref(this)?.getString(KEY_OTP_YBL_EKYC_ADT_VERIFY,"Please verify details as per your aadhaar. If details are not as per the aadhaar KYC will be rejected.")

                // A null advName or advDob leaves the field empty, since TextView.setText treats
                // null as empty text.
                binding.custname.setText(advName)
               binding.dob.setText(advDob)

            }

           binding.dob.setOnClickListener {
                hideKeyboard(this)
                // The keyboard is hidden before the date picker opens, so it does not cover the
                // picker.
                dobPopup(binding.tildob, binding.dob, true, false, requireContext())
            }

            // The gender picker is wired to tvGender once, when the view is created.
            genderPopup(requireContext(), binding.tvGender)

            binding.btnConfirm.setOnClickListener {

                try {

                    hideKeyboard(this)

                    val senderName = binding.custname.text.toString().trim()
                    val senderDOB = binding.dob.text.toString().trim()
                    // getGender maps the displayed label to a value, and a blank result is treated
                    // below as no gender selected.
                    val senderGender = binding.tvGender.text.toString().trim().getGender()

                    // The checks run in order, and only the first failure shows a toast. For
                    // example, if both name and DOB are blank, only the name message appears and
                    // nothing is sent.
                    when {
                        senderName.isBlank() -> showToast(getString(R.string.enter_name_validation))
                        senderDOB.isBlank() -> showToast(getString(R.string.enter_your_date_of_birth))
                        senderGender.isBlank() -> showToast(getString(R.string.please_select_gender))
                        else -> {
                            // The fields are joined in the fixed order name, DOB, gender, with "|"
                            // between them. dismiss runs only after the callback returns without
                            // throwing.
                            mCallback?.onConfirmAction(BTS_ACTION_DO_EKYC_SEND_OTP, "$senderName|$senderDOB|$senderGender")
                            dismiss()
                        }
                    }
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }

            }


            // Cancel closes the sheet without notifying the callback.
            binding.btnCancel.setOnClickListener { dismiss() }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.setLayout(mContext.resources.displayMetrics.widthPixels,  ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hiding the keyboard when the dialog stops keeps it from staying open after the sheet is
        // dismissed or the screen goes to the background.
        hideKeyboard(this)
    }


    }
