/*
 * Shows a confirmation or success dialog for a biometric device, filled from fragment arguments,
 * and routes the user onward when the agree control is tapped. When opened with from equal to
 * "device Binding", agree posts an add request through serverCall. onResult then reads the JSON
 * reply: on status S it saves the device fields in default shared preferences and opens the OTP
 * verification screen with the payload values; otherwise it logs out or shows the server's
 * description. In every other mode agree only navigates, picking a target activity from the
 * IN_DEVICES_FROM preference and fromWhere, then finishes the host activity. mContext is set in
 * onAttach and the string fields in onCreateView, so both must have run before any listener or
 * response uses them.
 */
package spice.mudra.aeps.aepsdevicebinding.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DialogDeviceAddedSuccessfullyBinding
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity
import spice.mudra.aeps.activity.NewAepsActivity
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceOTPVerificationActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * Implements VolleyResponse so that CustomDialogNetworkRequest can report back through onResult,
 * tagged with the response code passed to serverCall.
 */
class DeviceSuccessDialog : DialogFragment(), VolleyResponse {

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws, and the view code
     * catches it in its own try blocks.
     */
    lateinit var binding: DialogDeviceAddedSuccessfullyBinding
    /**
     * Kept after dismiss and used for preferences, toasts and starting activities, and cast to
     * AppCompatActivity to finish the host screen.
     */
    lateinit var mContext : Context
    /**
     * These string fields start empty and are filled from arguments in onCreateView; empty means
     * absent, which is why later checks test length > 0 instead of null.
     */
    var deviceName = ""
    var deviceMessage = ""
    var serial = ""
    var from = ""
    var fromWhere = ""
    var serviceType = ""
    var mi = ""
    var dpID = ""
    var showTag = ""
    /**
     * Created lazily by serverCall and reused for later requests from this fragment.
     */
    var request: CustomDialogNetworkRequest? = null

    /**
     * Posts map to url; responsecode is handed back to onResult with the reply, so onResult can
     * tell which request answered.
     */
    private fun serverCall(map: HashMap<String, Any?>, url: String, responsecode: String) {
        try {
            // the network request is created once and reused for later calls
            if (request == null) request = CustomDialogNetworkRequest(this, mContext)
            request?.makePostRequestObjetMap(url, true, map, responsecode, "")
        } catch (e: Exception) {
            // If building or sending fails, the exception is only logged and onResult is never
            // called, so the caller gets no signal.
            Crashlytics.logException(e)
        }

    }

