package spice.mudra.rechargemodule.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.nostra13.universalimageloader.core.DisplayImageOptions

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNewrechargeBinding

import org.json.JSONException

import spice.mudra.EKYCModule.CommonUtility
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.DigiGoldNewRegistration
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity
import spice.mudra.aeps.activity.NewAepsActivity
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.viewmodel.RechargeViewModel
import spice.mudra.utils.Constants
import spice.mudra.utils.NewDotProgressBar
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask

class NewRechargeActivity : RuntimePermissionsActivity(), AddaPollCallBack,
    NewLastPrepaidAdapter.OnLastRechargeClickInterface, View.OnClickListener {
    private lateinit var amount_edit: AutoCompleteTextView
    private lateinit var amount_text: LinearLayout
    private lateinit var backArrowImage: ImageView
    private lateinit var btnNext: Button
    private var check_box: CheckBox? = null
    private var circleID: String = ""
    private lateinit var coordinatorLayout: CoordinatorLayout
    private var countDownTimer: CountDownTimer? = null
    private lateinit var customerId: AutoCompleteTextView
    private var dataBenifits1000: String? = null
    private var dataBenifits2000: String? = null
    private var dataBenifits500: String? = null
    private val dbName: String = ""
    private lateinit var dotProgressbar: NewDotProgressBar
    private lateinit var dot_bar: LinearLayout
    private var dtls: List<BillerMdmItem>? = null
    private lateinit var editText1: TextView
    private lateinit var edt_operator: EditText
    lateinit var getOffers: List<String>
    private lateinit var innerView: LinearLayout
    /**
     * Set when a lookup starts for a 10-character number. It is reset only when the length leaves
     * 10.
     */
    private var isApiTriggered: Boolean = false
    private var isFromSelection: Boolean = false
    private var isoperatorThere: Boolean = false
    private lateinit var ivBannerCross: TextView
    private lateinit var ivImageView: ImageView
    private var lastPrepaidAdapter: NewLastPrepaidAdapter? = null
    private lateinit var layout1: LinearLayout
    private lateinit var layout2: LinearLayout
    private lateinit var layout3: LinearLayout
    private var mContext: Context? = null
    private lateinit var mToolbar: Toolbar
    private var mdmDatum: CategoryBillerDetailsResponse? = null
    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView
    lateinit var offerKnowMore: TextView
    lateinit var offerKnowMoreTwo: TextView
    lateinit var offerServices: LinearLayout
    lateinit var offerTxtOne: TextView
    lateinit var offerTxtThree: TextView
    lateinit var offerTxtTwo: TextView
    private var operatorID: String = ""
    private lateinit var operator_alist: ArrayList<String>
    private lateinit var operator_image: ArrayList<String>
    private var operator_str: String? = null
    private var optionSelected: Int = 0
    private var options: DisplayImageOptions? = null
    private lateinit var outerView: LinearLayout
    private var phishingData: TextView? = null
    lateinit var pref: SharedPreferences
    private lateinit var progressBar: ProgressBar
    private lateinit var radioGroup: RadioGroup
    private lateinit var rechargeButton: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var relImageBanner: RelativeLayout
    lateinit var rlCrossService: RelativeLayout
    private lateinit var scrollview: NestedScrollView
    private var selectedDTL: BillerMdmItem? = null
    lateinit var serviceOfferOne: RelativeLayout
    lateinit var serviceOfferThree: RelativeLayout
    lateinit var serviceOfferTwo: RelativeLayout
    private lateinit var skipText: TextView
    private var snackbar: Snackbar? = null
    private lateinit var specialRechargeRadioButton: RadioButton
    private var talktime1000: String? = null
    private var talktime2000: String? = null
    private var talktime500: String? = null
    private lateinit var toolbarTitleText: TextView
    private lateinit var topFlexiRadioButton: RadioButton
    private lateinit var tvHowToUse: TextView
    private lateinit var tvPlus100: TextView
    private lateinit var tvPlus20: TextView
    private lateinit var tvPlus50: TextView
    internal lateinit var tvPopularPlans: TextView
    private lateinit var tvRecent: TextView
    private lateinit var tvplus1000Full: TextView
    private lateinit var tvplus1000Validity: TextView
    private lateinit var tvplus1000data: TextView
    private lateinit var tvplus2000Full: TextView
    private lateinit var tvplus2000Validity: TextView
    private lateinit var tvplus2000data: TextView
    private lateinit var tvplus500Full: TextView
    private lateinit var tvplus500Validity: TextView
    private lateinit var tvplus500data: TextView
    lateinit var txtCrossService: TextView
    lateinit var vModel: RechargeViewModel
    private var validity1000: String? = null
    private var validity2000: String? = null
    private var validity500: String? = null
    lateinit var view: View
    private lateinit var walletBalance: TextView
    private lateinit var walletIcon: ImageView
    /**
     * Request codes that tell the two plan-picker results apart in the activity result.
     */
    private val pick_plan: Int = 101
    private val pick_plan_jio: Int = 10001
    private var jioPlanID: String? = ""
    private var transId: String = ""
    private var description: String = ""
    private var respCode: String = ""
    private var status: String = ""
    private var mobileNumber: String? = ""
    /**
     * Default values for the three quick-add amount labels: 20, 30 and 50.
     */
    private var _text20: String = "20"
    private var _text50: String = "30"
    private var _text100: String = "50"
    private var planId20: String = ""
    private var planId50: String = ""
    private var planId100: String = ""
    private var planCode20: String = ""
    private var planCode50: String = ""
    private var planCode100: String = ""
    private var billerImage: String = ""
    private var crossSellingMobileNumber: String = ""
    private var planID: String? = ""
    lateinit var binding: ActivityNewrechargeBinding
    private var WRITE_STORAGE: Int = 31
    private var alertDialogMatmService: AlertDialog? = null
    private lateinit var terrifPlan: TextView

    /**
     * Opens AEPS in a fixed order of checks. The service flag comes first, then a non-empty CSR
     * ID, then read/write storage permission, and only then the device routing. selected_item is
     * forwarded unchanged to whichever screen opens.
     */
    private fun aepsClicked(selected_item: Int) {
        try {
            // A missing key reads as "", so AEPS counts as disabled unless the stored flag is "Y"
            // in any case.
            val aeps_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled", "")
            if (!aeps_enabled.equals("Y", true)) {
                MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- ATM not available", "clicked", "ATM")
                // The message shown is the server-supplied "aeps_message". If that key was never
                // stored it is "".
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""))
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "")!!.equals("", true)) {
                try {
                    MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- AEPS service not available", "clicked", "AEPS service not available")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                CommonUtility.showDialogError(mContext, getString(R.string.aeps_error))
            } else if (spice.mudra.utils.CommonUtility.hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
                // Analytics failure is logged and must not stop navigation, so it has its own try.
                try {
                    MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- ATM clicked", "clicked", "ATM clicked")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // Matching is case-insensitive, but the extra always carries the upper-case name.
                // A stored "mantra" sends DEVICE_TYPE "MANTRA".
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "")!!.equals("MANTRA", true)) {
                    val intent = Intent(mContext, NewAepsActivity::class.java)
                    intent.putExtra("DEVICE_TYPE", "MANTRA")
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "")!!.equals("MORPHO", true)) {
                    val intent = Intent(mContext, NewAepsActivity::class.java)
                    intent.putExtra("DEVICE_TYPE", "MORPHO")
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "")!!.equals("PRECISION", true)) {
                    val intent = Intent(mContext, NewAepsActivity::class.java)
                    intent.putExtra("DEVICE_TYPE", "PRECISION")
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "")!!.equals("SECUGEN", true)) {
                    val intent = Intent(mContext, NewAepsActivity::class.java)
                    intent.putExtra("DEVICE_TYPE", "SECUGEN")
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "")!!.equals("EVOLUTE", true)) {
                    val intent = Intent(mContext, NewAepsActivity::class.java)
                    intent.putExtra("DEVICE_TYPE", "EVOLUTE")
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "")!!.equals("STARTEK", true)) {
                    val intent = Intent(mContext, NewAepsActivity::class.java)
                    intent.putExtra("DEVICE_TYPE", "STARTEK")
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, AEPSDeviceSelectActivity::class.java)
                    intent.putExtra("selected_item", selected_item)
                    startActivity(intent)
                }
                // Runs for every device branch, so this screen closes once any AEPS screen has
                // started.
                finish()
            } else {
                // Without permission nothing is launched and the screen stays open. WRITE_STORAGE
                // (31) is the request code the permission result comes back with.
                requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, this.WRITE_STORAGE)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Runs on each change of the mobile field. The lookup fires only when the trimmed input is
     * exactly 10 characters.
     */
    private fun getOperatorAndDenominations() {
        try {
            // trim with it <= ' ' removes spaces and control characters at both ends, so pasted "
            // 9876543210\n" still counts as 10.
            val m_Text = mobileNumberInstantAutoCompleteView.text.toString().trim { it <= ' ' }
            if (m_Text.length == 10) {
                this.isFromSelection = false
                // isApiTriggered allows one quickRechargeApi call per 10-character entry. Further
                // edits that keep the length at 10 do not call again until the length changes.
                if (!this.isApiTriggered) {
                    this.isApiTriggered = true
                    quickRechargeApi(m_Text)
                }
            } else {
                // Any length other than 10 clears the detected operator and circle and re-arms the
                // lookup. This keeps plans and recents for an old number from staying on screen.
                this.operatorID = ""
                this.circleID = ""
                edt_operator.setText("")
                this.isApiTriggered = false
                recyclerView.visibility = View.GONE
                tvRecent.visibility = View.GONE
                editText1.visibility = View.GONE
                tvPopularPlans.setVisibility(View.GONE)
                amount_text.visibility = View.GONE
                radioGroup.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the biller parameter list with exactly one entry: the first billerParam name paired
     * with the raw mobile field text.
     */
    private fun getValuesFromEditText(): JsonArray {
        val jsonObject: JsonObject
        val jsonArray = JsonArray()
        try {
            jsonObject = JsonObject()
            try {
                // If selectedDTL is null, the exception is caught by the outer handler and an
                // empty array is returned. If billerParam is null or empty, paramName is added as
                // null.
                jsonObject.addProperty("paramName", selectedDTL!!.billerParam?.get(0)?.paramName)
                // The untrimmed field text is sent here, unlike the trimmed value used for the
                // operator lookup.
                jsonObject.addProperty("paramValue", mobileNumberInstantAutoCompleteView.text.toString())
            } catch (e: JSONException) {
                Crashlytics.logException(e)
            }
            jsonArray.add(jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return jsonArray
    }

    /**
     * Opens Digi Gold only when "digi_gold_enabled" is "Y" in any case. Otherwise the stored
     * "digi_gold_message" is shown.
     */
    private fun hitForGold() {
        try {
            MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard")
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "").equals("Y", true)) {
                try {
                    startActivity(Intent(mContext, DigiGoldNewRegistration::class.java))
                    // Closes this screen after starting registration, so back does not return
                    // here.
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- DIGI GOLD not available", "clicked", "DIGI GOLD")
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_message", ""))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Clears the highlight on all three amount tiles by setting a white background and black text.
     * Used when the typed amount matches none of them.
     */
    private fun inputAmountNotMatch(layoutOne: LinearLayout, layoutTwo: LinearLayout, layoutThree: LinearLayout, textOne: TextView, textTwo: TextView, textThree: TextView) {
        layoutOne.setBackgroundColor(resources.getColor(R.color.white))
        layoutTwo.setBackgroundColor(resources.getColor(R.color.white))
        layoutThree.setBackgroundColor(resources.getColor(R.color.white))
        textOne.setTextColor(resources.getColor(R.color.black))
        textTwo.setTextColor(resources.getColor(R.color.black))
        textThree.setTextColor(resources.getColor(R.color.black))
    }

    /**
     * Any exception during logout is only logged, so the caller continues as if logout had
     * returned.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
