package spice.mudra.aeps.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAepsAuthValidationDialogBinding
import spice.mudra.EKYCModule.DBClass
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.getDefaultDevice
import spice.mudra.utils.hideKeyboard
import java.util.Locale

class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {


    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    lateinit var dialog_details: Dialog

    lateinit var dialog_RdService: Dialog

    lateinit var installImageFIrst: ImageView

    lateinit var installImageSecond: ImageView

    lateinit var installFirst: Button

    lateinit var installSecond: Button

    var adh = ""
    var isFirstTime = false

    lateinit var isBioSuccess: ((Boolean, String) -> Unit)

    var currentbankSelected = 0
    var bankResponseThere = false
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter

    var bankSelected = ""
    var bankNickName = ""
    var isBankEnabled = ""
    var bankImage = ""
    var evoluteData = ""
    var appName = ""
    var deviceType = ""
    var amountEntered = ""
    lateinit var bankName: String

    var dbOperator: DBClass? = null

    lateinit var glbDevname: String
    lateinit var glbDevmac: String

    lateinit var digitalId: String
    lateinit var dldAadhaarFound: String
    private lateinit var powerByVisibility: String
    private lateinit var uidAllowed: String
    private lateinit var sameDeviceFlag: String
    lateinit var aepsSelectedDeviceType: String
    lateinit var aggre: String

    private lateinit var powerBy: String

    lateinit var aggregator: String
    var authChargesFlag: String? = null
    lateinit var type: String
    lateinit var serviceId: String