    /**
     * Builds the request body from the arguments plus clientId and bcAgentId read from default
     * preferences (empty when missing) and the auth token. From the agree button it is called with
     * requestType "SEND", actionType "ADD" and an empty transId.
     */
    fun hitAddRemoveApi(deviceName: String, deviceSerialNumber: String, mi: String, dpId: String, requestType: String, actionType: String, transId : String) {
        try {
            val map = HashMap<String, Any?>()
            val clientId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")!!

            map["clientId"] = clientId
            map["deviceName"] = deviceName
            map["deviceSerialNumber"] = deviceSerialNumber
            map["mi"] = mi
            map["dpId"] = dpId
            map["requestType"] = requestType
            map["actionType"] = actionType
            var bc_agent_id = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!
            map["bcAgentId"] = bc_agent_id

            val token = CommonUtility.getAuth()

            map["token"] = token
            map["transId"] = transId


            // Case-sensitive match, unlike the other comparisons here: only exactly "AADHAAR" adds
            // serviceType "200", and any other value leaves that key out of the body.
            if (serviceType.equals("AADHAAR")){
                map.put("serviceType","200")
            }

            // The reply comes back in onResult tagged with Constants.ADD_REMOVE.
            val url = Constants.AEPS_CORE_URL + "device/map/init/app"
            serverCall(map, url, Constants.ADD_REMOVE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The framework calls this before onCreateDialog and onCreateView, so mContext is ready when
     * they read it.
     */
    override fun onAttach(context : Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Makes the window background transparent so only the layout's own shape shows, removes the
     * title bar, and blocks both outside taps and back-press cancelling. As a result, the dialog
     * closes only through the agree or cancel handlers.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // requestFeature has to run before the dialog gets its content view, which
            // DialogFragment attaches only after onCreateView returns.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog

    }
    /**
     * Reads the arguments into fields, fills the views from them and wires the agree and cancel
     * listeners. Each read and each view update has its own try block, so one failure leaves the
     * rest working.
     */
    override fun onCreateView(
            inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        try{
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_device_added_successfully, container, false)
        binding.lifecycleOwner = this
        }catch (e :Exception){
            Crashlytics.logException(e)
        }

        try {
            var bundle = arguments
            if (bundle != null) {
                try {
                    // A missing key yields null, which becomes "" here and in the reads below.
                    serviceType = bundle.getString("serviceType") ?: ""
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    deviceName = ""
                }

                try {
                    deviceName = bundle.getString("deviceName") ?: ""
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    deviceName = ""
                }
                try {
                    deviceMessage = bundle.getString("deviceMessage") ?: ""
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    deviceMessage = ""
                }
                try {
                    from = bundle.getString("from") ?: ""
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    from = ""
                }
                try {
                    // showTag changes only when the key is present; otherwise it keeps its earlier
                    // value.
                    if (bundle.getString("SHOW_TAG") != null) {
                        showTag = bundle.getString("SHOW_TAG") ?: resources.getString(R.string.serial_number)
                    }
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                    showTag = resources.getString(R.string.serial_number)
                }
                try {
                    fromWhere = bundle.getString("fromWhere") ?: ""
                } catch (e: Exception) {
                    fromWhere = ""
                    Crashlytics.logException(e)
                }
                try {
                    // serial is replaced only by a non-empty argument; a missing or empty one
                    // leaves it as "".
                    if (bundle.getString("serial") != null) {
                        val serialArg = bundle.getString("serial") ?: ""
                        if (serialArg.length > 0) {
                            serial = bundle.getString("serial") ?: ""
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    serial = ""
                }
                try {
                    mi = bundle.getString("mi") ?: ""
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    mi = ""
                }
                try {
                    dpID = bundle.getString("dpID") ?: ""
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    dpID = ""
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // With an empty message or name, the views keep whatever text the layout gives them.
            if (deviceMessage.length > 0) {
                binding.textDeviceMsg.text = deviceMessage
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        try {
            if (deviceName.length > 0) {
                binding.textTitle.text = deviceName
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The same case-insensitive "device Binding" test decides what agree does and whether
            // the cancel listener is attached further down. In that mode the cancel button and the
            // question header are shown; otherwise both are removed from the layout.
            if (from.equals("device Binding", ignoreCase = true)) {
                binding.textCancel.visibility = View.VISIBLE
                binding.textTitleHeader.visibility = View.VISIBLE
                binding.textCancel.text = resources.getString(R.string.cancel)
                binding.textTitleHeader.text = getString(R.string.are_you_sure_you_want_to_add_this_device)
            } else {
                binding.textCancel.visibility = View.GONE
                binding.textTitleHeader.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The label is the resource text, a space and the serial. For example, deviceName
            // "aratek" with serial "123" shows the dc_code text followed by " 123", and any other
            // name uses the serial_number text.
            if (serial.length > 0) {
                if (deviceName.equals("ARATEK", ignoreCase = true)) {
                    binding.textDeviceId.text = resources.getString(R.string.dc_code) + " " + serial
                } else {
                    binding.textDeviceId.text = resources.getString(R.string.serial_number) + " " + serial
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Names are matched ignoring case; a name outside this list leaves the layout's
            // default image.
            if (deviceName.equals("MANTRA", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.mantra)
            } else if (deviceName.equals("MORPHO", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.morpho)
            } else if (deviceName.equals("STARTEK", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.startek_round)
            } else if (deviceName.equals("SECUGEN", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.secugen_dropdown)
            } else if (deviceName.equals("PRECISION", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.precision_dropdown)
            } else if (deviceName.equals("EVOLUTE", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.evolute)
            } else if (deviceName.equals("TATVIK", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.tatvik_dropdown)
            } else if (deviceName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.next_dropdown)
            } else if (deviceName.equals("ARATEK", ignoreCase = true)) {
                binding.imgDevice.setImageResource(R.drawable.aratek_dropdown)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // What agree does depends on the mode: in binding mode it sends the add request,
            // otherwise it navigates based on stored preferences and fromWhere.
            binding.llAgree.setOnClickListener {
                try {
                    if (from.equals("device Binding", ignoreCase = true)) {
                        try {
                            // All four values must be non-empty. For example, with an empty mi the
                            // dialog closes and a toast asks the user to reconnect, and no request
                            // is sent.
                            if (deviceName.length > 0 && serial.length > 0 && mi.length > 0 && dpID.length > 0) {
                                // The request is queued and the dialog dismissed straight away, so
                                // the response is handled after the dialog is gone.
                                hitAddRemoveApi(deviceName, serial, mi, dpID, "SEND", "ADD", "")
                                dismiss()
                            } else {
                                dismiss()
                                Toast.makeText(mContext,getString(R.string.please_remove_reconncet_device_try_again), Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }


                    } else {
                        // This local from hides the field of the same name and holds the screen
                        // the device flow was entered from. It defaults to "OldSettings", so a
                        // missing key takes the settings branch below.
                        var from = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.IN_DEVICES_FROM, "OldSettings")!!
                        // When deregistering from a transaction screen, this opens the binding
                        // device list; from anywhere else it only closes the dialog and the host
                        // activity.
                        if (fromWhere.equals("deregister", ignoreCase = true)) {
                            try {
                                if (from.equals("BalanceEnq", ignoreCase = true) || from.equals("CashWithdrawal", ignoreCase = true) || from.equals("Ministatment", ignoreCase = true)) {
                                    var intent = Intent(mContext, BindingDeviceListActivity::class.java)
                                    startActivity(intent)
                                    dismiss()
                                    (mContext as AppCompatActivity).finish()
                                } else {
                                    try {
                                        dismiss()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        (mContext as AppCompatActivity).finish()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }


                        } else {
                            // hit_api is set to true before the device list opens. commit writes
                            // synchronously, so the value is already stored when the next screen
                            // starts.
                            if (from.equals("OldSettings", ignoreCase = true) || from.equals("NewSettings", ignoreCase = true)) {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                try {
                                    var intent = Intent(mContext, MyDeviceListActivity::class.java)
                                    // CLEAR_TOP with SINGLE_TOP brings an existing device list
                                    // instance forward and closes the activities above it, instead
                                    // of stacking a new copy.
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    (mContext as AppCompatActivity).finish()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } else if (from.equals("BalanceEnq", ignoreCase = true) || from.equals("CashWithdrawal", ignoreCase = true) || from.equals("Ministatment", ignoreCase = true)) {
                                try {
                                    // Entries from balance enquiry, cash withdrawal or mini
                                    // statement return to the AEPS screen.
                                    var intent = Intent(mContext, NewAepsActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    (mContext as AppCompatActivity).finish()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } else if (from.equals("Aadhaar", ignoreCase = true)) {
                                try {
                                    // An Aadhaar entry returns to the Aadhaar Pay screen with the
                                    // same reuse flags.
                                    var intent = Intent(mContext, AadhaarPayBaseActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    (mContext as AppCompatActivity).finish()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                                else if(from.equals("Bottom", ignoreCase = true)) {
                                // A "Bottom" entry behaves like the settings entries: it sets
                                // hit_api and reopens the device list.
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    var intent = Intent(mContext, MyDeviceListActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    (mContext as AppCompatActivity).finish()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                }
                            else {
                                // Any other stored value only closes the dialog and the host
                                // activity.
                                try {
                                    dismiss()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    (mContext as AppCompatActivity).finish()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The cancel listener is attached only in binding mode, the only mode in which the cancel
        // button is visible.
        if (from.equals("device Binding", ignoreCase = true)) {
            try {
                binding.textCancel.setOnClickListener {
                    try {
                        if (dialog != null) {
                            dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        return binding.root
    }
    /**
     * Handles only replies tagged Constants.ADD_REMOVE; an empty or null result is ignored without
     * any message to the user.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (responseCode.equals(Constants.ADD_REMOVE, ignoreCase = true)) {
                if (result.equals("", ignoreCase = true) || result == null) {
                    return
                }
                val obj = JSONObject(result)
                // A responseStatus of "S" counts as success; any other or missing status takes the
                // error branch.
                if (obj.optString("responseStatus").equals("S", ignoreCase = true)) {
                    try {
                        if (deviceName != null) {
                            MudraApplication.setGoogleEvent("Binding Add device request for " + deviceName, "Add device request", "Add device")
                        } else {
                            MudraApplication.setGoogleEvent("Binding Add device request", "Add device request", "Add device")
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // On success the device name, serial, mi, dpID and action type "ADD" are
                        // stored under their Constants keys, each with its own synchronous commit.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DEVICE_ID, deviceName).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DEVICE_SERIAL_NUMBER, serial).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MI, mi).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DP_ID, dpID).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.ACTION_TYPE, "ADD").commit()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // getJSONObject throws if payload is missing, and the catch below then
                        // skips opening the OTP screen. A missing field inside payload becomes ""
                        // through optString. The extra "for" = "register" and the serviceType are
                        // passed along.
                        val intent = Intent(mContext, MyDeviceOTPVerificationActivity::class.java)
                        intent.putExtra("waitTime", obj.getJSONObject("payload").optString("waitTime"))
                        intent.putExtra("waitDesc", obj.getJSONObject("payload").optString("waitDesc"))
                        intent.putExtra("autoRead", obj.getJSONObject("payload").optString("autoRead"))
                        intent.putExtra("otpId", obj.getJSONObject("payload").optString("otpId"))
                        intent.putExtra("transId", obj.getJSONObject("payload").optString("transId"))

                        intent.putExtra("serial", serial)
                        intent.putExtra("deviceName", deviceName)
                        intent.putExtra("for","register")
                        intent.putExtra("serviceType",serviceType)
                        mContext.startActivity(intent)
                    } catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                } else {

                    // A responseCode equal to LOGOUT_RESPONSE_CODE clears the task and logs out;
                    // any other failure shows responseDescription in an alert with an empty title.
                    if (obj.optString("responseCode").equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        // These take mContext, not the fragment, because the dialog has usually
                        // been dismissed on agree by the time the response arrives.
                        logoutWithClearTask(mContext)
                    } else {
                        showAlertDialog(mContext, "", obj.optString("responseDescription"))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
    companion object {

        /**
         * args are read in onCreateView under the keys serviceType, deviceName, deviceMessage,
         * from, SHOW_TAG, fromWhere, serial, mi and dpID.
         */
        fun newInstance(args : Bundle): DeviceSuccessDialog {
            val fragment = DeviceSuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Reports this dialog's screen name to analytics each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(
                activity,
                "AEPS Device Binding Confirmation Dialog",
                "AEPS Device Binding Confirmation Dialog"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Runs each time the dialog starts, once its window exists. It sets the width to the full
     * screen width and the height to wrap the content, then centers the window and applies the
     * dialog animation. For example, on a display 1080 pixels wide the window becomes 1080 pixels
     * wide.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null)
                return
            val displayMetrics = mContext.resources.displayMetrics
            val deviceWidth = displayMetrics.widthPixels
            dialog?.window?.setLayout((deviceWidth * 1.0f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setGravity(Gravity.CENTER)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
