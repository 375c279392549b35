/*
 * Shows a list of biometric capture devices in a dialog anchored to the bottom of the screen, and
 * reports the row the user taps as a device string to a caller-supplied callback. A caller gets an
 * instance from getInstance, which writes the face, IRIS and transaction-type flags into companion
 * fields, then registers the callback with setCallback before showing it. The view is inflated and
 * the IRIS preference is read in onCreateView. onViewCreated then picks which rows and headings to
 * show: rows are matched against a JSON device list in preferences when a transaction type is set,
 * and otherwise against enabledDevice and the L1 switches in Constants. Every device row hands its
 * string to the callback and then dismisses the dialog; only the cross icon dismisses without
 * calling it.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsDeviceListBinding
import org.json.JSONArray
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

class AepsSelectDeviceDialog : DialogFragment() {

    /**
     * Assigned in onCreateView. Every visibility method and every click listener goes through it,
     * so none of them may run before the view is inflated, or the lateinit access throws.
     */
    lateinit var aepsDeviceListBinding: AepsDeviceListBinding
    /**
     * Set in onAttach and read later by onCreateView and onStart, which both rely on the fragment
     * being attached before they run.
     */
    lateinit var mContext: Context
    /**
     * Replaced in onCreateView by the IS_IRISAUTH preference, or by "" when it is missing. The
     * IRIS row is shown only when this equals "Y" in any case and needIRISAuth is also true.
     */
    private var isIRIS: String = "N"
    /**
     * Copied into the binding's isNeedNewDevice variable during onCreateView, so a change only
     * takes effect if it is made before the view is created.
     */
    var isNeedNewAddDevice = true

    /**
     * Starts as a no-op. If setCallback is never called, tapping a device row only dismisses the
     * dialog.
     */
    private var setSelectDevice: ((String) -> Unit) = {}
    /**
     * Each of these four family flags is set to true by showHideDevices when any row of that
     * family is shown, and nothing resets it. manageHeadingVisibility reads them to decide the
     * four family headings on the transaction-type path.
     */
    var isStartekVisible = false
    var isMorphoVisible = false
    var isPrecisionVisible = false
    var isMantraVisible = false
    /**
     * Holds names compared against EnumBioDevices nm() values. When it is empty,
     * showRequiredDevices shows every standard row and leaves the L1 rows to the Constants
     * switches.
     */
    var enabledDevice = ArrayList<String>()

    companion object {
        // These companion fields are static and shared by every instance. Each call to getInstance
        // overwrites them, so an open dialog rebuilding its view reads whatever the most recent
        // call stored.
        var needIRISAuth = false
        var needFaceAuth = false
        var transType : String? = null
        @JvmStatic
        fun getInstance(isFaceAuthRequired: Boolean = false, isIRISAuthRequired: Boolean = false, transType : String? = null): AepsSelectDeviceDialog {
            this.needFaceAuth = isFaceAuthRequired
            this.needIRISAuth = isIRISAuthRequired
            this.transType = transType
            return AepsSelectDeviceDialog()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            e?.let { Crashlytics.logException(it) }
        }
    }

    /**
     * Turns off the title bar and clears the window background before the dialog is returned.
     * Because setCanceledOnTouchOutside is false and isCancelable is true, the back key can still
     * close the dialog but a tap outside cannot.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        try {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e?.let { Crashlytics.logException(it) }
        }
        try {
            // requestFeature has to run before the window's content is set, which is why it
            // happens here rather than in onCreateView.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = true
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: ViewDataBinding

        // Inflates with an inflater built from mContext instead of the one passed in, so the
        // fragment must already be attached.
        view = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.aeps_device_list, container, false)
        aepsDeviceListBinding = view as AepsDeviceListBinding

        aepsDeviceListBinding.isNeedNewDevice = isNeedNewAddDevice

        try {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // Dims whatever is behind the dialog by the shared DIALOG_BACK_RANGE amount from
            // Constants.
            dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            e?.let { Crashlytics.logException(it) }
        }

        // The receiver-less overload, not the fragment extension
        isIRIS = spice.mudra.utils.defPref()?.getString(Constants.IS_IRISAUTH, "") ?: ""

        return aepsDeviceListBinding.root
    }


    /**
     * Sizes the window every time the dialog starts: full screen width and 80% of screen height.
     * For example, a 1080x2400 display gives a 1080x1920 window, which Gravity.BOTTOM then pins to
     * the bottom edge.
     */
    override fun onStart() {
        super.onStart()

        try {
            // The return sits inside the try, so a dialog that is still null skips both sizing and
            // animation setup.
            if (dialog == null) return

            val displayMetrics: DisplayMetrics = mContext.resources.displayMetrics
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            dialog?.window?.setLayout((width * 1.0f).toInt(), (height * 0.8f).toInt())
            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                e?.let { Crashlytics.logException(it) }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sets row visibility first and then wires the listeners. Each device listener calls the
     * callback before dismiss, so the receiver runs while this fragment is still attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            manageDeviceVisibility()

            // Closes the dialog without calling the callback, so the caller gets no selection.
            aepsDeviceListBinding.ivCross.setOnClickListener {
                dismiss()
            }
            aepsDeviceListBinding.relMantra.setOnClickListener {
                setSelectDevice(EnumBioDevices.MANTRA.nm())
                dismiss()
            }
            aepsDeviceListBinding.relMorpho.setOnClickListener {
                setSelectDevice(EnumBioDevices.MORPHO.nm())
                dismiss()
            }
            aepsDeviceListBinding.relMorphoL1.setOnClickListener {
                // The Morpho L1, IRIS, Mantra L1 and Startek L1 rows pass strings from Constants
                // instead of enum nm() values. Receivers must compare against those exact
                // constants.
                setSelectDevice(Constants.MORPHO_L1)
                dismiss()
            }

            aepsDeviceListBinding.relSecugen.setOnClickListener {
                setSelectDevice(EnumBioDevices.SECUGEN.nm())
                dismiss()
            }
            aepsDeviceListBinding.relPrecsion.setOnClickListener {
                setSelectDevice(EnumBioDevices.PRECISION.nm())
                dismiss()
            }
            aepsDeviceListBinding.relPrecsionL1.setOnClickListener {
                setSelectDevice(EnumBioDevices.PRECISION_L1.nm())
                dismiss()
            }
            aepsDeviceListBinding.relNext.setOnClickListener {
                setSelectDevice(EnumBioDevices.NEXTBIOMETRICS.nm())
                dismiss()
            }
            aepsDeviceListBinding.relEvolute.setOnClickListener {
                setSelectDevice(EnumBioDevices.EVOLUTE.nm())
                dismiss()
            }
            aepsDeviceListBinding.relStartek.setOnClickListener {
                setSelectDevice(EnumBioDevices.STARTEK.nm())
                dismiss()
            }
            aepsDeviceListBinding.relTatvik.setOnClickListener {
                setSelectDevice(EnumBioDevices.TATVIK.nm())
                dismiss()
            }
            aepsDeviceListBinding.relAratek.setOnClickListener {
                setSelectDevice(EnumBioDevices.ARATEK.nm())
                dismiss()
            }

            aepsDeviceListBinding.relAddNewDev.setOnClickListener {
                // Sends the literal "NEW DEVICE", which receivers have to match character for
                // character.
                setSelectDevice("NEW DEVICE")
                dismiss()
            }

            aepsDeviceListBinding.relIrisMantra.setOnClickListener {
                setSelectDevice(Constants.MANTRA_L1_IRIS)
                dismiss()
            }

            aepsDeviceListBinding.relFaceAuth.setOnClickListener {
                // Sends the literal "Face Scan" instead of a device name.
                setSelectDevice("Face Scan")
                dismiss()
            }

            aepsDeviceListBinding.relMantraL1.setOnClickListener {
                setSelectDevice(Constants.MANTRA_L1)
                dismiss()
            }

            aepsDeviceListBinding.relStartekL1.setOnClickListener {
                setSelectDevice(Constants.STARTEK_L1)
                dismiss()
            }


        } catch (e: Exception){
            e?.let { Crashlytics.logException(it) }
        }


    }

    /**
     * Takes one of two paths. With no transaction type, showRequiredDevices applies the
     * enabledDevice list, the L1 switches and the face and IRIS rules. With a transaction type,
     * the aeps_device_list preference decides each named row, and the face and IRIS rules in
     * showRequiredDevices are not applied.
     */
    private fun manageDeviceVisibility() {

        try {
            if(transType.isNullOrEmpty()) {
                showRequiredDevices(enabledDevice)
            } else {
                transType?.let { transType ->
                    val jsonDeviceList = defPref()?.getString("aeps_device_list", "")


                    // A missing or malformed preference value makes this constructor throw. The
                    // catch below then logs it, leaving every row at its layout default and
                    // skipping manageHeadingVisibility.
                    val jsonDeviceListObject = JSONArray(jsonDeviceList)

                    for (i in 0 until jsonDeviceListObject.length()) {
                        // optJSONObject returns null for entries that are not objects, so such
                        // entries are skipped.
                        val deviceList = jsonDeviceListObject.optJSONObject(i)

                        if (deviceList != null) {
                            val deviceListName = deviceList.optString("name")
                            // The transaction type is lowercased to form the key. For example,
                            // with transType "CW", an entry {"name": X, "cw": "y"} shows row X,
                            // while "N", any other value, or a missing "cw" key hides it.
                            if (deviceList.optString(transType.lowercase()).equals("Y", ignoreCase = true)) {
                                // showHideDevices ignores any name that matches none of its
                                // branches, so unknown devices in the list have no effect.
                                showHideDevices(deviceList.optString("name"), true)
                            } else {
                                showHideDevices(deviceList.optString("name"), false)
                            }
                        }

                    }

                    // Runs after the whole list so that each of the four family headings appears
                    // if any row in its family was shown, whatever the order of entries.
                    manageHeadingVisibility()
                } ?: run {
                    showRequiredDevices(enabledDevice)
                }
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Covers only the Mantra, Morpho, Startek and Precision headings. The headings for Secugen,
     * Aratek, Evolute, Tatvik and Next are set directly beside their rows in showHideDevices.
     */
    private fun manageHeadingVisibility() {
        aepsDeviceListBinding.txtHeadingMantra.visibility = if(isMantraVisible) View.VISIBLE else View.GONE
        aepsDeviceListBinding.txtHeadingMorpho.visibility = if(isMorphoVisible) View.VISIBLE else View.GONE
        aepsDeviceListBinding.txtHeadingStartek.visibility = if(isStartekVisible) View.VISIBLE else View.GONE
        aepsDeviceListBinding.txtHeadingPrecision.visibility = if(isPrecisionVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows every standard row and heading. It does not touch the L1, IRIS or face scan rows;
     * showRequiredDevices sets those afterwards.
     */
    private fun showAllDevice() {
        try {
            aepsDeviceListBinding.relMantra.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingMantra.visibility = View.VISIBLE
            aepsDeviceListBinding.relMorpho.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingMorpho.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingPrecision.visibility = View.VISIBLE
            aepsDeviceListBinding.relPrecsion.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingSecugen.visibility = View.VISIBLE
            aepsDeviceListBinding.relSecugen.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingEvolute.visibility = View.VISIBLE
            aepsDeviceListBinding.relEvolute.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingStartek.visibility = View.VISIBLE
            aepsDeviceListBinding.relStartek.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingTatvik.visibility = View.VISIBLE
            aepsDeviceListBinding.relTatvik.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingNext.visibility = View.VISIBLE
            aepsDeviceListBinding.relNext.visibility = View.VISIBLE
            aepsDeviceListBinding.txtHeadingAratek.visibility = View.VISIBLE
            aepsDeviceListBinding.relAratek.visibility = View.VISIBLE
        } catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Branches fall into three kinds. Single-row families show or hide their heading together with
     * the row. Families with several rows only raise a family flag for the heading. The Morpho,
     * Startek and Precision L1 branches do nothing while their Constants switch is off, so the row
     * keeps whatever visibility it had.
     */
    private fun showHideDevices(deviceName: String, isVisible: Boolean) {
        when {
            deviceName == EnumBioDevices.MANTRA.nm() -> {
                if(isVisible) {
                    aepsDeviceListBinding.relMantra.visibility = View.VISIBLE
                    isMantraVisible = true
                }  else {
                    aepsDeviceListBinding.relMantra.visibility = View.GONE
                }
            }
            deviceName == EnumBioDevices.MANTRA_L1.nm() -> {
                if(isVisible) {
                    aepsDeviceListBinding.relMantraL1.visibility = View.VISIBLE
                    // The Mantra L1 branch has no enable switch of its own, unlike the other L1
                    // branches.
                    isMantraVisible = true
                }  else {
                    aepsDeviceListBinding.relMantraL1.visibility = View.GONE
                }
            }
            deviceName == Constants.MANTRA_L1_IRIS -> {
                if(isVisible) {
                    aepsDeviceListBinding.relIrisMantra.visibility = View.VISIBLE
                    isMantraVisible = true
                }  else {
                    aepsDeviceListBinding.relIrisMantra.visibility = View.GONE
                }
            }
            deviceName == EnumBioDevices.MORPHO.nm() -> {
                if(isVisible) {
                    aepsDeviceListBinding.relMorpho.visibility = View.VISIBLE
                    isMorphoVisible = true
                }  else {
                    aepsDeviceListBinding.relMorpho.visibility = View.GONE
                }
            }
            deviceName == EnumBioDevices.MORPHO_L1.nm() -> {
                if(Constants.IS_MORPHO_L1_ENABLE) {
                    if(isVisible) {
                        aepsDeviceListBinding.relMorphoL1.visibility = View.VISIBLE
                        isMorphoVisible = true
                    }  else {
                        aepsDeviceListBinding.relMorphoL1.visibility = View.GONE
                    }
                }
            }
            deviceName == EnumBioDevices.SECUGEN.nm() -> {
                aepsDeviceListBinding.txtHeadingSecugen.visibility = if(isVisible) View.VISIBLE else View.GONE
                aepsDeviceListBinding.relSecugen.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
            deviceName == EnumBioDevices.STARTEK.nm() -> {
                if(isVisible) {
                    aepsDeviceListBinding.relStartek.visibility = View.VISIBLE
                    isStartekVisible = true
                }  else {
                    aepsDeviceListBinding.relStartek.visibility = View.GONE
                }
            }
            deviceName == Constants.STARTEK_L1  -> {
                if(Constants.IS_STARTEK_L1_ENABLE) {
                    if(isVisible) {
                        aepsDeviceListBinding.relStartekL1.visibility = View.VISIBLE
                        isStartekVisible = true
                    }  else {
                        aepsDeviceListBinding.relStartekL1.visibility = View.GONE
                    }
                }
            }
            deviceName == EnumBioDevices.PRECISION.nm() -> {
                if(isVisible) {
                    aepsDeviceListBinding.relPrecsion.visibility = View.VISIBLE
                    isPrecisionVisible = true
                }  else {
                    aepsDeviceListBinding.relPrecsion.visibility = View.GONE
                }
            }
            deviceName == EnumBioDevices.PRECISION_L1.nm() -> {
                if(Constants.IS_PRECISION_L1_ENABLE) {
                    if(isVisible) {
                        aepsDeviceListBinding.relPrecsionL1.visibility = View.VISIBLE
                        isPrecisionVisible = true
                    }  else {
                        aepsDeviceListBinding.relPrecsionL1.visibility = View.GONE
                    }
                }
            }
            deviceName == EnumBioDevices.ARATEK.nm() -> {
                aepsDeviceListBinding.txtHeadingAratek.visibility = if(isVisible) View.VISIBLE else View.GONE
                aepsDeviceListBinding.relAratek.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
            deviceName == EnumBioDevices.EVOLUTE.nm() -> {
                aepsDeviceListBinding.txtHeadingEvolute.visibility = if(isVisible) View.VISIBLE else View.GONE
                aepsDeviceListBinding.relEvolute.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
            deviceName == EnumBioDevices.TATVIK.nm() -> {
                aepsDeviceListBinding.txtHeadingTatvik.visibility = if(isVisible) View.VISIBLE else View.GONE
                aepsDeviceListBinding.relTatvik.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
            // This row is matched by the literal "NEXT", not by an enum nm() value, so the JSON
            // list must use that exact name.
            deviceName == "NEXT" -> {
                aepsDeviceListBinding.txtHeadingNext.visibility = if(isVisible) View.VISIBLE else View.GONE
                aepsDeviceListBinding.relNext.visibility = if(isVisible) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * In the non-empty branch the standard rows are set first and the L1 checks run afterwards.
     * For example, with enabledDevice = [MANTRA_L1.nm()], the Mantra heading is hidden by its own
     * line and then re-shown with the L1 row.
     */
    private fun showRequiredDevices(enabledDevice: ArrayList<String>?) {
        if (!enabledDevice.isNullOrEmpty()) {
            aepsDeviceListBinding.relMantra.visibility = if (enabledDevice.contains(EnumBioDevices.MANTRA.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingMantra.visibility = if (enabledDevice.contains(EnumBioDevices.MANTRA.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relMorpho.visibility = if (enabledDevice.contains(EnumBioDevices.MORPHO.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingMorpho.visibility = if (enabledDevice.contains(EnumBioDevices.MORPHO.nm())) View.VISIBLE else View.GONE
            // The Precision heading is shared by both Precision rows, so it stays visible if
            // either one is enabled.
            aepsDeviceListBinding.txtHeadingPrecision.visibility = if (enabledDevice.contains(EnumBioDevices.PRECISION.nm()) || enabledDevice.contains(EnumBioDevices.PRECISION_L1.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relPrecsion.visibility = if (enabledDevice.contains(EnumBioDevices.PRECISION.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relPrecsionL1.visibility = if (enabledDevice.contains(EnumBioDevices.PRECISION_L1.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingSecugen.visibility = if (enabledDevice.contains(EnumBioDevices.SECUGEN.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relSecugen.visibility = if (enabledDevice.contains(EnumBioDevices.SECUGEN.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingEvolute.visibility = if (enabledDevice.contains(EnumBioDevices.EVOLUTE.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relEvolute.visibility = if (enabledDevice.contains(EnumBioDevices.EVOLUTE.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingStartek.visibility = if (enabledDevice.contains(EnumBioDevices.STARTEK.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relStartek.visibility = if (enabledDevice.contains(EnumBioDevices.STARTEK.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingTatvik.visibility = if (enabledDevice.contains(EnumBioDevices.TATVIK.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relTatvik.visibility = if (enabledDevice.contains(EnumBioDevices.TATVIK.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingNext.visibility = if (enabledDevice.contains(EnumBioDevices.NEXTBIOMETRICS.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relNext.visibility = if (enabledDevice.contains(EnumBioDevices.NEXTBIOMETRICS.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.txtHeadingAratek.visibility = if (enabledDevice.contains(EnumBioDevices.ARATEK.nm())) View.VISIBLE else View.GONE
            aepsDeviceListBinding.relAratek.visibility = if (enabledDevice.contains(EnumBioDevices.ARATEK.nm())) View.VISIBLE else View.GONE

            // These three L1 rows are only ever made visible in this branch. A row that is not
            // listed keeps its layout default visibility instead of being hidden.
            if (enabledDevice.contains(EnumBioDevices.MANTRA_L1.nm())) {
                aepsDeviceListBinding.txtHeadingMantra.visibility = View.VISIBLE
                aepsDeviceListBinding.relMantraL1.visibility = View.VISIBLE
            }
            if (enabledDevice.contains(EnumBioDevices.STARTEK_L1.nm())) {
                aepsDeviceListBinding.txtHeadingStartek.visibility = View.VISIBLE
                aepsDeviceListBinding.relStartekL1.visibility = View.VISIBLE
            }
            if (enabledDevice.contains(EnumBioDevices.MORPHO_L1.nm())) {
                aepsDeviceListBinding.relMorphoL1.visibility = View.VISIBLE
                aepsDeviceListBinding.txtHeadingMorpho.visibility = View.VISIBLE
            }

        } else {
            showAllDevice()
            // In this branch the headings were already made visible by showAllDevice. A disabled
            // switch hides only the L1 row.
            if(Constants.IS_MANTRA_L1_ENABLE) {
                aepsDeviceListBinding.txtHeadingMantra.visibility = View.VISIBLE
                aepsDeviceListBinding.relMantraL1.visibility = View.VISIBLE
            } else{
                aepsDeviceListBinding.relMantraL1.visibility = View.GONE
            }

            if(Constants.IS_STARTEK_L1_ENABLE) {
                aepsDeviceListBinding.txtHeadingStartek.visibility = View.VISIBLE
                aepsDeviceListBinding.relStartekL1.visibility = View.VISIBLE
            } else  {
                aepsDeviceListBinding.relStartekL1.visibility = View.GONE
            }

            if(Constants.IS_MORPHO_L1_ENABLE) {
                aepsDeviceListBinding.relMorphoL1.visibility = View.VISIBLE
                aepsDeviceListBinding.txtHeadingMorpho.visibility = View.VISIBLE
            } else  {
                aepsDeviceListBinding.relMorphoL1.visibility = View.GONE
            }

            if(Constants.IS_PRECISION_L1_ENABLE) {
                aepsDeviceListBinding.txtHeadingPrecision.visibility = View.VISIBLE
                aepsDeviceListBinding.relPrecsionL1.visibility = View.VISIBLE
            } else  {
                aepsDeviceListBinding.relPrecsionL1.visibility = View.GONE
            }
        }

        // Applied on both branches after the device rows. When face authentication is required,
        // the title text also changes; otherwise the title keeps the text from the layout.
        if (needFaceAuth) {
            aepsDeviceListBinding.tvhtop.text = "Authenticate Using"
            aepsDeviceListBinding.txtHeadingFaceScan.visibility = View.VISIBLE
            aepsDeviceListBinding.relFaceAuth.visibility = View.VISIBLE
        } else {
            aepsDeviceListBinding.txtHeadingFaceScan.visibility = View.GONE
            aepsDeviceListBinding.relFaceAuth.visibility = View.GONE
        }

        // Both conditions are needed. For example, a preference of "y" with needIRISAuth true
        // shows the row and forces the Mantra heading visible, while a preference of "" hides the
        // row whatever the flag says.
        if (isIRIS.equals("Y", ignoreCase = true) && needIRISAuth) {
            aepsDeviceListBinding.txtHeadingMantra.visibility = View.VISIBLE
            aepsDeviceListBinding.relIrisMantra.visibility = View.VISIBLE
        } else {
            aepsDeviceListBinding.relIrisMantra.visibility = View.GONE
        }


    }


    /**
     * Replaces any earlier callback. The lambda is held only in this instance's field, so an
     * instance the system recreates on restore starts with the no-op default until setCallback is
     * called again.
     */
    fun setCallback(setSelectDevice: (String) -> Unit){
        this.setSelectDevice = setSelectDevice
    }




}
