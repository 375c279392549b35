/*
 * A dialog that warns the user their password is expiring and lets them either skip or start a
 * password reset. Its texts come from two pipe-separated strings in default shared preferences.
 * Skipping logs analytics events and dismisses the dialog. Going ahead posts a forgot-password OTP
 * request, and the network class reports back through onResult. A status of "SU" dismisses the
 * dialog and opens ChangePasswordActivity, while any other status shows the server's description
 * in an alert and leaves the dialog open.
 */
package spice.mudra.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import org.json.JSONObject
import spice.mudra.activity.ChangePasswordActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.utils.pubsub.model.PubsubReqestModel

/**
 * Implementing VolleyResponse lets this fragment be handed to AEPSNetworkRequestClass as the
 * receiver of the request's result.
 */
class PasswordExpiryDialog : DialogFragment(), View.OnClickListener, VolleyResponse {
    /**
     * Set in onAttach and used for preferences and the request; as a lateinit it throws if read
     * before the fragment is attached.
     */
    lateinit var mContext: Context
    lateinit var textGetStarted : TextView
    lateinit var textErrorDesc : TextView
    lateinit var textCancel : TextView
    lateinit var textConfirm : TextView
    /**
     * Appended to every analytics label, so it must be set before the dialog starts; left empty, a
     * label reads "PasswordExpiryDialog- - Password Change Cancel".
     */
    var mNevigateFrom = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = requireContext()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The clicked view is compared by reference with the two buttons; clicks from any other view
     * do nothing.
     */
    override fun onClick(v: View?) {
        try {
            if (v == textCancel) {
                try {
                    MudraApplication.setGoogleEvent(this@PasswordExpiryDialog::class.java.simpleName + "- "+mNevigateFrom+"- Password Change Cancel", "clicked", "Password Change Cancel")
                    // The pubsub event is sent only when the application context is available, and
                    // any failure here still lets the dismiss below run.
                    if(MudraApplication.getAppContext()!=null) MudraApplication.setEventView(PubsubReqestModel("Popup- Password Expiry","Skipped",this@PasswordExpiryDialog::class.java.simpleName + "-"+mNevigateFrom, ""))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (v == textConfirm) {
                try {
                    MudraApplication.setGoogleEvent(this@PasswordExpiryDialog::class.java.simpleName + "- "+mNevigateFrom+"- - Password Change Go Ahead", "clicked", "Password Change Go Ahead")
                    MudraApplication.setEventView(PubsubReqestModel("Popup- Password Expiry","Go Ahead",this@PasswordExpiryDialog::class.java.simpleName + "-"+mNevigateFrom, ""))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // The login id falls back to an empty string when it was never stored, and the
                // request is still sent with it.
                var  loginId  = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("SUPERINIT_LOGINID", "")
                hitForgotPaaswordService(loginId!!)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun hitForgotPaaswordService(loginId:String){
        try {
            // The shared base parameters are cast to a mutable map so the OTP fields can be added;
            // if the cast or any put fails, the catch logs the error and no request is made.
            @Suppress("UNCHECKED_CAST") var hashmap = CommonUtility.getBasicUrlParamsJson(mContext) as HashMap<String, Any?>
            hashmap.put("loginId", loginId)
            hashmap.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(Constants.MOBILENUMBER_OTP_SERVICE, ""))
            hashmap.put("requestType", "PWD_FRGT")
            hashmap.put("requestMedium", "APP")
            hashmap.put("reqMode", "APP")
            hashmap.put("requestedBy", loginId)
            hashmap.put("reqType", "SEND")
            hashmap.put("otpType", "SMS")
            hashmap.put("ot", "")

            var networkRequestClass = AEPSNetworkRequestClass(this,mContext)
            // The request code passed here comes back as responseCode, and onResult only parses
            // responses carrying this code.
            networkRequestClass.makePostRequestObjetMap(Constants.FORGOT_CORE_URL + "agentForgotPwd/v1", true, hashmap, Constants.RESULT_CODE_FORGOT_PASSWORD,"");
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog  = super.onCreateDialog(savedInstanceState)
        try {
            // Android requires requestFeature before any content is set, which is why it is done
            // here rather than in onCreateView.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Making the fragment itself non-cancelable also blocks the back key, so only the two
            // buttons can close the dialog.
            setCancelable(false)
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
        val view = inflater.inflate(R.layout.dialog_password_expiry, container, false)
        try {
            // The window background is made transparent so only the inflated layout's own shape is
            // visible.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations =
                R.style.DialogAnimation
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            textGetStarted = view.findViewById(R.id.textGetStarted)
            textErrorDesc = view.findViewById(R.id.textErrorDesc)
            textCancel = view.findViewById(R.id.textCancel)
            textConfirm = view.findViewById(R.id.textConfirm)

            textCancel.setOnClickListener(this)
            textConfirm.setOnClickListener(this)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {

            // Splitting an empty string yields one empty element, so index 0 always exists. For
            // example, data "Expires in <<P1>> days|Sub|Later|Go" with flag "Y|5" gives the title
            // "Expires in 5 days". Missing entries fall back to an empty subtitle or the default
            // button texts.
            val expiryData = defPref(this)?.getString( "p_expiry_data@#@#@@#", "")!!.split("|").toTypedArray()
            val expiryDays = defPref(this)?.getString( "p_expiry_flag@#@#@@#", "")!!.split("|").toTypedArray()

            //Get Started
            textGetStarted.text = HtmlCompat.fromHtml(expiryData[0].replace("<<P1>>",expiryDays.getOrNull(1) ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)

            //Subtitle
            textErrorDesc.text = expiryData.getOrNull(1)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""

            //Cancel
            textCancel.text = expiryData.getOrNull(2)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "I'll do this later"

            //Confirm
            textConfirm.text = expiryData.getOrNull(3)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "Go ahead"

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        return view
    }

    override fun onResult(result: String?, responseCode: String?) {

        // A null or empty response shows a generic error toast and dismisses the dialog, whatever
        // the response code.
        if (result.isNullOrEmpty()){
            try {
                showToast(this, getString(R.string.something_wrong))
                dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }  else if (responseCode.equals(Constants.RESULT_CODE_FORGOT_PASSWORD, true)) {
            try {
                val jsonObject = JSONObject(result)
                // The status is compared case-insensitively, so "su" also counts as success.
                if (jsonObject.optString("responseStatus").equals("SU", true)) {
                    try {
                        MudraApplication.setEventView(PubsubReqestModel("Otp initiated","clicked",this@PasswordExpiryDialog::class.java.simpleName, ""))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        dismiss()
                        // The activity is started only if the fragment is still attached and has
                        // an activity after the dismiss call.
                        if(isAdded && activity!=null) {
                            // The time of the successful OTP response is passed on as "timemills".
                            var x = System.currentTimeMillis()
                            var changePassword = Intent(
                                mContext,
                                ChangePasswordActivity::class.java
                            ).also {
                                // The raw JSON response is forwarded unchanged so
                                // ChangePasswordActivity can read the OTP result itself.
                                it.putExtra("json_result", result)
                                it.putExtra("timemills", x)
                                it.putExtra("agentId", PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString("SUPERINIT_LOGINID", ""))
                                it.putExtra("redirect", "Dashboard")
                            }
                            startActivity(changePassword)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    // On a non-success status, the server's responseDesc is both logged and shown,
                    // and the dialog stays open so the user can retry or skip.
                    try {
                        MudraApplication.setEventView(PubsubReqestModel("Otp initiate failed","Processed",this@PasswordExpiryDialog::class.java.simpleName, jsonObject.optString("responseDesc")))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        showAlertDialog(this, "", jsonObject.optString("responseDesc"))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * This runs on every start of the dialog, so the "Shown" events are logged again each time it
     * becomes visible, such as after returning from the background.
     */
    override fun onStart() {
        super.onStart()
        try {
            MudraApplication.setGoogleEvent(
                this@PasswordExpiryDialog::class.java.simpleName + "- "+mNevigateFrom+"- Password Expiry popup",
                "show", "Password Expiry popup"
            )
            MudraApplication.setEventView(PubsubReqestModel("Popup- Password Expiry","Shown",this@PasswordExpiryDialog::class.java.simpleName + "-"+mNevigateFrom, ""))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
