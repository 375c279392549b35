/*
 * Runs the fingerprint step of an Aadhaar or VID eKYC flow inside YBLeKYCHomeActivity. The code
 * casts mContext to that activity to reach its timer, headers, texts and shared view model.
 * onCreateView reads the bio options and the device list from default SharedPreferences, fills the
 * radio group and spinner, and registers a local install-status receiver; onItemSelected then sets
 * deviceType and deviceValue. A tap on btnVerifyOtp checks the number and the consent box, and
 * triggerToCapturePID either opens an install dialog or starts the matching RD service app with
 * startActivityForResult. onActivityResult parses the returned PID XML, and triggerPidData or
 * triggerPidAratekData post a JSON body whose LiveData result initiateObservers renders.
 */
package spice.mudra.yblekyc.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.YblEkycStep3Binding

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringWriter
import java.util.Locale

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.activity.WebViewActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.mantra_module.model.Opts
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.network.Status
import spice.mudra.precision.SplitXML
import spice.mudra.rblekyc.response.BiometricDevices
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.appString
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.yblekyc.activity.YBLeKYCHomeActivity
import spice.mudra.yblekyc.models.EkycSuccessResponse

class YBLeKYCBiometricFragment : Fragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Numeric id of the chosen bio option, sent as aadhaarType. It is copied from adharNumber or
     * vidNumber whenever the radio selection changes.
     */
    var selectedNumber = 0
    /**
     * adharNumber and vidNumber come from the part before '#' in the bio option preference. They
     * stay 0 when that preference is empty or has only one entry.
     */
    var adharNumber = 0
    var vidNumber = 0
    /**
     * Raw "YBL_EKYC_bioSelectionOptions" preference value, parsed once in onCreateView.
     */
    var bioKycModes = ""
    lateinit var mContext: Context
    lateinit var yblEkycStep3Binding: YblEkycStep3Binding
    /**
     * Only decides which toast onClick shows when the Verhoeff check fails. The request body uses
     * selectedNumber, not this flag.
     */
    var isAdharSelected = true

    /**
     * appName, packageName0 and packageName1 are written by showDialogToInstallApp and read by
     * receiveMantraServiceAEPS. The receiver therefore only updates the dialog most recently
     * built.
     */
    var appName: String = ""
    lateinit var customAdapter: CustomAdapter
    /**
     * These views belong to the newest dialog_RdService and are looked up again on each
     * showDialogToInstallApp call. If a broadcast arrives before any dialog exists, the lateinit
     * access throws and the receiver's catch logs it.
     */
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView

    /**
     * Set only by onItemSelected to the part before '#' of the selected device's value. If no
     * device was ever selected, reading it throws inside a try, so triggerToCapturePID does
     * nothing.
     */
    lateinit var deviceType: String
    /**
     * Part after '#' of the selected device's value. It is sent as both fingerData and deviceType
     * in the eKYC request.
     */
    var deviceValue: String = ""

    lateinit var packageName0: String
    lateinit var packageName1: String

    /**
     * Besides its own capture, this code also receives the capture results started for the
     * NEXTBIOMETRICS, STARTEK, STARTEK_L1, TATVIK and MANTRA_L1 types and for the PRECISION
     * capture. All of them are parsed as PidData in the first branch of onActivityResult.
     */
    val REQUEST_CODE_MANTRA = 1001
    /**
     * Aratek results are parsed as PidDataAratek in their own branch, not with the shared PidData
     * branch.
     */
    val REQUEST_CODE_ARATEK=1032

    /**
     * Filled from the fragment arguments in onCreateView and sent in every eKYC request. Local
     * variables named wadh in catpureIntent, inputData and getPIDOptions shadow this field and
     * hold the device configuration's value instead.
     */
    var wadh: String = ""
    var kycToken: String = ""
    var agentMobile: String = ""

    /**
     * Bluetooth device name and address returned by Act_BTDiscovery under RESULT_EVOLUTE.
     * inputData reads both, so they must be set before that getter runs.
     */
    lateinit var glbDevname: String
    lateinit var glbDevmac: String
    /**
     * The Secugen capture result goes to the shared PidData branch of onActivityResult.
     */
    val REQUEST_CODE_CAPTURE_SECUGEN= 4445
    /**
     * Checked in the first branch of onActivityResult, but the precision capture in the shown code
     * is started with REQUEST_CODE_MANTRA.
     */
    val REQUEST_CODE_CAPTURE_PRECISION = 3443
    /**
     * Result of the INFO call that startCapturePrecision makes before any capture.
     */
    val REQUEST_CODE_INFO_PRECISION = 3333
    /**
     * Result of the Bluetooth device picker; REQUEST_EVOLUTE_INITIATE is the capture started after
     * it.
     */
    val RESULT_EVOLUTE = 2323
    val REQUEST_EVOLUTE_INITIATE = 3434

    //Morpho
    val REQUEST_CODE_MORPHO = 1002
    /**
     * INFO request for the L1 package. Its result leads to catpureIntent(REQUEST_CODE_MORPHO_L1),
     * whose capture returns under request code 2.
     */
    val REQUEST_CODE_MORPHO_L1 = 1003
    /**
     * Parsed by Gson from the "api_biometric_device" preference. It supplies the per-device option
     * objects read by catpureIntent, inputData and getPIDOptions.
     */
    lateinit var biometricModel: BiometricDevices

    /**
     * Replaced with a new Dialog on every showDialogToInstallApp call. The receiver and the cancel
     * button dismiss whichever one is current.
     */
    lateinit var dialog_RdService: Dialog
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    /**
     * Created in onCreateView and used by onActivityResult to read PidData and PidDataAratek.
     * catpureIntent and getPIDOptions build their own Persister.
     */
    lateinit var serializer: Serializer
    /**
     * True means the next end-icon tap masks the number; it flips on every tap.
     */
    var isNeedToShowPassWord = true

    companion object {
        /**
         * Keys must match the three requireArguments reads in onCreateView, which use !! and throw
         * if any is missing.
         */
        fun getInstance(wadh: String,kycToken:String,agentMobile:String): YBLeKYCBiometricFragment {
            val args = Bundle()
            args.putString("wadh", wadh)
            args.putString("kycToken", kycToken)
            args.putString("agentMobile", agentMobile)
            val fragment = YBLeKYCBiometricFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mContext is already set because onAttach runs before onCreateView.
        yblEkycStep3Binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.ybl_ekyc_step3,
            container,
            false
        )

        yblEkycStep3Binding.btnVerifyOtp.setOnClickListener(this)

        // A fragment built without getInstance has no such arguments, and this !! throws before
        // the view is returned.
        wadh = requireArguments().getString("wadh")!!
        kycToken = requireArguments().getString("kycToken")!!
        agentMobile = requireArguments().getString("agentMobile")!!
        // getStepsValue supplies the rest of the step heading after "STEP 3 ".
        yblEkycStep3Binding.tvStep3.text =
            "STEP 3 ${(mContext as YBLeKYCHomeActivity).getStepsValue()}"
        yblEkycStep3Binding.tvNotes.text = (mContext as YBLeKYCHomeActivity).getEkycHomeResponse()?.screen3AadharNote
        serializer = Persister()

        (mContext as YBLeKYCHomeActivity).startTimer(
            (mContext as YBLeKYCHomeActivity).getBioExpiryTime(),
            yblEkycStep3Binding.tvBioText
        )
        (mContext as YBLeKYCHomeActivity).highlightBarColor(2)
        try {
            // The preference holds "id#label" entries separated by '|'. For example,
            // "1#Aadhaar|2#VID" gives adharNumber 1 and vidNumber 2, and the labels become the
            // texts and tags of the two radio buttons. Only indexes 0 and 1 are read. An entry
            // without '#' or a non-numeric id throws, and the outer catch skips the rest of this
            // block, including attaching the radio listener.
            bioKycModes = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("YBL_EKYC_bioSelectionOptions", "")!!
            if (bioKycModes.isNotEmpty() && bioKycModes.count() > 0) {
                if (bioKycModes.contains("|")) {
                    val split = bioKycModes.split("|")
                    for ((index, value) in split.withIndex()) {
                        if (index == 0) {
                            yblEkycStep3Binding.rbAdharNumber.text = value.split("#")[1]
                            adharNumber = value.split("#")[0].toInt()
                            yblEkycStep3Binding.rbAdharNumber.tag = value.split("#")[1]
                        } else if (index == 1) {
                            yblEkycStep3Binding.rbVID.text = value.split("#")[1]
                            vidNumber = value.split("#")[0].toInt()
                            yblEkycStep3Binding.rbVID.tag = value.split("#")[1]
                        }
                    }
                } else {
                    // With a single entry, only the Aadhaar button is filled and the VID button is
                    // hidden.
                    yblEkycStep3Binding.rbAdharNumber.text = bioKycModes.split("#")[1]
                    adharNumber = bioKycModes.split("#")[0].toInt()
                    yblEkycStep3Binding.rbVID.visibility = View.GONE
                    yblEkycStep3Binding.rbAdharNumber.tag = bioKycModes.split("#")[1]
                }

            }
            // The default is checked before the listener below is attached, so the listener does
            // not fire for it. selectedNumber is therefore set by hand on the next line.
            yblEkycStep3Binding.rbAdharNumber.isChecked = true
            selectedNumber = adharNumber

            // The checked button is looked up by checkedId. The label
            // text then decides the branch: "aadhaar" selects Aadhaar mode and "vid" selects VID
            // mode, case-insensitive.
            yblEkycStep3Binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                try {
                    // The elvis return skips an unknown id rather than throwing on a null view.
                    val radioButton =
                        group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
                    // When the preference was empty, no tag was ever set, so toString yields
                    // "null". That matches neither branch, and selectedNumber keeps its old value.
                    if (radioButton.tag.toString().lowercase(Locale.getDefault()).contains("aadhaar")) {
                        try {
                            MudraApplication.setGoogleEvent(
                                "YBL bio option AADHAAR- Step3",
                                "Clicked",
                                "YBL bio option AADHAAR- Step3"
                            )
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            selectedNumber = adharNumber
                            yblEkycStep3Binding.edAdharNumber.hint = "Aadhaar Number"
                            isAdharSelected = true
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    } else if (radioButton.tag.toString().lowercase(Locale.getDefault())
                            .contains("vid")
                    ) {
                        try {
                            MudraApplication.setGoogleEvent(
                                "YBL bio option VID- Step3",
                                "Clicked",
                                "YBL bio option VID- Step3"
                            )
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        // Only the hint changes; the same edAdharNumber field and the same
                        // Verhoeff check serve both modes.
                        selectedNumber = vidNumber
                        isAdharSelected = false
                        yblEkycStep3Binding.edAdharNumber.hint = "VID Number"

                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            val deviceString =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("api_biometric_device", "")
            // If the preference is missing or is not valid JSON, the catch only logs. Later reads
            // of biometricModel then throw inside the callers' own try blocks, and no capture
            // starts.
            biometricModel = Gson().fromJson(deviceString, BiometricDevices::class.java)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        // YBL_EKYC_BIO_DEVICES entries have the form "Name#type#value", separated by '|'. devices
        // maps Name to "type#value", which onItemSelected splits. A string without '|' gives one
        // device.
        try {
            // Worked example: "Next#NEXTBIOMETRICS#7" becomes the key "Next" with the value
            // "NEXTBIOMETRICS#7", and the next_dropdown icon is added. An entry with fewer than
            // three '#' parts throws here. The outer catch then skips the receiver registration
            // and the adapter setup, which leaves the spinner empty.
            val bioString =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("YBL_EKYC_BIO_DEVICES", "")
            // Both collections are rebuilt on every onCreateView, so a recreated view never keeps
            // stale entries.
            devices = linkedMapOf()
            flags = arrayListOf()

            if (bioString!!.isNotEmpty()) {
                val deviceSplit = bioString.split("|")
                for (current in deviceSplit) {

                    val value = current.split("#")

                    // A repeated name overwrites the earlier entry's value but keeps its place and
                    // its one flag, so flags and devices keep their one-to-one order, and the
                    // adapter indexes both by position.
                    val repeated = devices.containsKey(value[0])
                    devices[value[0]] = value[1] + "#" + value[2]
                    if (repeated) continue

                    // Only known names add an icon. An unknown name is taken out of devices
                    // again, so flags and devices stay in step by position.
                    if (value[0].equals("Mantra", true)) {
                        flags.add(R.drawable.mantra)
                    } else if (value[0].equals("Morpho", true)) {
                        flags.add(R.drawable.morpho)
                    } else if (value[0].equals("Precision", true)) {
                        flags.add(R.drawable.precision_dropdown)
                    } else if (value[0].equals("Secugen", true)) {
                        flags.add(R.drawable.secugen_dropdown)
                    } else if (value[0].equals("Evolute", true)) {
                        flags.add(R.drawable.evolute)
                    } else if (value[0].equals("Startek", true)) {
                        flags.add(R.drawable.startek_round)
                    } else if (value[0].equals("Tatvik", true)) {
                        flags.add(R.drawable.tatvik_dropdown)
                    } else if (value[0].equals("Next", true)) {
                        flags.add(R.drawable.next_dropdown)
                    }else if (value[0].equals("Aratek", true)) {
                        flags.add(R.drawable.aratek_dropdown)
                    } else if (value[0].equals(Constants.MANTRA_L1, true)) {
                        flags.add(R.drawable.mantra_select_m1)
                    } else if (value[0].equals(Constants.STARTEK_L1, true)) {
                        flags.add(R.drawable.startek_round)
                    } else if (value[0].equals(Constants.MORPHO_L1, true)) {
                        flags.add(R.drawable.morpho)
                    } else {
                        devices.remove(value[0])
                    }

                }
            }

            // The receiver is registered on every onCreateView and unregistered in onDestroyView.
            try {
                // The receiver is registered here because it updates views of dialogs that this
                // view opens.
                LocalBroadcastManager.getInstance(mContext).registerReceiver(
                    receiveMantraServiceAEPS,
                    IntentFilter("AppInstall")
                );
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The adapter holds the same flags list and devices map instances. Positions in the
            // spinner, in flags and in the map's insertion order all refer to the same device.
            customAdapter = CustomAdapter(mContext, flags, devices)

            yblEkycStep3Binding.spinnerAtm.adapter = customAdapter
            // Selection is handled by this fragment's onItemSelected, which reads the fragment's
            // devices map by position. The adapter's getItem is not used for this.
            yblEkycStep3Binding.spinnerAtm.onItemSelectedListener = this
            yblEkycStep3Binding.spinnerAtm.setPrompt(getString(R.string.discuss_about_header))

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        initiateObservers()

        // Home closes the whole hosting activity, not just this step.
        yblEkycStep3Binding.btnHome.setOnClickListener {
            (mContext as YBLeKYCHomeActivity).finish()
        }
        try {
            addRightIconClick()
            yblEkycStep3Binding.tvScanAndConnect.text =
                (mContext as YBLeKYCHomeActivity).getBioSelectDeviceText()

            // Html.fromHtml turns the string resource into styled text. The span indexes below
            // refer to that rendered text, not to the raw resource.
            val ss2 = SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)))
            // Tapping the span logs an event and then opens WebViewActivity with the activity's
            // Aadhaar consent URL.
            val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    try {
                        MudraApplication.setGoogleEvent(
                            javaClass.simpleName + " YBL ekYC EKYC consent",
                            "clicked",
                            "YBL ekYC EKYC consent"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // Because the intent is started through the fragment's startActivity, the
                        // application context in its constructor needs no new-task flag.
                        val intent =
                            Intent(MudraApplication.getAppContext(), WebViewActivity::class.java)
                        intent.putExtra("url", (mContext as YBLeKYCHomeActivity).getAdhaarConsent())
                        intent.putExtra(
                            "title",
                            getString(R.string.terms_conditions)
                        )
                        intent.putExtra(
                            "hideWebToolbar",
                            true
                        )
                        intent.putExtra("isIffcoSelected", false)
                        intent.putExtra("serviceSelected", "")
                        startActivity(intent)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                // Underlines the span and colors it even though the view's link color is not set.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }
            // The Hindi text gets the span over characters 4 to 15, and any other language over
            // characters 12 to 27, with the end index excluded. If the rendered string is shorter
            // than the end index, setSpan throws. The catch then leaves tvTermsConditions with its
            // layout text.
            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.LANG_PREF, Constants.ENG_PREF)
                    .equals(Constants.HINDI_PREF, ignoreCase = true)
            ) {
                ss2.setSpan(clickableSpan2, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                ss2.setSpan(clickableSpan2, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            yblEkycStep3Binding.tvTermsConditions.text = ss2
            // LinkMovementMethod is what sends taps on the TextView to the ClickableSpan. The
            // transparent highlight color stops the tapped span from staying tinted.
            yblEkycStep3Binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
            yblEkycStep3Binding.tvTermsConditions.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return yblEkycStep3Binding.root
    }

    /**
     * Wires the text field's end icon to toggle masking of the number. An error is only logged,
     * which leaves the icon without a click action.
     */
    private fun addRightIconClick() {
        try {
            yblEkycStep3Binding.tlAdharNumber.setEndIconOnClickListener {
                enablePassWordField()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Toggles between a masked numeric input and a plain numeric input, and swaps the end icon to
     * match. Changing inputType resets the cursor, so setSelection puts it back after the last
     * digit. On API 26 and later, autofill is turned off for the field in both states.
     */
    private fun enablePassWordField() {
        try {
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    yblEkycStep3Binding.edAdharNumber.importantForAutofill =
                        View.IMPORTANT_FOR_AUTOFILL_NO
                }
                yblEkycStep3Binding.tlAdharNumber.setEndIconDrawable(R.drawable.pass_hidden)
                yblEkycStep3Binding.edAdharNumber.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                yblEkycStep3Binding.edAdharNumber.setSelection(yblEkycStep3Binding.edAdharNumber.length())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    yblEkycStep3Binding.edAdharNumber.importantForAutofill =
                        View.IMPORTANT_FOR_AUTOFILL_NO
                }
                yblEkycStep3Binding.tlAdharNumber.setEndIconDrawable(R.drawable.pass_view)
                yblEkycStep3Binding.edAdharNumber.inputType = InputType.TYPE_CLASS_NUMBER
                yblEkycStep3Binding.edAdharNumber.setSelection(yblEkycStep3Binding.edAdharNumber.length())
                isNeedToShowPassWord = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Observes the shared view model's eKYC result for this view's lifecycle, so the observer is
     * removed in onDestroyView. LiveData hands a new observer its latest value, so a recreated
     * view at once shows the last result. The cast on the success path throws ClassCastException
     * for other data types, and the catch at the bottom does not cover the observer callback.
     */
    private fun initiateObservers() {
        try {
            (mContext as YBLeKYCHomeActivity).getYblekycViewmodel().getekycAPIResponse()
                .observe(viewLifecycleOwner) {
                    // A null emission is treated as an unknown failure, and the dialog ends the
                    // activity.
                    if (it == null) {
                        showAlertDialogFinish(
                            requireContext(),
                            resources.getString(R.string.error),
                            resources.getString(R.string.something_wrong)
                        )
                    } else if (it.status === Status.ERROR) {
                        // On failure, the scan area is replaced by the result panel with the
                        // failure icon and the mapped server message.
                        yblEkycStep3Binding.tvSuccessDesc.text =
                            CommonUtility.returnErrorMsg(it.message)
                        yblEkycStep3Binding.tvSuccessHeading.text = "eKYC Failed"


                        yblEkycStep3Binding.llSuccessFail.visibility = View.VISIBLE
                        yblEkycStep3Binding.llOnScan.visibility = View.GONE

                        yblEkycStep3Binding.ivSuccessTick.setImageResource(R.drawable.unsucessfull)
                    } else if (it.data != null) {
                        val response=it.data as EkycSuccessResponse
                        yblEkycStep3Binding.llSuccessFail.visibility = View.VISIBLE
                        yblEkycStep3Binding.llOnScan.visibility = View.GONE
                        yblEkycStep3Binding.tvSuccessDesc.text=response.displayMessage

                    }

                }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows a cancelable alert with the morpho_error_wi text. OK dismisses it and then scans all
     * launcher activities, starting the launch intent of any whose package equals
     * EnumBioDevices.MORPHO.rdSPackage(). Errors are only printed.
     */
    private fun showMorphoErrorDialog() {
        try {
            val dialog = AlertDialog.Builder(mContext)
                .setCancelable(true)
                .setMessage(appString(R.string.morpho_error_wi))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    try {
                        val mainIntent = Intent(Intent.ACTION_MAIN, null)
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        val pkgAppsList: List<ResolveInfo>? =
                            mContext.packageManager?.queryIntentActivities(mainIntent, 0)
                        if (pkgAppsList != null) {
                            for (resolveInfo in pkgAppsList) {
                                if (resolveInfo.activityInfo.packageName.equals(EnumBioDevices.MORPHO.rdSPackage(), ignoreCase = true)) {
                                    val launchIntent =
                                        mContext.packageManager?.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName)
                                    mContext.startActivity(launchIntent)
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                .create()
            dialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the eKYC request for an Aratek capture, with the same body as triggerPidData. Here
     * serialNumber is taken directly from the parsed device info's dc field, and no versionNumber
     * is sent. The trigger area is hidden and the scan area shown until the observer replaces it
     * with the result panel.
     */
    private fun triggerPidAratekData(
        pidData: PidDataAratek,
        deviceValue: String,
        result: String
    ) {
        try {
            yblEkycStep3Binding.llTrigger.visibility = View.GONE
            yblEkycStep3Binding.llOnScan.visibility = View.VISIBLE

            val jsonObject = JsonObject()

            jsonObject.addProperty("kycToken",kycToken)
            jsonObject.addProperty(
                "aadhaarNumber",
                yblEkycStep3Binding.edAdharNumber.text.toString()
            )
            jsonObject.addProperty("mobileNo", agentMobile)
            jsonObject.addProperty("deviceDataXml", result)
            // selectedNumber is the option id chosen in the radio group, not the typed number.
            jsonObject.addProperty("aadhaarType", selectedNumber)
            jsonObject.addProperty("fingerData", deviceValue)
            // deviceValue fills both fingerData and deviceType.
            jsonObject.addProperty("deviceType", deviceValue)
            jsonObject.addProperty("consent", "Y")
            jsonObject.addProperty("wadh",wadh)
            jsonObject.addProperty("serialNumber", pidData._DeviceInfo.dc)


            (mContext as YBLeKYCHomeActivity).cancelTimer();
            // The response arrives through the LiveData observed in initiateObservers, not through
            // a return value.
            val viewModel = (mContext as YBLeKYCHomeActivity).getYblekycViewmodel()
            viewModel.ekycAPIResponse(
                (mContext as YBLeKYCHomeActivity).getHeaderMap(),
                jsonObject
            )
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Listens on LocalBroadcastManager for "AppInstall" intents carrying "packageName" and
     * "action" extras, and updates the rows of the current install dialog. After each broadcast it
     * dismisses the dialog once the packages that appName needs are installed. For "MANTRA" both
     * packageName0 and packageName1 must be installed. startCaptureMantra passes the same package
     * twice, so one install meets both checks.
     */
    val receiveMantraServiceAEPS = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, note: Intent?) {
            try {
                // A broadcast without "packageName" throws on this !! and is only logged, so no
                // row changes.
                val packageNameVal = note!!.getStringExtra("packageName")!!

                when {
                    note!!.getStringExtra("action").equals("INSTALL", true) -> {
                        when {
                            // On INSTALL with two equal package names, both independent ifs match,
                            // and both rows switch to installed.
                            appName.equals("MANTRA", true) -> {
                                if (packageNameVal.equals(
                                        packageName0,
                                        ignoreCase = true
                                    )
                                ) {
                                    installImageFIrst.setImageResource(R.drawable.installed)
                                    installstatusFIrst.text =
                                        resources.getString(R.string.installed)
                                    installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                                    installFirst.visibility = View.GONE
                                }

                                if (packageNameVal.equals(
                                        packageName1,
                                        ignoreCase = true
                                    )
                                ) {
                                    installImageSecond.setImageResource(R.drawable.installed)
                                    installstatusSecond.text =
                                        resources.getString(R.string.installed)
                                    installstatusSecond.setTextColor(resources.getColor(R.color.colorPrimary))
                                    installSecond.visibility = View.GONE
                                }
                            }
                            // Single-app types only have their first row updated. The second row
                            // is hidden for them in showDialogToInstallApp.
                            appName.equals("SECUGEN", true) ||
                                    appName.equals("MORPHO", true)||
                                    appName.equals("STARTEK", true)||
                                    appName.equals("PRECISION", true)||
                                    appName.equals("TATVIK", true)||
                                    appName.equals("EVOLUTE", true)||
                                    appName.equals("TATVIK", true)||
                                    appName.equals("NEXTBIOMETRICS", true)||
                                    appName.equals("ARATEK", true)-> {
                                if (packageNameVal.equals(
                                        packageName0,
                                        ignoreCase = true
                                    )
                                ) {
                                    installImageFIrst.setImageResource(R.drawable.installed)
                                    installstatusFIrst.text =
                                        resources.getString(R.string.installed)
                                    installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                                    installFirst.visibility = View.GONE
                                }
                            }
                        }
                    }
                    note.getStringExtra("action").equals("UNINSTALL", true) -> {
                        when {
                            // On UNINSTALL the else-if stops at the first match. With equal
                            // package names only the first row is reset, while the hidden second
                            // row keeps its state.
                            appName.equals("MANTRA", true) -> {
                                if (packageNameVal.equals(
                                        packageName0,
                                        ignoreCase = true
                                    )
                                ) {
                                    installImageFIrst.setImageResource(R.drawable.not_installed)
                                    installstatusFIrst.text =
                                        resources.getString(R.string.not_installed)
                                    installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                                    installFirst.visibility = View.VISIBLE
                                } else if (packageNameVal.equals(
                                        packageName1,
                                        ignoreCase = true
                                    )
                                ) {
                                    installImageSecond.setImageResource(R.drawable.not_installed)
                                    installstatusSecond.text =
                                        resources.getString(R.string.not_installed)
                                    installstatusSecond.setTextColor(resources.getColor(R.color.grey))
                                    installSecond.visibility = View.VISIBLE
                                }
                            }

                            appName.equals("SECUGEN", true) ||
                                    appName.equals("STARTEK", true) ||
                                    appName.equals("MORPHO", true) ||
                                    appName.equals("PRECISION", true) ||
                                    appName.equals("TATVIK", true) ||
                                    appName.equals("EVOLUTE", true) ||
                                    appName.equals("TATVIK", true) ||
                                    appName.equals("NEXTBIOMETRICS", true)||
                                    appName.equals("ARATEK", true)-> {
                                if (packageNameVal.equals(
                                        packageName0,
                                        ignoreCase = true
                                    )
                                ) {
                                    installImageFIrst.setImageResource(R.drawable.not_installed)
                                    installstatusFIrst.text =
                                        resources.getString(R.string.not_installed)
                                    installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                                    installFirst.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                // This check re-queries the package manager rather than trusting the broadcast, so
                // a stale or repeated broadcast cannot dismiss the dialog while a package is still
                // missing.
                if (appName.equals("MANTRA", true)) {
                    if (CommonUtility.appInstalledOrNot(
                            mContext,
                            packageName0
                        ) && CommonUtility.appInstalledOrNot(mContext, packageName1)
                    ) {
                        if (dialog_RdService != null) {
                            dialog_RdService.dismiss()
                        }
                    }
                } else if (appName.equals("SECUGEN", true) || appName.equals(
                        "STARTEK",
                        true
                    ) || appName.equals("MORPHO", true)||
                                    appName.equals("PRECISION", true)||
                                    appName.equals("TATVIK", true)||
                                    appName.equals("EVOLUTE", true)||
                                    appName.equals("TATVIK", true)||
                                    appName.equals("NEXTBIOMETRICS", true)||
                                    appName.equals("ARATEK", true)


                ) {
                    if (CommonUtility.appInstalledOrNot(
                            mContext,
                            packageName0
                        )
                    ) {
                        if (dialog_RdService != null) {
                            dialog_RdService.dismiss()
                        }
                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Builds PID options for the Morpho RD service from biometricModel.morphoCwObject and sends
     * the CAPTURE intent. requestCode only picks the target package: REQUEST_CODE_MORPHO targets
     * "com.scl.rdservice", and any other value targets the L1 package. The result always comes
     * back under request code 2. The local wadh is the configuration's value, not the fragment's
     * wadh field.
     */
    fun catpureIntent(requestCode: Int) {
        val fingerCount:String? = biometricModel!!.morphoCwObject.fingerCount
        val fingerType:String? = biometricModel!!.morphoCwObject.fingerType
        val fingerFormat:String? = biometricModel!!.morphoCwObject.fingerFormat
        val pidVer:String? = biometricModel!!.morphoCwObject.pidVer
        val timeOut:String? = biometricModel!!.morphoCwObject.timeOut
        val pos:String? = biometricModel!!.morphoCwObject.pos
        val optVer:String? = biometricModel!!.morphoCwObject.optVer
        val iCount:String? = biometricModel!!.morphoCwObject.iCount
        val pCount:String? = biometricModel!!.morphoCwObject.pCount
        val env:String? = biometricModel!!.morphoCwObject.env
        val wadh:String? = biometricModel!!.morphoCwObject.wadh

        // PidOption takes ten Strings positionally. The order here is count, type, iCount, pCount,
        // format, pidVer, timeout, env, pos, wadh, so a swap would still compile and would send
        // wrong attributes.
        val option = PidOption(
            fingerCount,
            fingerType,
            iCount,
            pCount,
            fingerFormat,
            pidVer,
            timeOut,
            env,
            pos,
            wadh
        )
        val options = PidOptions(
            optVer,
            option,
            PidDemoOptionInfo(null, null, null, null),
            PidCustomOption(null)
        )
        try {
            val pidOptionsXml:String?
            val serializer = Persister()
            // The options are serialized to bytes and passed through Utility.readFile. The text it
            // returns is placed after a fixed XML declaration that the Persister output does not
            // carry here.
            val byteArrayOutputStream = ByteArrayOutputStream()
            serializer.write(options, byteArrayOutputStream)
            val xmlMaxFileLen = Utility.readFile(ByteArrayInputStream(byteArrayOutputStream.toByteArray()))
            pidOptionsXml =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>$xmlMaxFileLen"
            val morphoIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            morphoIntent.putExtra("PID_OPTIONS", pidOptionsXml)
            if(requestCode == REQUEST_CODE_MORPHO)
                morphoIntent.setPackage("com.scl.rdservice")
            else
                morphoIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
            // The literal 2 is matched by the last branch of onActivityResult, which parses
            // PidDataMorpho.
            startActivityForResult(morphoIntent, 2)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Logs the selection. If the L1 RD app is missing, it opens the install dialog; otherwise it
     * asks that app for device INFO first. The INFO result in onActivityResult decides whether
     * catpureIntent runs.
     */
    fun checkMorphoL1() {
        try {
            MudraApplication.setGoogleEvent(
                javaClass.simpleName+ "-Morpho L1 Device selected",
                "clicked",
                "Morpho L1 Device selected"
            )
            TordaZa.logEvent("AepsRevampFragment Morpho L1 Device selected")
        } catch (ignore: java.lang.Exception) {
            Crashlytics.logException(ignore)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(
                    Constants.MORPHO_L1,
                    Constants.MORPHO_L1_APP_PACKAGAE,
                    ""
                )
            } else {
                val morphoIntent = Intent()
                morphoIntent.action = "in.gov.uidai.rdservice.fp.INFO"
                morphoIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
                startActivityForResult(morphoIntent, REQUEST_CODE_MORPHO_L1)
            }
        } catch (ignore: java.lang.Exception) {
            Crashlytics.logException(ignore)
        }
    }

    /**
     * Same INFO-then-capture sequence as checkMorphoL1, for the "com.scl.rdservice" package under
     * REQUEST_CODE_MORPHO.
     */
    fun checkParams() {
        try {
            MudraApplication.setGoogleEvent(
                javaClass.simpleName+ "-Morpho Device selected",
                "clicked",
                "Morpho Device selected"
            )
        } catch (ignore: java.lang.Exception) {
            Crashlytics.logException(ignore)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
                showDialogToInstallApp(
                    "MORPHO",
                    "com.scl.rdservice",
                    ""
                )
            } else {
                val morphoIntent = Intent()
                morphoIntent.action = "in.gov.uidai.rdservice.fp.INFO"
                morphoIntent.setPackage("com.scl.rdservice")
                startActivityForResult(morphoIntent, REQUEST_CODE_MORPHO)
            }
        } catch (ignore: java.lang.Exception) {
            Crashlytics.logException(ignore)
        }
    }

    /**
     * Builds the Evolute PID options XML by string concatenation from evoluteCwObject and the
     * stored Bluetooth name and address. Values are not XML-escaped, and a null value is written
     * as the text "null". It reads the lateinit glbDevname and glbDevmac, so it may only be read
     * after the RESULT_EVOLUTE branch has set them.
     */
    val inputData: String
        get() {

            val fingerCount:String? = biometricModel!!.evoluteCwObject.fingerCount
            val fingerType:String? = biometricModel!!.evoluteCwObject.fingerType
            val fingerFormat:String? = biometricModel!!.evoluteCwObject.fingerFormat
            val pidVer:String? = biometricModel!!.evoluteCwObject.pidVer
            val timeOut:String? = biometricModel!!.evoluteCwObject.timeOut
            val pos:String? = biometricModel!!.evoluteCwObject.pos
            val optVer:String? = biometricModel!!.evoluteCwObject.optVer
            val iCount:String? = biometricModel!!.evoluteCwObject.iCount
            val pCount:String? = biometricModel!!.evoluteCwObject.pCount
            val env:String? = biometricModel!!.evoluteCwObject.env
            val iType:String? = biometricModel!!.evoluteCwObject.iType
            val pType:String? = biometricModel!!.evoluteCwObject.pType
            val wadh:String? = biometricModel!!.evoluteCwObject.wadh
            return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
                    "<PidOptions ver =\"" + optVer + "\">" +
                    "<Opts env=\"" + env + "\"" +
                    " fCount=\"" + fingerCount + "\"" +
                    " fType=\"" + fingerType + "\"" +
                    " iCount=\"" + iCount + "\"" +
                    " iType=\"" + iType + "\"" +
                    " pCount=\"" + pCount + "\"" +
                    " pType=\"" + pType + "\"" +
                    " format=\"" + fingerFormat + "\"" +
                    " pidVer=\"" + pidVer + "\"" +
                    " timeout=\"" + timeOut + "\"" +
                    " otp=\"\" " +
                    "wadh=\"" + wadh + "\" posh=\"" + pos + "\"/>" +
                    "<Demo lang=\"07\"></Demo>" +
                    "<CustOpts><Param name=\"" + glbDevname + "\" " +
                    "value=\"" + glbDevmac + "\"/> " +
                    "</CustOpts>" +
                    "</PidOptions>")
        }

    /**
     * Assigned in onCreateView and shared with CustomAdapter. Index i of flags is the icon for the
     * i-th key of devices.
     */
    lateinit var devices: LinkedHashMap<String, String>
    lateinit var flags: ArrayList<Int>

    /**
     * Records appName and both package names for the receiver, then builds and shows a new
     * non-cancelable dialog listing the RD app's install state. The window is 95% of screen width
     * and 80% of height; on a 1080 by 2000 screen that is 1026 by 1600. Every named branch hides
     * the second row and sets the logo and title. An unmatched appName keeps the second row and
     * shows the first as not installed.
     */
    fun showDialogToInstallApp(appName: String, packageName: String, packageName1: String) {
        try {
            this.appName = appName
            this.packageName0 = packageName
            this.packageName1 = packageName1

            dialog_RdService = Dialog(mContext, R.style.AppDialogTheme)
            val displaymetrics = resources.displayMetrics
            val height = (displaymetrics.heightPixels * 0.80).toInt()
            val width = (displaymetrics.widthPixels * 0.95).toInt()
            val value: Boolean
            dialog_RdService.setCancelable(false)
            // window!! relies on a Dialog always having a window once constructed.
            dialog_RdService.window!!.setLayout(width, height)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Android requires requestWindowFeature before setContentView, so this order must
            // stay.
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services)

            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst) as ImageView
            installImageSecond =
                dialog_RdService.findViewById(R.id.installImageSecond) as ImageView

            installFirst = dialog_RdService.findViewById(R.id.installFirst) as Button
            installSecond = dialog_RdService.findViewById(R.id.installSecond) as Button

            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst) as TextView
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond) as TextView

            val cancel = dialog_RdService.findViewById<View>(R.id.cancel) as TextView
            val tvAppFirstName = dialog_RdService.findViewById<View>(R.id.tvAppFirstName) as TextView
            val tvAppSecondName = dialog_RdService.findViewById<View>(R.id.tvAppSecondName) as TextView

            val imgClient = dialog_RdService.findViewById<View>(R.id.imgClient) as ImageView
            val imgRdservice = dialog_RdService.findViewById<View>(R.id.imgRdservice) as ImageView

            val relFirst = dialog_RdService.findViewById<View>(R.id.relFirst) as RelativeLayout


            val relSecond = dialog_RdService.findViewById<View>(R.id.relSecond) as RelativeLayout

            if (appName.equals("MANTRA", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"


            } else if (appName.equals("SECUGEN", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"

            } else if (appName.equals("STARTEK", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            }
            else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text = "Next RD Service"
            }
            else if (appName.equals("ARATEK", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text = "Aratek RD Service"
            }
            else if (appName.equals("PRECISION", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"
            }
            else if (appName.equals("TATVIK", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"
            }
            else if (appName.equals("EVOLUTE", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"
            }
            else if (appName.equals("MORPHO", ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"
            }
            else if (appName.equals(Constants.MANTRA_L1, ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
            }
            else if (appName.equals(Constants.STARTEK_L1, ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            }
            else if (appName.equals(Constants.MORPHO_L1, ignoreCase = true)) {

                value = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE

                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho L1 RD Service"
            }
            else {
                value = false
            }

            // When the app is already installed, the row shows installed and its install button is
            // hidden.
            if (!value) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = resources.getString(R.string.installed)
                installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }

            // The second row always starts as not installed; only the receiver's Mantra branch
            // ever marks it installed.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = resources.getString(R.string.not_installed)




            // Opens the store app's details page with a market URI. If no activity handles it, the
            // thrown exception falls back to the same page on the web store.
            installFirst.setOnClickListener {
                try {

                    val viewIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$packageName")
                    )
                    this@YBLeKYCBiometricFragment.startActivity(viewIntent)

                } catch (anfe: java.lang.Exception) {
                    val viewIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                    this@YBLeKYCBiometricFragment.startActivity(viewIntent)

                    Crashlytics.logException(anfe)
                }
            }

            installSecond.setOnClickListener {
                try {


                    val viewIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$packageName1")
                    )
                    this@YBLeKYCBiometricFragment.startActivity(viewIntent)

                } catch (anfe: java.lang.Exception) {
                    val viewIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                    )
                    this@YBLeKYCBiometricFragment.startActivity(viewIntent)

                    Crashlytics.logException(anfe)
                }
            }

            // Cancel only dismisses the dialog; the capture is not retried, so the user must tap
            // verify again.
            cancel.setOnClickListener {
                try {



                    dialog_RdService.dismiss()


                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }

            try {
                // The show call has its own catch so that a failure here still leaves the fields
                // above set for the receiver.
                dialog_RdService.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * If the Aratek RD app is missing, this opens the install dialog with the same package in both
     * slots. Otherwise it starts a CAPTURE with options from getPIDOptions("ARATEK"). A null from
     * getPIDOptions means nothing is launched and nothing is shown.
     */
    fun startCaptureAratek() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-YBL eKYC Aratek Device selected", "clicked", "YBL eKYC Aratek Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
                showDialogToInstallApp(
                    "ARATEK",
                    "co.aratek.asix_gms.rdservice",
                    "co.aratek.asix_gms.rdservice"
                )

            } else {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"


                val pidOptions= getPIDOptions("ARATEK")
                if(pidOptions!=null) {
                    intent.setPackage( "co.aratek.asix_gms.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_ARATEK)

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Evolute capture is two steps. First the Bluetooth picker returns under RESULT_EVOLUTE; then
     * onActivityResult starts the capture with inputData.
     */
    fun startCaptureEvolute() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-Evolute Device selected", "clicked", "Evolute Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
                showDialogToInstallApp("EVOLUTE", "com.evolute.rdservice", "")

            } else {
                startActivityForResult(
                    Intent(mContext, Act_BTDiscovery::class.java),
                    RESULT_EVOLUTE
                )
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts the Mantra RD CAPTURE under REQUEST_CODE_MANTRA with getPIDOptions("MANTRA"). A
     * missing app opens the two-slot install dialog.
     */
    fun startCaptureMantra() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-RBL eKYC Mantra Device selected", "clicked", "RBL eKYC Mantra Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
                showDialogToInstallApp(
                    "MANTRA",
                    "com.mantra.rdservice",
                    "com.mantra.rdservice"
                )

            } else {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"


                val pidOptions = getPIDOptions("MANTRA")
                if(pidOptions!=null) {
                    intent.setPackage( "com.mantra.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The L1 package uses the same mantraCwObject options as "MANTRA", because getPIDOptions maps
     * MANTRA_L1 to that object. Its result shares the REQUEST_CODE_MANTRA branch.
     */
    fun startCaptureMantraL1() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-RBL eKYC Mantra L1 Device selected", "clicked", "RBL eKYC Mantra L1 Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.mfs110.rdservice")) {
                showDialogToInstallApp(
                    Constants.MANTRA_L1,
                    "com.mantra.mfs110.rdservice",
                    "com.mantra.mfs110.rdservice"
                )

            } else {
                try {

                    val pidOptions = getPIDOptions(Constants.MANTRA_L1)
                    if(pidOptions!=null) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage( "com.mantra.mfs110.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA)

                    }

                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Same pattern for the NEXTBIOMETRICS package; the result is parsed in the shared
     * REQUEST_CODE_MANTRA branch.
     */
    fun startCaptureNext() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-RBL eKYC Next Device selected", "clicked", "RBL eKYC Next Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                showDialogToInstallApp(
                    "NEXTBIOMETRICS",
                    "com.nextbiometrics.onetouchrdservice",
                    "com.nextbiometrics.onetouchrdservice"
                )

            } else {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"


                val pidOptions = getPIDOptions("NEXTBIOMETRICS")
                if(pidOptions!=null) {
                    intent.setPackage( "com.nextbiometrics.onetouchrdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Precision asks for device INFO first under REQUEST_CODE_INFO_PRECISION. The capture is
     * launched from onActivityResult only if the RD service reports status "Ready".
     */
    fun startCapturePrecision() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-Percision Device selected", "clicked", "Percision Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
                showDialogToInstallApp(
                    "PRECISION",
                    "com.precision.pb510.rdservice",
                    ""
                )

            } else {
                try {
                    val intent = Intent()
                intent.action="in.gov.uidai.rdservice.fp.INFO"
                intent.setPackage("com.precision.pb510.rdservice")
                    startActivityForResult(intent,REQUEST_CODE_INFO_PRECISION)

                }
                catch (e:Exception)
                {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Secugen is the only capture here started under REQUEST_CODE_CAPTURE_SECUGEN; its result
     * reaches the same PidData branch.
     */
    fun startCaptureSecugen() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-Secugen Device selected", "clicked", "Secugen Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
                showDialogToInstallApp(
                    "SECUGEN",
                    "com.secugen.rdservice",
                    ""
                )

            } else {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"


                val pidOptions = getPIDOptions("SECUGEN")
                if(pidOptions!=null) {
                intent.setPackage( "com.secugen.rdservice")
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_SECUGEN)

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Startek uses startekCwObject and returns under REQUEST_CODE_MANTRA.
     */
    fun startCaptureStartek() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-Startek Device selected", "clicked", "Startek Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
                showDialogToInstallApp(
                    "STARTEK",
                    "com.acpl.registersdk",
                    ""
                )

            } else {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"


                val pidOptions = getPIDOptions("STARTEK")
                if(pidOptions!=null) {
                intent.setPackage( "com.acpl.registersdk")
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_MANTRA)

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * STARTEK_L1 shares startekCwObject in getPIDOptions. triggerPidData tells it apart by
     * deviceType and reads the serial number from paramsStartekL1.
     */
    fun startCaptureStartekL1() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-Startek L1 Device selected", "clicked", "Startek L1 Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.STARTEK_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(
                    Constants.STARTEK_L1,
                    Constants.STARTEK_L1_APP_PACKAGAE,
                    ""
                )

            } else {                    try {
                val pidOptions = getPIDOptions(Constants.STARTEK_L1)
                if(pidOptions!=null) {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"




                intent.setPackage( Constants.STARTEK_L1_APP_PACKAGAE)
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_MANTRA)

                }

            }
            catch (e:Exception){
                Crashlytics.logException(e)
            }}
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Tatvik follows the same install-or-capture pattern under REQUEST_CODE_MANTRA.
     */
    fun startCaptureTatvik() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"-Tatvik Device selected", "clicked", "Tatvik Device selected")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
                showDialogToInstallApp(
                    "TATVIK",
                    "com.tatvik.bio.tmf20",
                    ""
                )

            } else {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"


                val pidOptions = getPIDOptions("TATVIK")
                if(pidOptions!=null) {
                intent.setPackage( "com.tatvik.bio.tmf20")
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_MANTRA)

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Spinner adapter that pairs flags[i] with the i-th key of countryNames. The caller passes a
     * LinkedHashMap, so keys keep insertion order; a plain HashMap here would break the pairing. A
     * new row is inflated on each call, and convertView is ignored.
     */
    class CustomAdapter(val context: Context, val flags: ArrayList<Int>, val countryNames : HashMap<String, String>) : BaseAdapter() {
        @SuppressLint("ViewHolder")
        override fun getCount(): Int {
            // The count comes from flags, so the map must never have more keys than flags has
            // entries.
            return flags.size
        }

        /**
         * getItem and getItemId return placeholders, because onItemSelected reads the fragment's
         * devices map by position.
         */
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View = LayoutInflater.from(context).inflate(R.layout.spin_item_repair, null)
            val img_images = view.findViewById<ImageView>(R.id.spinnerImages)
            val tvTextView = view.findViewById<TextView>(R.id.spinnerTextView)
            img_images.setImageResource(flags[position])
            // elementAt walks the key set from the start, so each row costs time linear in its
            // position.
            tvTextView.text = countryNames.keys.elementAt(position).toString()
            return view
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view: View = LayoutInflater.from(context).inflate(R.layout.spin_item_repair, null)
            val img_images = view.findViewById<ImageView>(R.id.spinnerImages)
            val tvTextView = view.findViewById<TextView>(R.id.spinnerTextView)
            img_images.setImageResource(flags[position])
            tvTextView.text = countryNames.keys.elementAt(position).toString()
            return view
        }
    }
    /**
     * Splits the selected device's value into deviceType and deviceValue. For example, value
     * "MANTRA#7" gives deviceType "MANTRA" and deviceValue "7". Any error is only logged and
     * leaves the previous selection in place.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val keySetIterator = devices.entries
            val devSelect = keySetIterator.elementAt(position)
            val devVal =devSelect.value
            val devValue =devVal.split("#")

            deviceType = devValue[0]
            deviceValue = devValue[1]
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * mContext is set here because onCreateView and the adapter need it before the view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Pairs with the registration in onCreateView; the receiver must be removed before its dialog
     * views go stale.
     */
    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveMantraServiceAEPS)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroyView()
    }

    /**
     * Routes every RD service and helper result by request code. The shared capture codes parse
     * PidData and post on errCode "0". The INFO results for Precision and Morpho lead to the
     * actual capture. RESULT_EVOLUTE starts the Evolute capture, and request code 2 handles the
     * Morpho capture. Any exception is caught and logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if(requestCode == REQUEST_CODE_MANTRA || requestCode == REQUEST_CODE_CAPTURE_SECUGEN || requestCode == REQUEST_CODE_CAPTURE_PRECISION || requestCode == REQUEST_EVOLUTE_INITIATE){
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // A result without "PID_DATA" throws on this !! and ends in the outer
                        // catch without a message.
                        val result = data.getStringExtra("PID_DATA")!!
                        if(result!=null){
                            val pidData = serializer.read(PidData::class.java, result)
                            // errCode "0" is success and posts the request; any other code shows
                            // errInfo from the device response in a toast.
                            if (pidData._Resp.errCode.equals("0", ignoreCase = true)) {
                                triggerPidData(pidData, null, deviceValue, result)
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                }
            }
            else if (requestCode == REQUEST_CODE_ARATEK) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            val result = data.getStringExtra("PID_DATA")!!
                            if(result!=null){
                                // The Aratek response is read into its own PidDataAratek class,
                                // not PidData.
                                val pidData = serializer.read(PidDataAratek::class.java, result)
                                // For Aratek, a non-zero errCode is shown to the user.
                                if (pidData._Resp.errCode.equals("0", ignoreCase = true)) {
                                    triggerPidAratekData(pidData,deviceValue,result)
                                } else {
                                    Toast.makeText(mContext, "Error Code: " + pidData._Resp.errCode, Toast.LENGTH_LONG).show()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }
            else if (requestCode == REQUEST_CODE_INFO_PRECISION) {
                // No resultCode check is made here; a null data throws on !! and is caught by the
                // outer catch. A present DNC or DNR extra takes precedence over the RD service
                // info.
                val DNC = data!!.getStringExtra("DNC")
                val DNR = data.getStringExtra("DNR")
                val DEVICE_INFO = data.getStringExtra("DEVICE_INFO")
                val RD_SERVICE_INFO = data.getStringExtra("RD_SERVICE_INFO")
                if (DNC != null) {
                    Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_LONG).show()
                } else if (DNR != null) {
                    Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_LONG).show()
                } else {
                    if (RD_SERVICE_INFO == null || RD_SERVICE_INFO.isEmpty()) {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_LONG).show()
                    } else {
                        val mSplitXML = SplitXML()
                        // SplitXML turns the RD_SERVICE_INFO XML into an object; if it returns
                        // null, the handler stops without a message.
                        val rdServiceInfo = mSplitXML.SplitRDServiceInfo(RD_SERVICE_INFO) ?: return
                        var status = rdServiceInfo.status
                        if (status.equals("Ready", ignoreCase = true)) {
                            val pidOptions = getPIDOptions("PRECISION")
                            if(pidOptions!=null) {
                                val intent = Intent()
                                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                intent.setPackage( "com.precision.pb510.rdservice")
                                intent.putExtra("PID_OPTIONS", pidOptions)
                                // The capture is launched with REQUEST_CODE_MANTRA, so its result
                                // is parsed in the first branch above.
                                startActivityForResult(intent, REQUEST_CODE_MANTRA)

                            }


                        } else {
                            Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            else if (requestCode == RESULT_EVOLUTE) {
                if (resultCode == RESULT_OK) {
                    // These !! reads throw if the picker returns without a name or address, and
                    // the capture is not started.
                    glbDevname = data!!.getStringExtra("DEVICENAME")!!
                    glbDevmac = data!!.getStringExtra("DEVICEMAC")!!
                    val RDSintent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                    // The toast for an empty query does not stop the flow; the CAPTURE intent is
                    // still sent to the Evolute package.
                    val rdServices = mContext.packageManager.queryIntentActivities(RDSintent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (rdServices.size <= 0) {
                        Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_LONG).show()
                    }
                    RDSintent.setPackage("com.evolute.rdservice")
                    RDSintent.putExtra("PID_OPTIONS", inputData)
                    startActivityForResult(RDSintent, REQUEST_EVOLUTE_INITIATE)
                }
            }
            else if (requestCode == REQUEST_CODE_MORPHO) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    if (extras != null) {
                        val DNC = data.getStringExtra("DNC")
                        val DNR = data.getStringExtra("DNR")
                        if(DNC.isNullOrEmpty() && DNR.isNullOrEmpty()){
                            catpureIntent(REQUEST_CODE_MORPHO)
                        }
                        else {
                            if (!DNC.isNullOrEmpty()) {
                                CommonUtility.showDialogError(mContext, DNC)
                            }
                            else if(!DNR.isNullOrEmpty()){
                                try {
                                    MudraApplication.setGoogleEvent(
                                        javaClass.simpleName+"-Morpho device not registered",
                                        "clicked",
                                        "Morpho device not registered"
                                    )
                                } catch (ignore: java.lang.Exception) {
                                    Crashlytics.logException(ignore)
                                }
                                CommonUtility.showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert))
                            }
                        }
                    }
                }
            }
            else if (requestCode == REQUEST_CODE_MORPHO_L1) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    if (extras != null) {
                        val DNC = data.getStringExtra("DNC")
                        val DNR = data.getStringExtra("DNR")
                        if(DNC.isNullOrEmpty() && DNR.isNullOrEmpty()){
                            catpureIntent(REQUEST_CODE_MORPHO_L1)
                        }
                        else {
                            if (!DNC.isNullOrEmpty()) {
                                CommonUtility.showDialogError(mContext, DNC)
                            }
                            else if(!DNR.isNullOrEmpty()){
                                try {
                                    MudraApplication.setGoogleEvent(
                                        javaClass.simpleName+"-Morpho L1 device not registered",
                                        "clicked",
                                        "Morpho L1 device not registered"
                                    )
                                } catch (ignore: java.lang.Exception) {
                                    Crashlytics.logException(ignore)
                                }
                                CommonUtility.showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert))
                            }
                        }
                    }
                }
            }
            else if (requestCode == 2 && resultCode == RESULT_OK) {
                val extras = data!!.extras
                if (extras != null) {
                    val pidData_morpho = extras.getString("PID_DATA")
                    val DNC = extras.getString("DNC")
                    val DNR = extras.getString("DNR")
                    if(!DNC.isNullOrEmpty()){
                        return
                    }
                    else if(!DNR.isNullOrEmpty()){
                        return
                    }
                    try {
                        val pidData = Persister().read(PidDataMorpho::class.java,pidData_morpho)
                        if(pidData.pidDataResponse==null || pidData.pidDataResponse.errCode==null)
                            return
                        if(pidData.pidDataResponse.errCode.equals("0", ignoreCase = true)){
                            triggerPidData(null,pidData,deviceValue, pidData_morpho!!)
                        }
                        else{
                            if(pidData.pidDataResponse.errCode.equals("wi", ignoreCase = true)){
                                try {
                                    MudraApplication.setGoogleEvent(
                                        javaClass.simpleName+"-Morpho WI error code",
                                        "captured",
                                        "Morpho WI error code"
                                    )
                                } catch (ignore: java.lang.Exception) {
                                    Crashlytics.logException(ignore)
                                }
                                try {
                                    showAlertDialog(
                                        this,
                                        "",
                                        resources.getString(R.string.morpho_error_wi)
                                    ) {
                                        // Runs when the alert is confirmed. It launches every
                                        // launcher activity whose package matches either the
                                        // standard or the L1 Morpho RD package.
                                        try {
                                            val mainIntent = Intent(
                                                Intent.ACTION_MAIN,
                                                null
                                            )
                                            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                                            val pkgAppsList =
                                                mContext.packageManager.queryIntentActivities(mainIntent, 0)
                                            for (resolveInfo in pkgAppsList) {
                                                if (resolveInfo.activityInfo.packageName.equals("com.scl.rdservice", ignoreCase = true)){
                                                    val launchIntent = mContext.packageManager
                                                        .getLaunchIntentForPackage(
                                                            resolveInfo.activityInfo.packageName
                                                        )
                                                    startActivity(launchIntent)
                                                }
                                                else if(resolveInfo.activityInfo.packageName
                                                        .equals(
                                                            Constants.MORPHO_L1_APP_PACKAGAE,
                                                            ignoreCase = true
                                                        )) {
                                                    val launchIntent = mContext.packageManager
                                                        .getLaunchIntentForPackage(
                                                            resolveInfo.activityInfo.packageName
                                                        )
                                                    startActivity(launchIntent)
                                                }

                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }

                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            else{
                                try {
                                    MudraApplication.setGoogleEvent(
                                        javaClass.simpleName+"-Morpho error code",
                                        "clicked",
                                        "Morpho error code"
                                    )
                                } catch (ignore: java.lang.Exception) {
                                    Crashlytics.logException(ignore)
                                }
                                try {
                                showAlertDialog(this,"",
                                    "Error Code: "+pidData.pidDataResponse.errCode+"\n"
                                            +pidData.pidDataResponse.errInfo)
                                }
                                catch (e:Exception){
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds and posts the eKYC request for a PidData or PidDataMorpho capture; callers pass
     * exactly one of the two. The serial number is taken from device parameters named "srno" or
     * "serialNo" in any case. addProperty replaces an existing key, so the last match wins. The
     * trigger area is hidden before the call, and the timer is cancelled before the request.
     */
    fun triggerPidData(
        pidData: PidData?,
        pidDataMorpho: PidDataMorpho?,
        deviceValue: String,
        result: String
    ) {
        try {
            yblEkycStep3Binding.llTrigger.visibility = View.GONE
            yblEkycStep3Binding.llOnScan.visibility = View.VISIBLE

            val jsonObject = JsonObject()

            jsonObject.addProperty("kycToken", kycToken)
            jsonObject.addProperty(
                "aadhaarNumber",
                yblEkycStep3Binding.edAdharNumber.text.toString()
            )
            jsonObject.addProperty("mobileNo", agentMobile)
            jsonObject.addProperty("deviceDataXml", result)
            // aadhaarType is the numeric id parsed from the bio option config, chosen by the radio
            // group. It starts as the Aadhaar option's id.
            jsonObject.addProperty("aadhaarType", selectedNumber)
            jsonObject.addProperty("fingerData", deviceValue)
            // fingerData and deviceType both carry the device value from the spinner.
            jsonObject.addProperty("deviceType", deviceValue)
            jsonObject.addProperty("consent", "Y")
            jsonObject.addProperty("wadh", wadh)
            // STARTEK_L1 responses keep their parameters under additional_info.paramsStartekL1;
            // other PidData responses keep them under add_info.params. Each level is null-checked,
            // so a response without them simply sends no serialNumber.
            pidData?.let { pidData ->
                if(deviceType.equals(Constants.STARTEK_L1, ignoreCase = true)){
                    pidData._DeviceInfo?.let {
                        it.additional_info?.let {
                            if(it.paramsStartekL1!=null){
                                for (item in it.paramsStartekL1!!){
                                    if(item.name.equals("srno",ignoreCase = true) ||
                                        item.name.equals("serialNo",ignoreCase = true)){
                                        jsonObject.addProperty(
                                            "serialNumber",
                                            item.value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                else{
                    pidData._DeviceInfo?.let {
                        it.add_info?.let {
                            if(it.params!=null){
                                for (item in it.params!!){
                                    if(item.name.equals("srno",ignoreCase = true) || item.name.equals("serialNo",ignoreCase = true)){
                                        jsonObject.addProperty(
                                            "serialNumber",
                                            item.value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // The Morpho path dereferences dataDeviceInfo, add_info and params without null
            // checks. A missing level throws, and the catch logs it without sending the request.
            // This path also sends rdsver as versionNumber.
            pidDataMorpho?.let { pidData ->
                pidData.dataDeviceInfo.add_info.params.forEach {
                    if(it.name.equals("srno",ignoreCase = true) ||
                        it.name.equals("serialNo",ignoreCase = true)){
                        jsonObject.addProperty("serialNumber",it.value)
                    }
                }
                jsonObject.addProperty("versionNumber", pidData.dataDeviceInfo.rdsver)

            }

            (mContext as YBLeKYCHomeActivity).cancelTimer();
            // The same view model call as in triggerPidAratekData, so both results reach the
            // observer in initiateObservers.
            val viewModel = (mContext as YBLeKYCHomeActivity).getYblekycViewmodel()
                viewModel.ekycAPIResponse(
                    (mContext as YBLeKYCHomeActivity).getHeaderMap(),
                    jsonObject
                )



        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Only btnVerifyOtp is handled. The Verhoeff checksum is applied to the typed text in both
     * Aadhaar and VID mode, and isAdharSelected only picks the error toast.
     */
    override fun onClick(view: View?) {
        if(view!!.id==R.id.btnVerifyOtp){
            if(VerhoeffAlgorithm.validateVerhoeff(yblEkycStep3Binding.edAdharNumber.text.toString())){
                triggerToCapturePID()
            }
            else{
                if(isAdharSelected)
                Toast.makeText(mContext,mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show()
                else{
                    Toast.makeText(mContext,mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    /**
     * Requires the consent checkbox, then dispatches on deviceType with case-insensitive matches
     * to the matching start or check method. An unmatched type does nothing. If deviceType was
     * never set, the event string throws first and the second try throws again, so no capture
     * starts.
     */
    fun triggerToCapturePID() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName+"YBL EKYC Biometric "+deviceType, "Clicked", "YBL EKYC Biometric "+deviceType)
        }
        catch (e1:java.lang.Exception) {
            Crashlytics.logException(e1)
        }
        try {
            if(yblEkycStep3Binding.checkAddahr.isChecked) {
                if(deviceType.equals("MANTRA", ignoreCase = true)){
                    startCaptureMantra()
                }
                else if(deviceType.equals("MORPHO", ignoreCase = true)){
                    checkParams()
                }
                else if(deviceType.equals("PRECISION", ignoreCase = true)){
                    startCapturePrecision()
                }
                else if(deviceType.equals("SECUGEN", ignoreCase = true)){
                    startCaptureSecugen()
                }

                else if(deviceType.equals("EVOLUTE", ignoreCase = true)){
                    startCaptureEvolute()
                }

                else if(deviceType.equals("STARTEK", ignoreCase = true)){
                    startCaptureStartek()
                }

                else if(deviceType.equals("TATVIK", ignoreCase = true)){
                    startCaptureTatvik()
                }
                else if(deviceType.equals("NEXTBIOMETRICS", ignoreCase = true)){
                    startCaptureNext()
                }else if(deviceType.equals("ARATEK", ignoreCase = true)){
                    startCaptureAratek()
                }
                else if(deviceType.equals(Constants.MANTRA_L1, ignoreCase = true)){
                    startCaptureMantraL1()
                }
                else if(deviceType.equals(Constants.STARTEK_L1, ignoreCase = true)){
                    startCaptureStartekL1()
                }
                else if(deviceType.equals(Constants.MORPHO_L1, ignoreCase = true)){
                    checkMorphoL1()
                }
            }
            else
                Toast.makeText(mContext,resources.getString(R.string.accept_adhar_consent),Toast.LENGTH_LONG).show()

        }
       catch (e1:java.lang.Exception) {
        Crashlytics.logException(e1)
    }
    }
    /**
     * Serializes the PID options for the given device from its biometricModel object. The equals
     * calls here are case-sensitive, so callers must pass the exact constants. MANTRA_L1 reuses
     * mantraCwObject and STARTEK_L1 reuses startekCwObject. An unmatched name still serializes
     * options with null fields and an empty otp. Any exception returns null, and callers then
     * launch nothing.
     */
    fun getPIDOptions(deviceSelected: String): String? {
        try {
            var fingerCount: String? = null
            var fingerType: String? = null
            var fingerFormat: String? = null
            var pidVer: String? = null
            var timeOut: String? = null
            var pos: String? = null
            var env: String? = null
            var iCount: String? = null
            var pCount: String? = null
            var optVer: String? = null
            var wadh: String? = null
            // otp starts as an empty string rather than null, so an unmatched device still writes
            // an empty otp value.
            var otp: String? = ""
            if (deviceSelected.equals("MANTRA")) {
                fingerCount = biometricModel!!.mantraCwObject.fingerCount
                fingerType = biometricModel!!.mantraCwObject.fingerType
                fingerFormat = biometricModel!!.mantraCwObject.fingerFormat
                pidVer = biometricModel!!.mantraCwObject.pidVer
                timeOut = biometricModel!!.mantraCwObject.timeOut
                pos = biometricModel!!.mantraCwObject.pos
                env = biometricModel!!.mantraCwObject.env
                iCount = biometricModel!!.mantraCwObject.iCount
                pCount = biometricModel!!.mantraCwObject.pCount
                optVer = biometricModel!!.mantraCwObject.optVer
                wadh = biometricModel!!.mantraCwObject.wadh
                otp = biometricModel!!.mantraCwObject.otp
            }
            else if (deviceSelected.equals("NEXTBIOMETRICS")) {
                fingerCount = biometricModel!!.nextCwObject.fingerCount
                fingerType = biometricModel!!.nextCwObject.fingerType
                fingerFormat = biometricModel!!.nextCwObject.fingerFormat
                pidVer = biometricModel!!.nextCwObject.pidVer
                timeOut = biometricModel!!.nextCwObject.timeOut
                pos = biometricModel!!.nextCwObject.pos
                env = biometricModel!!.nextCwObject.env
                iCount = biometricModel!!.nextCwObject.iCount
                pCount = biometricModel!!.nextCwObject.pCount
                optVer = biometricModel!!.nextCwObject.optVer
                wadh = biometricModel!!.nextCwObject.wadh
                otp = biometricModel!!.nextCwObject.otp
            }
            else if (deviceSelected.equals("SECUGEN")) {
                fingerCount = biometricModel!!.secugenDeviceEKYC.fingerCount
                fingerType = biometricModel!!.secugenDeviceEKYC.fingerType
                fingerFormat = biometricModel!!.secugenDeviceEKYC.fingerFormat
                pidVer = biometricModel!!.secugenDeviceEKYC.pidVer
                timeOut = biometricModel!!.secugenDeviceEKYC.timeOut
                pos = biometricModel!!.secugenDeviceEKYC.pos
                env = biometricModel!!.secugenDeviceEKYC.env
                iCount = biometricModel!!.secugenDeviceEKYC.iCount
                pCount = biometricModel!!.secugenDeviceEKYC.pCount
                optVer = biometricModel!!.secugenDeviceEKYC.optVer
                wadh = biometricModel!!.secugenDeviceEKYC.wadh
                otp = biometricModel!!.secugenDeviceEKYC.otp
            }
            else if (deviceSelected.equals("PRECISION")) {
                fingerCount = biometricModel!!.precisionCdObject.fingerCount
                fingerType = biometricModel!!.precisionCdObject.fingerType
                fingerFormat = biometricModel!!.precisionCdObject.fingerFormat
                pidVer = biometricModel!!.precisionCdObject.pidVer
                timeOut = biometricModel!!.precisionCdObject.timeOut
                pos = biometricModel!!.precisionCdObject.pos
                env = biometricModel!!.precisionCdObject.env
                iCount = biometricModel!!.precisionCdObject.iCount
                pCount = biometricModel!!.precisionCdObject.pCount
                optVer = biometricModel!!.precisionCdObject.optVer
                wadh = biometricModel!!.precisionCdObject.wadh
                otp = biometricModel!!.precisionCdObject.otp
            }
            else if (deviceSelected.equals("STARTEK")) {
                fingerCount = biometricModel!!.startekCwObject.fingerCount
                fingerType = biometricModel!!.startekCwObject.fingerType
                fingerFormat = biometricModel!!.startekCwObject.fingerFormat
                pidVer = biometricModel!!.startekCwObject.pidVer
                timeOut = biometricModel!!.startekCwObject.timeOut
                pos = biometricModel!!.startekCwObject.pos
                env = biometricModel!!.startekCwObject.env
                iCount = biometricModel!!.startekCwObject.iCount
                pCount = biometricModel!!.startekCwObject.pCount
                optVer = biometricModel!!.startekCwObject.optVer
                wadh = biometricModel!!.startekCwObject.wadh
                otp = biometricModel!!.startekCwObject.otp
            }

            else if (deviceSelected.equals("TATVIK")) {
                fingerCount = biometricModel!!.tatvikCwObject.fingerCount
                fingerType = biometricModel!!.tatvikCwObject.fingerType
                fingerFormat = biometricModel!!.tatvikCwObject.fingerFormat
                pidVer = biometricModel!!.tatvikCwObject.pidVer
                timeOut = biometricModel!!.tatvikCwObject.timeOut
                pos = biometricModel!!.tatvikCwObject.pos
                env = biometricModel!!.tatvikCwObject.env
                iCount = biometricModel!!.tatvikCwObject.iCount
                pCount = biometricModel!!.tatvikCwObject.pCount
                optVer = biometricModel!!.tatvikCwObject.optVer
                wadh = biometricModel!!.tatvikCwObject.wadh
                otp = biometricModel!!.tatvikCwObject.otp
            }
            else if (deviceSelected.equals("ARATEK")) {
                fingerCount = biometricModel!!.aratekCwObject.fingerCount
                fingerType = biometricModel!!.aratekCwObject.fingerType
                fingerFormat = biometricModel!!.aratekCwObject.fingerFormat
                pidVer = biometricModel!!.aratekCwObject.pidVer
                timeOut = biometricModel!!.aratekCwObject.timeOut
                pos = biometricModel!!.aratekCwObject.pos
                env = biometricModel!!.aratekCwObject.env
                iCount = biometricModel!!.aratekCwObject.iCount
                pCount = biometricModel!!.aratekCwObject.pCount
                optVer = biometricModel!!.aratekCwObject.optVer
                wadh = biometricModel!!.aratekCwObject.wadh
                otp = biometricModel!!.aratekCwObject.otp
            }
            else if (deviceSelected.equals(Constants.MANTRA_L1)) {
                fingerCount = biometricModel!!.mantraCwObject.fingerCount
                fingerType = biometricModel!!.mantraCwObject.fingerType
                fingerFormat = biometricModel!!.mantraCwObject.fingerFormat
                pidVer = biometricModel!!.mantraCwObject.pidVer
                timeOut = biometricModel!!.mantraCwObject.timeOut
                pos = biometricModel!!.mantraCwObject.pos
                env = biometricModel!!.mantraCwObject.env
                iCount = biometricModel!!.mantraCwObject.iCount
                pCount = biometricModel!!.mantraCwObject.pCount
                optVer = biometricModel!!.mantraCwObject.optVer
                wadh = biometricModel!!.mantraCwObject.wadh
                otp = biometricModel!!.mantraCwObject.otp
            }
            else if (deviceSelected.equals(Constants.STARTEK_L1)) {
                fingerCount = biometricModel!!.startekCwObject.fingerCount
                fingerType = biometricModel!!.startekCwObject.fingerType
                fingerFormat = biometricModel!!.startekCwObject.fingerFormat
                pidVer = biometricModel!!.startekCwObject.pidVer
                timeOut = biometricModel!!.startekCwObject.timeOut
                pos = biometricModel!!.startekCwObject.pos
                env = biometricModel!!.startekCwObject.env
                iCount = biometricModel!!.startekCwObject.iCount
                pCount = biometricModel!!.startekCwObject.pCount
                optVer = biometricModel!!.startekCwObject.optVer
                wadh = biometricModel!!.startekCwObject.wadh
                otp = biometricModel!!.startekCwObject.otp
            }

            // Fully qualified because the imported PidOptions is the morphomodule class that
            // catpureIntent uses.
            val pidOptions = spice.mudra.mantra_module.model.PidOptions()
            val opts = Opts()
            opts.fCount = fingerCount
            opts.fType = fingerType
            opts.iCount = iCount
            opts.pCount = pCount
            opts.format = fingerFormat
            opts.pidVer = pidVer
            opts.timeout = timeOut
            opts.posh = pos
            opts.env = env
            opts.otp = otp
            opts.wadh = wadh

            pidOptions.ver = optVer
            pidOptions.Opts = opts
            val serializer = Persister()
            val writer = StringWriter()
            // Unlike catpureIntent, no XML declaration is prepended; the RD service receives the
            // Persister output as written.
            serializer.write(pidOptions, writer)
            return writer.toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return null
    }

}
