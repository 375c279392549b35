package spice.mudra.aeps.fragments

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import org.simpleframework.xml.core.Persister
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showToast

/**
 * A dialog fragment which provides finger and rd services installation
 * helper functions and listeners
 */
class AEPSAuthValidationDialog : DialogFragment(),
    ViewTreeObserver.OnScrollChangedListener, View.OnClickListener {

    private lateinit var receiveMantraServiceAEPS: BroadcastReceiver

    private var pidData: PidData? = null
    private var appName = ""
    lateinit var isBioSuccess: (Boolean, String?) -> Unit

    lateinit var dialog_RdService: Dialog
    lateinit var options: RequestOptions

    //image views dynamic
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView

    private lateinit var uidAllowed: String
    private lateinit var sameDeviceFlag: String


    private fun handleCaptureResponseForIrisMantra(capResp: String?) {
        try {
            // Parsing runs through the shared Persister, so it relies on setBiometricForPID having
            // set serializer first; a parse failure is only logged and leaves the earlier state
            // alone.
            val data: PidData? = serializer.read(
                PidData::class.java,
                capResp
            )
            // pidData is stored before the error code is checked, so it also holds the data from a
            // failed capture.
            pidData = data

            if (data != null) {
                // Only an errCode equal to "0", compared ignoring case, sends the parsed PID data
                // on; any other code shows its errInfo as a toast. A null parse result does
                // nothing at all.
                if (data._Resp?.errCode.equals("0", true)) {
                    hitApiForIrisMantra(data)

                } else {
                    showToast(data._Resp.errInfo)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun initCancelClick(view: View) {
        // The callback is told the biometric step failed, with an empty message, before the dialog
        // is dismissed.
        isBioSuccess.invoke(false, "")
        dismiss()
    }

    private fun initliazeOptions() {
        try {
            // Glide options: images are fixed at 200x150, and the same drawable is used for the
            // placeholder, error and fallback.
            options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.no_operator_bg)
                .fallback(R.drawable.no_operator_bg)
                .override(200, 150)
                .placeholder(R.drawable.no_operator_bg)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Clears the aadhaar number field and the checkbox when UID entry is allowed
     */
    private fun resetUserDetails() {
        try {
            // The fields are cleared only when UID entry is allowed ("Y"); otherwise they keep
            // their values.
            if (uidAllowed == "Y") {
                aepsRevampFragmentBinding.edAadhaarNumber.setText("")
                aepsRevampFragmentBinding.checkBox.isChecked = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Prepares the PID serializer, registers the app install receiver and
     * sets the device and capture click listeners
     */
    private fun setBiometricForPID() {
        // Each setup step has its own try block, so a failure in one is logged and the rest still
        // run.
        try {
            serializer = Persister()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The receiver listens for the local "AppInstall" action. This assumes
            // receiveMantraServiceAEPS is already set; if it is not, the lateinit access throws,
            // and that is only logged.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                receiveMantraServiceAEPS as BroadcastReceiver,
                IntentFilter("AppInstall")
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // When the aggregator check preference is "Y" and sameDeviceFlag is "Y", the device row
        // gets no click listener and the user cannot change device. In every other case clicks go
        // to this fragment's onClick.
        if (defPref().getString(
                Constants.IS_CHECK_AGGR, ""
            ) == "Y" && sameDeviceFlag == "Y"
        ) {
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(null)

        } else {
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(this)
        }
        aepsRevampFragmentBinding.relStartCapture.setOnClickListener(this)
    }

    private fun setTextWatcher() {
        try {
            aepsRevampFragmentBinding.edAadhaarNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // The expected length depends on the selected ID type: 12 digits when the
                        // selection contains "aadhaar" in any case, and 16 for anything else. The
                        // Verhoeff check runs only when the text is exactly that length.
                        val expressionLength = when (aadhaarSelectedValue.lowercase().contains(
                            "aadhaar"
                        )) {
                            true -> 12
                            else -> 16
                        }
                        if (s?.length == expressionLength) {
                            // The result of validateVerhoeff is thrown away here, so this call
                            // never blocks or marks the input.
                            VerhoeffAlgorithm.validateVerhoeff(s.toString())
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun showDialogToInstallApp(
        appName: String,
        packageName: String,
        packageName1: String
    ) {
        try {
            this.appName = appName
            packageName0 = packageName
            this.packageName1 = packageName1

            dialog_RdService = Dialog(mContext, R.style.AppDialogTheme)
            val displayMetrics = resources.displayMetrics
            // The install dialog takes 80% of the screen height and 95% of the width. For example,
            // on a 2000x1080 px screen that is 1600 px high and 1026 px wide.
            val i = (displayMetrics.heightPixels * 0.80).toInt()
            val i1 = (displayMetrics.widthPixels * 0.95).toInt()
            // The dialog cannot be cancelled by back or an outside tap; only the cancel view
            // closes it.
            dialog_RdService.setCancelable(false)
            dialog_RdService.window!!.setLayout(i1, i)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // requestWindowFeature must come before setContentView, or the platform throws.
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services)
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst)
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond)
            installFirst = dialog_RdService.findViewById(R.id.installFirst)
            installSecond = dialog_RdService.findViewById(R.id.installSecond)
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst)
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond)
            val cancel = dialog_RdService.findViewById<TextView>(R.id.cancel)
            var secondAppInstalled = false

            val tvAppFirstName = dialog_RdService.findViewById<TextView>(R.id.tvAppFirstName)
            val tvAppSecondName = dialog_RdService.findViewById<TextView>(R.id.tvAppSecondName)
            val imgClient = dialog_RdService.findViewById<ImageView>(R.id.imgClient)
            val imgRdservice = dialog_RdService.findViewById<ImageView>(R.id.imgRdservice)
            val relFirst = dialog_RdService.findViewById<RelativeLayout>(R.id.relFirst)
            val relSecond = dialog_RdService.findViewById<RelativeLayout>(R.id.relSecond)


            // Each supported device name, matched ignoring case, shows only one app row. The
            // second row is hidden and its installed state comes from the first package. If the
            // name matches none of them, secondAppInstalled stays false and the app is shown as
            // not installed.
            if (this.appName.equals("MANTRA", ignoreCase = true)) {

                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)

                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("SECUGEN", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("STARTEK", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text = "Next RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("ARATEK", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text = "Aratek RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("PRECISION", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("TATVIK", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("EVOLUTE", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("MORPHO", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.MORPHO_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho L1 RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.MANTRA_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.STARTEK_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.ic_iris_mantra)
                tvAppFirstName.text = "Mantra MIS RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.PRECISION_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB1000 L1 RD Service"
                secondAppInstalled = firstAppInstalled
            }

            // secondAppInstalled controls the first row's status. Once the app is installed, its
            // install button is hidden so it cannot be opened again.
            if (!secondAppInstalled) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = resources.getString(R.string.installed)
                installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }
            // The second row is always set to "not installed", because the install state of
            // packageName1 is never checked.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = resources.getString(R.string.not_installed)



            installFirst.setOnClickListener {
                // It tries the Play Store market URI first. If no app handles it, the web URL is
                // opened instead, and that second startActivity is not wrapped in its own try.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "market://details?id=$packageName"
                            )
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            // This button opens packageName1, the field set above, not the packageName parameter.
            installSecond.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName1)
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }



            cancel.setOnClickListener {
                try {
                    dialog_RdService.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                dialog_RdService.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun updateDeviceImage(deviceType: String) {
        // Device names here are compared with exact case, unlike the install dialog. "NEXT" and
        // "NEXTBIOMETRICS" share one image, and any name not listed leaves the current image as it
        // is.
        if (deviceType == "MANTRA") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra)
        } else if (deviceType == "MORPHO") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
        } else if (deviceType == "PRECISION") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
        } else if (deviceType == "SECUGEN") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.secugen_dropdown)
        } else if (deviceType == "EVOLUTE") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.evolute)
        } else if (deviceType == "STARTEK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
        } else if (deviceType == "TATVIK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.tatvik_dropdown)
        } else if (deviceType == "NEXT" || deviceType == "NEXTBIOMETRICS") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.next_dropdown)
        } else if (deviceType == "ARATEK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.aratek_dropdown)
        } else if (deviceType == "FACE SCAN") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
        } else
            if (deviceType == Constants.MANTRA_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra_select_m1)
            } else if (deviceType == Constants.STARTEK_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
            } else if (deviceType == Constants.MORPHO_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
            } else if (deviceType == Constants.MANTRA_L1_IRIS) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_iris_mantra)
            } else if (deviceType == Constants.PRECISION_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
            }
    }

    fun aepsSelectDeviceListener(deviceSelected: String) {
        try {
            // Analytics failures are logged separately so that they never stop device selection.
            MudraApplication.setGoogleEvent(
                "Add/Change device $deviceSelected",
                "Clicked",
                "Add/Change device"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // "NEW DEVICE" is a special value that opens the device list. Any other value is
            // passed to onItemSelected as the device name.
            if (deviceSelected == "NEW DEVICE") {
                try {
                    MudraApplication.setGoogleEvent("Add New device", "Clicked", "Add New device")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Both preference writes use commit(), so they are saved before
                // MyDeviceListActivity starts and reads them.
                pref.edit().putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit()
                pref.edit().putBoolean("hit_api", true).commit()
                val intent1 = Intent(mContext, MyDeviceListActivity::class.java)
                startActivity(intent1)
            } else {
                onItemSelected(deviceSelected)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
