/*
 * Shows the AEPS biometric devices already bound to the account as a list, and starts
 * deregistration when a removable row is tapped. onBindViewHolder picks an icon by device name and
 * attaches a click handler only to rows whose deregisterFlag is "Y". The click stores the tapped
 * device's serial and name in adapter fields and calls addRemoveApi, which saves the device
 * details to default shared preferences and posts a REMOVE request through serverCall. The reply
 * comes back to onResult. On success it opens MyDeviceOTPVerificationActivity with the stored
 * serial and name, so those fields must be set before the request goes out.
 */
package spice.mudra.aeps.adapters

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.LoginActivity
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceOTPVerificationActivity
import spice.mudra.aeps.models.DeviceList
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog

/**
 * The adapter is also the VolleyResponse callback: serverCall hands `this` to
 * CustomDialogNetworkRequest. The devices list is kept by reference, not copied, so the caller's
 * later changes show up only after the usual notify calls.
 */
class MyDeviceRecylerAdpater(val context: Context, val devices: ArrayList<DeviceList>, serviceType: String) : RecyclerView.Adapter<MyDeviceRecylerAdpater.viewHolder>(), VolleyResponse {

    /**
     * Created on the first serverCall and reused for every later request from this adapter.
     */
    var request: CustomDialogNetworkRequest? = null
    /**
     * Serial of the last tapped removable device, written by the click handler before addRemoveApi
     * runs and read in onResult for the "serial" extra.
     */
    var serial: String = ""
    /**
     * Name of the last tapped device, set together with serial. It is not the addRemoveApi
     * parameter of the same name, which shadows it inside that method.
     */
    var deviceName: String = ""
    /**
     * Constructor value passed on unchanged as the "serviceType" extra when the OTP screen opens.
     */
    var serviceTypeRec: String

    /**
     * serviceTypeRec is declared without an initializer, so this block must assign it for the
     * class to compile.
     */
    init {
        this.serviceTypeRec = serviceType
    }

    /**
     * Sends a POST with the given body and tags it with responsecode. onResult uses that tag to
     * tell which call a reply belongs to.
     */
    private fun serverCall(map: HashMap<String, Any>, url: String, responsecode: String) {
        try {
            // Both branches send the same request. The null check only decides whether the request
            // object must be created first.
            if (request == null) {
                request = CustomDialogNetworkRequest(this, context)
                request?.makePostRequestObjetMap(url, true, map, responsecode, "")

            } else {
                request?.makePostRequestObjetMap(url, true, map, responsecode, "")
            }

        } catch (e: Exception) {

            // A failure to send is only logged. The user gets no message and onResult is not
            // called from here.
            Crashlytics.logException(e)
        }
    }