    /**
     * mContext is kept from attach, since onCreateView and the click handlers use it before any
     * view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context


    }

    var aadhaarTypeSpinnerList = ArrayList<String>()
    var aadhaarSelectedValue = ""
    var docType = ""
    var aepsAuthBio: AepsAutBioResponseModel? = null

    var denom1 = ""
    var denom2 = ""
    var denom3 = ""
    var denom4 = ""

    override fun onClick(v: View?) {
        try {
            // A null view throws here, and the outer catch logs it instead of crashing the click.
            when (v!!.id) {
                R.id.relStartCapture -> try {
                    try {
                        MudraApplication.setGoogleEvent("$type-Authentication finger capture", "Clicked", "Authentication finger capture")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // These checks run in this order. An entry that fails the Verhoeff checksum
                    // stops here with the invalid-number message, before the empty or length
                    // checks are reached.
                    if (uidAllowed == "Y") {
                        if (!VerhoeffAlgorithm.validateVerhoeff(
                                getAepsRevampFragmentBinding().edAadhaarNumber.text.toString()
                            )
                        ) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.valid_customer_aadhaar_num),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (getAepsRevampFragmentBinding().edAadhaarNumber.text.toString() == "") {
                            Toast.makeText(
                                mContext, mContext.getString(
                                    R.string.customer_aadhaar_num
                                ), Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (getAepsRevampFragmentBinding().edAadhaarNumber.text.length < 12) {
                            Toast.makeText(
                                mContext, mContext.getString(
                                    R.string.customer_aadhaar_num
                                ), Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }


                    // Consent must be ticked before any capture starts, whether or not an Aadhaar
                    // number was asked for.
                    if (!getAepsRevampFragmentBinding().checkBox.isChecked) {
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.accept_adhar_consent),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }


                    // Capture is reached only after every check above has passed.
                    triggerToCapturePID()

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                R.id.relBioDevice -> try {
                    try {
                        hideKeyboard(getAepsRevampFragmentBinding().edAadhaarNumber)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        MudraApplication.setGoogleEvent("AEPS biometric selected", "Clicked", "AEPS biometric selected")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // The current type is passed as the aggregator only when the aggregator
                        // check preference is "Y". Otherwise the device dialog gets null.
                        val availableAggregator =
                            if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") type else null
                        val dialog = AepsSelectDeviceDialog.getInstance(false,
                            true, availableAggregator)
                        dialog.setCallback { deviceSelected: String? ->
                            if (deviceSelected != null) {
                                aepsSelectDeviceListener(deviceSelected)
                            }
                        }
                        // The picker is shown on the child manager, so it is tied to this dialog's
                        // lifecycle.
                        dialog.show(childFragmentManager, "")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState)

        // The title feature has to be requested before the dialog gets its content. Here that
        // happens before onCreateView's view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        try {
            // Touches outside the sheet do not close it, so the capture flow can only end through
            // its own controls.
            dialog.setCanceledOnTouchOutside(false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)

        }

        return dialog
    }

    private var _binding: FragmentAepsAuthValidationDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding =
            FragmentAepsAuthValidationDialogBinding.inflate(inflater, container, false)
        // pref is set up here because onViewCreated reads the agent name from it. It must not be
        // used earlier.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext)
        fetchDeviceListViewModle = ViewModelProvider(this).get(
            FetchDeviceListViewModle::class.java)

        val bundle = this.arguments
        if (bundle != null) {
            aggregator = bundle.getString("aggregator").orEmpty()
            sameDeviceFlag = bundle.getString("sameDeviceFlag").orEmpty()
            aepsSelectedDeviceType = bundle.getString("aepsSelectedDeviceType").orEmpty()
            authChargesFlag = bundle.getString("authChargesFlag").orEmpty()
            // aggregator is "name|powerByVisibility|powerBy"
            val aggStr = aggregator.split("|").toTypedArray()
            // All three parts of "name|powerByVisibility|powerBy" must be present, so "X|Y|Z"
            // gives aggre X, visibility Y and powerBy Z. With fewer parts these fields stay unset,
            // and any later read of them throws.
            if (aggStr != null && aggStr.size > 0 && aggStr.size > 2) {
                aggre = aggStr[0]
                powerByVisibility = aggStr[1]
                // powerBy is assigned only when the visibility flag is exactly "Y". For any other
                // value it stays unset.
                if (powerByVisibility == "Y") {
                    powerBy = aggStr[2]
                }
            }
            type = bundle.getString("type").orEmpty()
            serviceId = bundle.getString("serviceId").orEmpty()
            // A missing uidAllowed becomes "", which takes the non-Aadhaar path. Without arguments
            // at all it stays unset, and the uidAllowed reads in onStart and onViewCreated would
            // throw.
            uidAllowed = bundle.getString("uidAllowed") ?: ""
        }

        return getAepsRevampFragmentBinding().root
    }


    fun onItemSelected(deviceSelected: String) {
        try {
            deviceType = deviceSelected

            updateDeviceImage(deviceSelected)
            if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true)) {
                getAepsRevampFragmentBinding().tvDeviceName.text = "Mantra IRIS"
            } else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), ignoreCase = true)) {
                getAepsRevampFragmentBinding().tvDeviceName.text = "Next Biometrics"
            } else {
                // Device names other than the two special cases are shown capitalised, e.g.
                // "MORPHO" becomes "Morpho". An empty name throws on index 0, and the catch below
                // logs it.
                getAepsRevampFragmentBinding().tvDeviceName.text =
                    deviceType[0].toString().uppercase(Locale.getDefault()) + deviceType.substring(
                        1,
                        deviceType.length
                    ).lowercase(Locale.getDefault())
            }
            changeIcons(deviceType)
            // Device details are fetched only when the aggregator check preference is "Y". This
            // matches how the default device is chosen in onViewCreated.
            if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
                callDeviceDetailsAPI()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
        try {
            val dialog: Dialog? = dialog
            if (dialog != null) {
                val metrics = mContext.resources.displayMetrics
                val deviceWidth = metrics.widthPixels
                // The sheet takes the full width and a share of the screen height. On a 2000 px
                // tall screen that is 1100 px with the Aadhaar field shown and 1400 px without it.
                dialog.window?.setLayout(deviceWidth, (metrics.heightPixels * (if(uidAllowed == "Y") 0.55 else 0.7)).toInt())
                // The sheet is pinned to the bottom of the screen and animated with the dialog
                // style.
                dialog.window?.setGravity(Gravity.BOTTOM)
                dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAepsRevampFragmentBinding().lifecycleOwner = this

        dialog?.window?.run {
            // The transparent window background lets the layout's own shape show. The dim level
            // comes from the shared constant.
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        // Only when uidAllowed is "Y" is the Aadhaar entry block shown. Otherwise the scan image
        // and the agent name are shown above the title.
        if (uidAllowed == "Y") {
            getAepsRevampFragmentBinding().imgScan.visibility = View.GONE
            getAepsRevampFragmentBinding().relAdharView.visibility = View.VISIBLE
            getAepsRevampFragmentBinding().txtEkycTitle.text = getString(R.string.aeps_auth_authentic_yourself)
        } else {
            getAepsRevampFragmentBinding().imgScan.visibility = View.VISIBLE
            getAepsRevampFragmentBinding().relAdharView.visibility = View.GONE
            getAepsRevampFragmentBinding().txtEkycTitle.text = pref.getString(Constants.AGENT_NAME, "").orEmpty() + "\n" + getString(R.string.aeps_auth_authentic_yourself)
        }

        // Views are set up before a device is selected, because onItemSelected writes to the
        // device name and icons.
        init()
        addRightIconClick()
        enablePassWordField()

        // With the aggregator check on, the device comes from getDefaultDevice for "auth" rather
        // than straight from the argument.
        if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
            onItemSelected(getDefaultDevice(aepsSelectedDeviceType,"auth"))
        } else {
            onItemSelected(aepsSelectedDeviceType)
        }

        // Charge notes are added last, after the device state is in place.
        addChargesNotes()

    }

    /**
     * This must be called before any result is delivered, because isBioSuccess has no default and
     * reading it unset throws.
     */
    fun setCallback(isSuccess: ((Boolean, String) -> Unit)) {
        isBioSuccess = isSuccess
    }

    fun setCaptureState(state: Int) {
        try {
            // state is a View visibility constant such as View.VISIBLE or View.GONE.
            getAepsRevampFragmentBinding().llCaptureView.visibility = state
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    override fun onScrollChanged() {

        try {
            // The device label is rotated by the scroll offset in degrees, so 90 px of scroll
            // turns it 90°.
            getAepsRevampFragmentBinding().tvDeviceName.rotation =
                getAepsRevampFragmentBinding().scrollView.scrollY.toFloat()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }


}