    /**
     * Every caller in this adapter passes an empty dpId and transId, requestType "SEND" and
     * actionType "REMOVE". The method has two independent steps, so a failure while saving
     * preferences still lets the request go out.
     */
    fun addRemoveApi(deviceName: String, deviceSerialNumber: String, mi: String, dpId: String, requestType: String, actionType: String, transId: String) {


        try {
            // Each value is saved with commit(), which writes synchronously. The returned success
            // flag is ignored. Only the first write reuses this editor; each later line opens its
            // own.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putString(Constants.DEVICE_ID, deviceName).commit()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.DEVICE_SERIAL_NUMBER, deviceSerialNumber).commit()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.MI, mi).commit()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.DP_ID, dpId).commit()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.ACTION_TYPE, actionType).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The request body merges the arguments with clientId and bcAgentId from preferences,
        // which default to "" when they were never stored, and the auth token.
        try {
            val map = HashMap<String, Any>()
            val clientId: String = PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")!!
            map.put("clientId", clientId)
            map.put("deviceName", deviceName)
            map.put("deviceSerialNumber", deviceSerialNumber)
            map.put("mi", mi)
            map.put("dpId", dpId)
            map.put("requestType", requestType)
            map.put("actionType", actionType)
            val bcAgentId: String = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, "")!!
            map.put("bcAgentId", bcAgentId)
            // The auth value is sent in the body under "token", not as a header.
            val auth = CommonUtility.getAuth()
            map.put("token", auth)
            map.put("transId", transId)

            // Constants.ADD_REMOVE is the tag that onResult checks before parsing the reply.
            serverCall(map, Constants.AEPS_CORE_URL + "device/map/init/app", Constants.ADD_REMOVE)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * One row per entry in devices. onBindViewHolder still binds rows whose name matches no known
     * device, but only partly.
     */
    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * Handles only replies tagged ADD_REMOVE. A null or empty body is ignored silently. A body
     * that is not valid JSON throws in the JSONObject constructor and is only logged by the outer
     * catch.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (responseCode.equals(Constants.ADD_REMOVE, true)) {
                if (result != null && !result.equals("", true)) {
                    val response = JSONObject(result)

                    // Success is a responseStatus of "S" in any letter case. Any other value,
                    // including a missing key (optString returns ""), takes the failure branch.
                    if (response.optString("responseStatus").equals("S", true)) {
                        try {
                            val intent = Intent(context, MyDeviceOTPVerificationActivity::class.java)
                            // getJSONObject throws if "payload" is missing. The inner catch then
                            // logs it, and the OTP screen does not open. Keys missing inside the
                            // payload become empty strings through optString.
                            intent.putExtra("waitTime", response.getJSONObject("payload").optString("waitTime"))
                            intent.putExtra("waitDesc", response.getJSONObject("payload").optString("waitDesc"))
                            intent.putExtra("autoRead", response.getJSONObject("payload").optString("autoRead"))
                            intent.putExtra("otpId", response.getJSONObject("payload").optString("otpId"))
                            intent.putExtra("transId", response.getJSONObject("payload").optString("transId"))
                            // Tells the OTP screen that this verification belongs to a
                            // deregistration.
                            intent.putExtra("for", "deregister")
                            // serial and deviceName are the values the click handler stored before
                            // the request, not fields read from the reply.
                            intent.putExtra("serial", serial)
                            intent.putExtra("deviceName", deviceName)
                            intent.putExtra("serviceType", serviceTypeRec)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {
                        try {
                            // A responseCode equal to LOGOUT_RESPONSE_CODE (any case) forces a
                            // logout. Every other failure code only shows the server's
                            // description.
                            if (response.optString("responseCode").equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                // cancelable(false) stops the dialog from being dismissed by back
                                // press or an outside tap, so the user can only proceed through
                                // OK.
                                MaterialDialog(context).cancelable(false)
                                        .message(text = context.resources.getString(R.string.logout_message))

                                        .positiveButton(R.string.ok) {
                                            try {
                                                // Clears two stored values to empty strings before
                                                // going to login. Other keys, such as the device
                                                // details saved in addRemoveApi, are left as they
                                                // are.
                                                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("test_test", "").commit()
                                                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.CSR_ID, "").commit()

                                                val intent = Intent(context, LoginActivity::class.java)
                                                // CLEAR_TASK together with NEW_TASK starts
                                                // LoginActivity in a fresh task and finishes every
                                                // activity that was in the old one, so back cannot
                                                // return to this screen.
                                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                                context.startActivity(intent)
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                        }.show()
                            } else {
                                try {
                                    // Empty title; the body is the server's responseDescription,
                                    // or an empty string if the key is missing.
                                    context.showAlertDialog("", response.optString("responseDescription"))
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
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

    /**
     * Checks the row's deviceName against a fixed list of vendor names, case-insensitively and in
     * order; the first match wins. A match sets the icon and name. If the row's deregisterFlag is
     * "Y" it also attaches a tap handler that starts removal. Every step is wrapped so that one
     * failing view update is logged without stopping the rest.
     */
    override fun onBindViewHolder(holder: viewHolder, postion: Int) {
        try {

            // For example, "mantra" or "Mantra" both match here, because equals is called with
            // ignoreCase = true.
            if (devices[postion].deviceName.toString().equals("MANTRA", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.mantra)
                    holder.txtDeviceName.text = devices[postion].deviceName

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The deregister action is only wired up for devices flagged as removable
                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    // The listener captures the bound position and reads devices[postion] each
                    // time it is tapped. It records the selected device in adapter fields and then
                    // sends the removal request.
                    holder.rlPreview.setOnClickListener {
                        try {
                            // Must be set before addRemoveApi, because onResult reads this field
                            // when the reply arrives.
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            // Logs an analytics event before the request. A failure here is caught
                            // on its own, so the request still goes out.
                            MudraApplication.setGoogleEvent("Binding Deregister Mantra click", "Deregister Mantra", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            // Inside this lambda `this` refers to the adapter, so this writes the
                            // adapter field that onResult forwards.
                            this.deviceName = devices[postion].deviceName
                            // mi comes from the device entry. The remaining arguments are the same
                            // constants in every branch.
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }

            } else if (devices[postion].deviceName.toString().equals("MORPHO", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.morpho)
                    holder.txtDeviceName.text = devices[postion].deviceName

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // Same flow as the MANTRA branch, except that the analytics event is logged before
                // the serial is stored.
                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister Morpho click", "Deregister Morpho", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("STARTEK", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.startek_round)
                    holder.txtDeviceName.text = devices[postion].deviceName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // Same flow as the MANTRA branch. deviceName below has no `this.` but still
                // resolves to the adapter field.
                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister STARTEK click", "Deregister STARTEK", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("SECUGEN", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.secugen_dropdown)
                    holder.txtDeviceName.text = devices[postion].deviceName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister SECUGEN click", "Deregister SECUGEN", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("PRECISION", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.precision_dropdown)
                    holder.txtDeviceName.text = devices[postion].deviceName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister PRECISION click", "Deregister PRECISION", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("EVOLUTE", true)) {
                // This branch has no inner try. An exception while setting the icon or name falls
                // to the outer catch, which skips every remaining step for this row.
                holder.biometric.setImageResource(R.drawable.evolute)
                holder.txtDeviceName.text = devices[postion].deviceName

                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister EVOLUTE click", "Deregister EVOLUTE", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("TATVIK", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.tatvik_dropdown)
                    holder.txtDeviceName.text = devices[postion].deviceName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister TATVIK click", "Deregister TATVIK", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("ARATEK", true)) {
                try {
                    holder.biometric.setImageResource(R.drawable.aratek_dropdown)
                    holder.txtDeviceName.text = devices[postion].deviceName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister Aratek click", "Deregister Aratek", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

            } else if (devices[postion].deviceName.toString().equals("NEXTBIOMETRICS", true) || devices[postion].deviceName.toString().contains("NEXTBIO",true)) {

                // Reached for the exact name NEXTBIOMETRICS or any name that contains "NEXTBIO" in
                // any case; for example "NextBio-L1" matches through the contains check.
                try {
                    holder.biometric.setImageResource(R.drawable.next_dropdown)
                    holder.txtDeviceName.text = devices[postion].deviceName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (devices[postion].deregisterFlag.toString().equals("Y", true)) {
                    holder.rlPreview.setOnClickListener {
                        try {
                            serial = devices[postion].deviceSerialNumber
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            MudraApplication.setGoogleEvent("Binding Deregister Next click", "Deregister Next", "clicked")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            this.deviceName = devices[postion].deviceName
                            addRemoveApi(devices[postion].deviceName, devices[postion].deviceSerialNumber,
                                    devices[postion].mi, "", "SEND", "REMOVE", "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            } else {
                // Unknown device type: the row is left as it is
                return
            }

            // Runs only for rows that matched a known device name.
            try {
                // Hidden when the value is null or the literal text "null" in any case. The
                // comparison to "null" covers a JSON null that arrived as text.
                if ((devices[postion].deviceSerialNumber == null) || (devices[postion].deviceSerialNumber.toString().equals("null", true))) {
                    holder.txtDeviceId.visibility = View.GONE
                } else {
                    holder.txtDeviceId.text = devices[postion].deviceSerialNumber
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Same null or "null" rule as the serial number, applied to the last-used text.
                if ((devices[postion].lastUsed == null) || (devices[postion].lastUsed.toString().equals("null", true))) {
                    holder.txtLastUse.visibility = View.GONE
                } else {
                    holder.txtLastUse.text = devices[postion].lastUsed
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // The tap area is shown only for rows that can be deregistered, the same rows that
                // received a click listener above.
                if ((devices[postion].deregisterFlag.toString().equals("Y", true))) {
                    holder.rlPreview.visibility = View.VISIBLE
                } else {
                    holder.rlPreview.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {

                // The divider is hidden only under the last row. With three devices, position 2
                // hides it and positions 0 and 1 show it.
                if (postion == devices.size - 1) {
                    holder.bottom_line.visibility = View.GONE
                } else {
                    holder.bottom_line.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The second argument is the view type supplied by RecyclerView. This adapter uses one layout
     * for every row.
     */
    override fun onCreateViewHolder(view: ViewGroup, position: Int): viewHolder {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemView: View = LayoutInflater.from(view.context).inflate(R.layout.my_device_list_item, view, false)
        return viewHolder(itemView)
    }

    /**
     * Looks each view up once when the holder is created, so binding a recycled row only updates
     * the views it already holds.
     */
    class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each cast throws ClassCastException when the holder is created if my_device_list_item
         * gives that id a different view type.
         */
        val rlPreview = itemView.findViewById<View>(R.id.rlPreview) as RelativeLayout
        val biometric = itemView.findViewById<View>(R.id.biometric) as ImageView
        val txtDeviceName = itemView.findViewById<View>(R.id.txtDeviceName) as TextView
        val txtDeviceId = itemView.findViewById<View>(R.id.txtDeviceId) as TextView
        val txtLastUse = itemView.findViewById<View>(R.id.txtLastUse) as TextView
        val bottom_line = itemView.findViewById<View>(R.id.bottom_line) as View
    }
}
