/*
 * Runs a prepaid mobile recharge form. A 10-digit number entered into
 * mobileNumberInstantAutoCompleteView starts a recent-plans fetch through RechargeViewModel, and
 * the LiveData observers registered at the end of onCreate redraw the recent list, the three quick
 * plan slots and the loading views. The operator comes from the picker result, a recent entry or a
 * detected operator, and is matched against dtls, the biller list parsed from preferences, into
 * selectedDTL. operatorID, circleID, selectedDTL, planID and jioPlanID are shared fields that
 * hitRechargeService later reads to build the recharge request, whose successful reply opens the
 * bill payment screen.
 */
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

import spice.mudra.utils.CommonUtility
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
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import spice.mudra.matm.activity.MicroATMIntroduction
import spice.mudra.matm.activity.SpiceATMActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rechargemodule.response.FinoDetailsModel
import spice.mudra.utils.showAlertDialog
import android.view.MotionEvent
import com.google.gson.Gson
import spice.mudra.rechargemodule.response.PrepaidModel
import spice.mudra.rechargemodule.response.RechargeSucessModel
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse
import spice.mudra.rechargemodule.response.RecentPrepaidRequestModel
import spice.mudra.rechargemodule.response.ViewPlans
import android.graphics.Bitmap
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import spice.mudra.newdmt.NewMoneyTransferModule
import spice.mudra.utils.dialogs.PhisingDialog
import android.text.TextUtils
import android.os.Bundle
import spice.mudra.activity.HelpVideoActivity
import spice.mudra.fragment.PrepaidOperatorsFragment
import spice.mudra.rechargemodule.fragment.NewRechargeTransactionConfirmationDialog
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import android.annotation.SuppressLint
import android.os.Build
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import spice.mudra.activity.DoVideoKycActivity
import spice.mudra.bbps.bbpsnew.Payload
import spice.mudra.utils.InstantAutoComplete
import spice.mudra.utils.serviceOfferDisplay
import android.view.MenuItem
import spice.mudra.bbps.CircleData

/**
 * Acts as the click listener for its own form, as the recent-entry callback for
 * NewLastPrepaidAdapter (onLastRechargeClick) and as the poll callback
 * (onAddaPollItemClickListener). All views and vModel are lateinit and assigned in onCreate, so
 * every other method assumes onCreate has already run. Many methods catch Exception and log it to
 * Crashlytics instead of letting it reach the caller, so a failure usually stops that one step
 * silently.
 */
class NewRechargeActivity : RuntimePermissionsActivity(), AddaPollCallBack,
    NewLastPrepaidAdapter.OnLastRechargeClickInterface, View.OnClickListener {
    private lateinit var amount_edit: AutoCompleteTextView
    private lateinit var amount_text: LinearLayout
    private lateinit var backArrowImage: ImageView
    private lateinit var btnNext: Button
    private var check_box: CheckBox? = null
    /**
     * Circle code sent as circleId in the plan and recharge requests. It is set by the detected
     * operator, by onOperatorSelect or by a recent entry with a non-empty circleId, and cleared
     * whenever the typed number stops being 10 characters.
     */
    private var circleID: String = ""
    private lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Only the banner display timer is kept here, so the cross button and onCall can cancel it;
     * the skip timer started in setImageView is not stored.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var customerId: AutoCompleteTextView
    /**
     * dataBenifits*, talktime* and validity* hold the benefit texts of the three quick plan slots:
     * suffix 500 is slot 1 (first recent-plan entry), 1000 is slot 2 and 2000 is slot 3, whatever
     * the amounts are. They stay null until onRecentPlansResponse fills them, and setForVisibility
     * prints a null one as an empty value.
     */
    private var dataBenifits1000: String? = null
    private var dataBenifits2000: String? = null
    private var dataBenifits500: String? = null
    private val dbName: String = ""
    private lateinit var dotProgressbar: NewDotProgressBar
    private lateinit var dot_bar: LinearLayout
    /**
     * Biller list parsed in onCreate from the rechareg_category_data preference. It stays null
     * when that preference is empty, and then every loop that dereferences dtls!! throws and is
     * caught by its surrounding handler.
     */
    private var dtls: List<BillerMdmItem>? = null
    private lateinit var editText1: TextView
    private lateinit var edt_operator: EditText
    lateinit var getOffers: List<String>
    private lateinit var innerView: LinearLayout
    /**
     * Set before quickRechargeApi so that repeated text changes while the number stays at 10
     * characters start only one fetch. It is cleared when the length leaves 10, when
     * onRecentPlansResponse gets a reply, on a failed plan list reply and by onOperatorSelect.
     */
    private var isApiTriggered: Boolean = false
    /**
     * True when the operator was chosen by the user (operator picker or recent entry);
     * handlePrepaidResource then keeps that choice instead of applying the detected operator.
     * getOperatorAndDenominations sets it back to false on every 10-character text.
     */
    private var isFromSelection: Boolean = false
    /**
     * Set true once a biller from dtls matched the detected or recent operator; while it is false,
     * those lookups hide the dot bar and the quick plan views.
     */
    private var isoperatorThere: Boolean = false
    internal lateinit var ivBannerCross: TextView
    private lateinit var ivImageView: ImageView
    private var lastPrepaidAdapter: NewLastPrepaidAdapter? = null
    private lateinit var layout1: LinearLayout
    private lateinit var layout2: LinearLayout
    private lateinit var layout3: LinearLayout
    var mContext: Context? = null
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
    /**
     * Operator name of the current choice; it is compared with biller names after underscores are
     * replaced by spaces on both sides.
     */
    private var operator_str: String? = null
    private var optionSelected: Int = 0
    private var options: DisplayImageOptions? = null
    private lateinit var outerView: LinearLayout
    private var phishingData: TextView? = null
    lateinit var pref: SharedPreferences
    private lateinit var progressBar: ProgressBar
    private lateinit var radioGroup: RadioGroup
    lateinit var rechargeButton: Button
    private lateinit var recyclerView: RecyclerView
    internal lateinit var relImageBanner: RelativeLayout
    lateinit var rlCrossService: RelativeLayout
    internal lateinit var scrollview: NestedScrollView
    /**
     * Biller entry for the chosen operator. It supplies paymentMode, serviceCode, billCategory,
     * billerName and the first billerParam name to the recharge request, so hitRechargeService
     * sends nothing while it is null.
     */
    private var selectedDTL: BillerMdmItem? = null
    lateinit var serviceOfferOne: RelativeLayout
    lateinit var serviceOfferThree: RelativeLayout
    lateinit var serviceOfferTwo: RelativeLayout
    lateinit var skipText: TextView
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
     * Request codes for startActivityForResult; onActivityResult tells the plan list (101), the
     * second plan picker (10001), the contact picker (1) and the operator picker (literal 2,
     * answered with result code 2) apart by them.
     */
    private val pick_plan: Int = 101
    private val pick_plan_jio: Int = 10001
    private val RELIANCE_CONTACT_REQUEST_CODE_MOBILE_NUMBER: Int = 1
    private var TR_selectedOpt_desc: String = ""
    private var TR_selectedOpt_code: String = ""
    private var TR_selectedNumber: String = ""
    /**
     * Plan code of the chosen plan. It is sent as operatorPlan only when the radio group is hidden
     * and the operator text is one of the two names checked in hitRechargeService.
     */
    private var jioPlanID: String? = ""
    private var transId: String = ""
    private var description: String = ""
    private var respCode: String = ""
    private var status: String = ""
    /**
     * Number from the mobileNumber intent extra; a non-empty value prefills the field and starts
     * the lookup in onCreate.
     */
    private var mobileNumber: String? = ""
    /**
     * Amounts shown on quick plan slots 1 to 3 (tvPlus20, tvPlus50, tvPlus100) and copied into
     * amount_edit when a slot is tapped. They start as "20", "30" and "50" and are replaced by the
     * first three recent-plan amounts.
     */
    private var _text20: String = "20"
    private var _text50: String = "30"
    private var _text100: String = "50"
    /**
     * planId* go into planID and planCode* into jioPlanID when the slot with the same suffix is
     * tapped.
     */
    private var planId20: String = ""
    private var planId50: String = ""
    private var planId100: String = ""
    private var planCode20: String = ""
    private var planCode50: String = ""
    private var planCode100: String = ""
    /**
     * Icon of the matched biller, passed to the confirmation dialog as billerImage.
     */
    private var billerImage: String = ""
    /**
     * Number handed in through the MOBILE_NUMBER extra; it is applied after the mobileNumber
     * extra, so it wins when both are present.
     */
    private var crossSellingMobileNumber: String = ""
    /**
     * Plan id sent as planId; set by the plan list result, a quick slot or a recent entry.
     */
    private var planID: String? = ""
    lateinit var binding: ActivityNewrechargeBinding
    /**
     * Request code passed to requestAppPermissions from aepsClicked.
     */
    private var WRITE_STORAGE: Int = 31
    /**
     * Service choice dialog built in handleRechargeResponse when both ATM services are visible and
     * none is stored yet; dismissMatmDialog closes it.
     */
    var alertDialogMatmService: AlertDialog? = null
    private lateinit var terrifPlan: TextView

    /**
     * Opens the biometric service flow after three gates checked in order: aeps_enabled must equal
     * Y ignoring case (else the aeps_message alert), CSR_ID must be non-empty (else an error
     * dialog), and the read/write permissions must be granted (else requestAppPermissions is
     * called with WRITE_STORAGE). selected_item is forwarded to whichever screen opens.
     */
    fun aepsClicked(selected_item: Int) {
        try {
            val aeps_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled", "")
            // A missing preference gives an empty string, which fails this test and shows the
            // unavailable message; a null message is shown as empty text by serviceNotAvailable.
            if (!aeps_enabled.equals("Y", true)) {
                MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- ATM not available", "clicked", "ATM")
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""))
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "")!!.equals("", true)) {
                try {
                    MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- AEPS service not available", "clicked", "AEPS service not available")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, getString(R.string.aeps_error))
            } else if (spice.mudra.utils.CommonUtility.hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
                try {
                    MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- ATM clicked", "clicked", "ATM clicked")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // The stored biometric_device value is compared ignoring case against six device
                // names; a match opens NewAepsActivity with that name in capitals as DEVICE_TYPE,
                // so a stored "morpho" sends "MORPHO". Any other value, including empty, opens
                // AEPSDeviceSelectActivity so the user can pick a device.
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
                // Runs after whichever launch above happened, so this form leaves the back stack
                // once a service screen is open.
                finish()
            } else {
                requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, this.WRITE_STORAGE)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called on every change of the mobile number and for prefilled numbers. Only the trimmed
     * length counts: at exactly 10 characters it starts one recent-plans fetch, at any other
     * length it clears the operator and hides the result views. Typing eight digits and then two
     * more fires one fetch; deleting a digit clears the operator, and typing it again fires a new
     * fetch.
     */
    private fun getOperatorAndDenominations() {
        try {
            val m_Text = mobileNumberInstantAutoCompleteView.text.toString().trim { it <= ' ' }
            if (m_Text.length == 10) {
                // Cleared so the reply for this number may fill in the operator.
                this.isFromSelection = false
                if (!this.isApiTriggered) {
                    this.isApiTriggered = true
                    quickRechargeApi(m_Text)
                }
            } else {
                // Clearing operatorID and circleID keeps the previous number's operator out of
                // plan or recharge requests for the next one.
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
     * Builds the billerParam array for the recharge request: one object with paramName from the
     * first billerParam of selectedDTL and paramValue set to the raw field text, e.g.
     * [{"paramName": <name>, "paramValue": "9000000000"}]. A null selectedDTL throws
     * NullPointerException, which the inner JSONException handler does not catch; the outer
     * handler logs it and an empty array is returned. A null billerParam list gives a JSON null
     * paramName.
     */
    private fun getValuesFromEditText(): JsonArray {
        val jsonObject: JsonObject
        val jsonArray = JsonArray()
        try {
            jsonObject = JsonObject()
            try {
                jsonObject.addProperty("paramName", selectedDTL!!.billerParam?.get(0)?.paramName)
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
     * Opens the gold registration screen and closes this one when digi_gold_enabled equals Y
     * ignoring case; otherwise it shows digi_gold_message. The first analytics event is sent in
     * both cases.
     */
    fun hitForGold() {
        try {
            MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard")
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "").equals("Y", true)) {
                try {
                    startActivity(Intent(mContext, DigiGoldNewRegistration::class.java))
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
     * Restores all three quick slots to their unselected look (white background, black text); the
     * amount watcher calls it whenever the amount field is non-empty.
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
     * Any exception from logoutWithClearTask is logged and not passed to the caller, so the reply
     * handlers can call this without their own guard.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Processes a FinoDetailsModel reply: it publishes the status to the binding, reports a null
     * resource or an ERROR status in an alert, and logs the user out when rc equals the logout
     * code. When rs equals S ignoring case it copies the payload into default preferences and then
     * routes to the ATM screens; any other rs shows rd in an alert.
     */
    private fun handleRechargeResponse(rechargeResponse: Resource<FinoDetailsModel?>?) {
        try {
            if (rechargeResponse != null) {
                binding.resource = rechargeResponse.status
            }
            if (rechargeResponse == null) {
                showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
                return
            }
            if (rechargeResponse.status == Status.ERROR) {
                showAlertDialog(
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                    rechargeResponse.message.toString()
                )
                return
            }

            // A non-error reply without data is ignored with no message.
            if (rechargeResponse.data == null)
                return
            val response = rechargeResponse.data
            if (response?.rc.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                logoutUser()
            } else if (response != null) {
                // This if has no braces, so the whole try block below is its body and the else
                // further down belongs to it.
                if (response.rs.equals("S", ignoreCase = true))
                    try {
                        val payload = response.payload
                        // Every write here uses commit, so each value is on disk before the next
                        // line runs and before any screen opened later in this method reads it.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_merchant_id", payload.merchantId).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_version", payload.version).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_error_msg", payload.udf1).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("fino_denominations", payload.udf2).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString("payswiff_error_msg", payload.paySwiffErrorMsg).commit()
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                            .putString(
                                "payswiff_denominations",
                                payload.paySwiffAmtList,
                            ).commit()
                        // The outage values have their own try so a failure there does not stop
                        // the splits below.
                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "matm_outage_cash_withdrawal",
                                    payload.outageSectionCW,
                                ).commit()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "matm_outage_balance_enquiry",
                                    payload.outageSectionBE,
                                ).commit()
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                        try {
                            // udf3 is split on '|' with trailing empty parts dropped. "Y|500"
                            // stores Y and 500; a value without '|' stores its whole text as the
                            // check value and then throws on index 1, so the multiple value key
                            // keeps its previous content.
                            val stringToSplitted = payload.udf3.split("\\|".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString("fino_multiple_check", stringToSplitted[0]).commit()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString("fino_multiple_value", stringToSplitted[1]).commit()
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }

                        try {
                            // Same split and same partial write as udf3, into the second pair of
                            // multiple check and value keys.
                            val stringToSplittedSwiff = payload.paySwiffMultiple.split("\\|".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "payswiff_multiple_check",
                                    stringToSplittedSwiff[0],
                                ).commit()
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(
                                    "payswiff_multiple_value",
                                    stringToSplittedSwiff[1],
                                ).commit()
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                        try {
                            // The service list is '|'-separated entries, each '#'-separated. An
                            // entry whose first field equals "156" needs five fields (id,
                            // visibility, error text, minimum, maximum) and one equal to "157"
                            // needs three; "156#Y#msg#10#100|157#N#msg" fills eight keys. A short
                            // entry throws on the first missing index, which ends the whole loop,
                            // so entries after it are not stored.
                            val stringToSplittedSwiffService =
                                payload.paySwiffServiceList.split("\\|".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (service: String in stringToSplittedSwiffService) {
                                val splitInnerArray = service.split("\\#".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (splitInnerArray.isNotEmpty()) {
                                    // The two id checks are separate ifs comparing ignoring case;
                                    // entries with any other id are skipped.
                                    if (splitInnerArray[0].equals("156", ignoreCase = true)) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_SERVICE_ID,
                                                splitInnerArray[0],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_VISIBILITY,
                                                splitInnerArray[1],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_ERROR_MSG,
                                                splitInnerArray[2],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_MINIMUM_AMOUNT,
                                                splitInnerArray[3],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT,
                                                splitInnerArray[4],
                                            ).commit()
                                    }
                                    if (splitInnerArray[0].equals("157", ignoreCase = true)) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_BE_SERVICE_ID,
                                                splitInnerArray[0],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_BE_VISIBILITY,
                                                splitInnerArray[1],
                                            ).commit()
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.PAYSWIFF_BE_ERROR_MSG,
                                                splitInnerArray[2],
                                            ).commit()
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                        // A failure here skips the MATM navigation below
                        val stringToSplittedFinoService = payload.serviceList.split("\\|".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Same '#'-separated entry format, and the same five- and three-field
                        // needs, as the loop above, written to the other provider's CW and BE
                        // keys.
                        for (service in stringToSplittedFinoService) {
                            val splitInnerArray = service.split("\\#".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (splitInnerArray.isNotEmpty()) {
                                if (splitInnerArray[0].equals("156", ignoreCase = true)) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_CW_SERVICE_ID, splitInnerArray[0])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_CW_VISIBILITY, splitInnerArray[1])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_CW_ERROR_MSG, splitInnerArray[2])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(
                                            Constants.FINO_CW_MINIMUM_AMOUNT,
                                            splitInnerArray[3],
                                        ).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(
                                            Constants.FINO_CW_MAXIMUM_AMOUNT,
                                            splitInnerArray[4],
                                        ).commit()
                                }
                                if (splitInnerArray[0].equals("157", ignoreCase = true)) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_BE_SERVICE_ID, splitInnerArray[0])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_BE_VISIBILITY, splitInnerArray[1])
                                        .commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .edit()
                                        .putString(Constants.FINO_BE_ERROR_MSG, splitInnerArray[2])
                                        .commit()
                                }
                            }
                        }
                        // Routing rule: when the intro flag is set and MATM_SERVICE_SELECTED is
                        // empty, a service is chosen in the dialog or stored automatically; when
                        // the intro flag is unset, the intro screen opens; otherwise
                        // SpiceATMActivity opens with the stored choice, which is overwritten only
                        // when one service or neither is visible.
                        try {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getBoolean(
                                        "micro_atm_intro@#\$", false,
                                    ) && PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                        Constants.MATM_SERVICE_SELECTED,
                                        "",
                                    )!!.equals("", ignoreCase = true)
                            ) {
                                try {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true) && PreferenceManager
                                            .getDefaultSharedPreferences(mContext).getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!.equals("Y", ignoreCase = true)
                                    ) {
                                        // Both services visible and nothing stored yet: a
                                        // non-cancelable dialog shows the two service texts from
                                        // preferences. The row listeners decide what happens on a
                                        // pick, and the cross icon only dismisses the dialog.
                                        val builder = AlertDialog.Builder(
                                            mContext!!,
                                        )
                                        builder.setCancelable(false)
                                        val layoutInflater = this.layoutInflater
                                        val dialogView = layoutInflater.inflate(
                                            R.layout.matm_services_dialog, null,
                                        )
                                        builder.setView(dialogView)
                                        val txtFino = dialogView.findViewById<TextView>(
                                            R.id.txtFino,
                                        )
                                        val txtPayswiff = dialogView.findViewById<TextView>(
                                            R.id.txtPayswiff,
                                        )
                                        val imgCrose = dialogView.findViewById<ImageView>(
                                            R.id.imgCrose,
                                        )
                                        txtFino.text =
                                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                                .getString("matm_fino_service_text", "")
                                        txtPayswiff.text =
                                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                                "matm_payswiff_service_text",
                                                "",
                                            )
                                        val relFino = dialogView.findViewById<RelativeLayout>(
                                            R.id.relFino,
                                        )
                                        val relPayswiff = dialogView.findViewById<RelativeLayout>(
                                            R.id.relPayswiff,
                                        )
                                        try {
                                            imgCrose.setOnClickListener { v -> dismissMatmDialog(v) }
                                        } catch (exception: Exception) {
                                            Crashlytics.logException(exception)
                                        }
                                        try {
                                            relFino.setOnClickListener(
                                                NewRechargeActivityOnCreate12Listener2(
                                                    this,
                                                ),
                                            )
                                        } catch (exception: Exception) {
                                            Crashlytics.logException(exception)
                                        }
                                        try {
                                            relPayswiff.setOnClickListener(
                                                NewRechargeActivityOnCreate12Listener3(
                                                    this,
                                                ),
                                            )
                                        } catch (exception: Exception) {
                                            Crashlytics.logException(exception)
                                        }
                                        alertDialogMatmService = builder.create()
                                        // window is non-null once create() has run; the background
                                        // is made transparent and the dim amount comes from
                                        // Constants.DIALOG_BACK_RANGE.
                                        alertDialogMatmService!!.window!!.setBackgroundDrawable(
                                            ColorDrawable(
                                                Color.TRANSPARENT,
                                            ),
                                        )
                                        alertDialogMatmService!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
                                        alertDialogMatmService!!.show()
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        // Only the first service is visible: its literal is
                                        // committed first and then read back as MATM_TYPE, so the
                                        // extra always equals what was just stored.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        // Only the second service is visible, so its literal is
                                        // stored and passed the same way.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "MINI MAGIC",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else {
                                        // Neither visibility flag is Y: the first service's
                                        // literal is used as the default.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    }
                                } catch (exception: Exception) {
                                    Crashlytics.logException(exception)
                                }
                            } else {
                                // Intro flag unset: the intro screen opens whatever the visibility
                                // flags say, and no choice is stored.
                                if (!PreferenceManager.getDefaultSharedPreferences(mContext)
                                        .getBoolean(
                                            "micro_atm_intro@#\$",
                                            false,
                                        )
                                ) {
                                    startActivity(
                                        Intent(
                                            mContext,
                                            MicroATMIntroduction::class.java,
                                        ),
                                    )
                                } else {
                                    // Both services visible and a choice already stored: that
                                    // choice is passed unchanged.
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true) && PreferenceManager
                                            .getDefaultSharedPreferences(mContext).getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!.equals("Y", ignoreCase = true)
                                    ) {
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_fino_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else if (PreferenceManager
                                            .getDefaultSharedPreferences(mContext)
                                            .getString(
                                                "matm_payswiff_service_visibility",
                                                "",
                                            )!!
                                            .equals("Y", ignoreCase = true)
                                    ) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "MINI MAGIC",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    } else {
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.MATM_SERVICE_SELECTED,
                                                "FINO",
                                            ).commit()
                                        val intent = Intent(
                                            mContext,
                                            SpiceATMActivity::class.java,
                                        )
                                        intent.putExtra(
                                            Constants.MATM_TYPE,
                                            PreferenceManager.getDefaultSharedPreferences(
                                                mContext,
                                            )
                                                .getString(
                                                    Constants.MATM_SERVICE_SELECTED,
                                                    "",
                                                ),
                                        )
                                        startActivity(intent)
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            try {
                                Crashlytics.logException(exception)
                            } catch (exception: Exception) {
                                Crashlytics.logException(exception)
                            }
                        }
                    } catch (exception: Exception) {
                        try {
                            Crashlytics.logException(exception)
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                    }
                else {
                    showAlertDialog("", response.rd)
                }
            }
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }

    override fun requestAppPermissions(
        requestedPermissions: Array<out String>,
        stringId: Int,
        requestCode: Int
    ) {

    }

    /**
     * Reached only from the dialog's cross icon, which exists only once alertDialogMatmService has
     * been assigned.
     */
    private fun dismissMatmDialog(view: View) {
        alertDialogMatmService!!.dismiss()
    }

    /**
     * Handles the confirmRecharge reply. The recharge observer calls it only for SUCCESS, so on
     * that path the null and ERROR branches do not run. responseStatus SU opens
     * NewNonBBPSBillPaymentActivity with the reply model, the selected biller's name, id and icon
     * and RECHARGE_TYPE PREPAID; any other status shows responseDesc.
     */
    private fun handleRechargeResource(resource: Resource<*>?) {
        try {
            resource?.let {
                binding.resource = it.status
            }
            if (resource == null) {
                showAlertDialog(MudraApplication.getAppContext().getResources().getString(R.string.error),
                    MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                )
            } else if (resource.status == Status.ERROR) {
                showAlertDialog(
                    MudraApplication.getAppContext().getResources()
                        .getString(R.string.timeout_error_title),
                    resource.message.toString()
                )
            } else {
                if (resource.data != null) {
                    // data must be a RechargeSucessModel; any other type throws
                    // ClassCastException, which the outer handler logs.
                    val model = resource.data as RechargeSucessModel
                    if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE,ignoreCase = true)) {
                        logoutUser()
                    } else if (model.responseStatus.equals(
                            "SU",
                            ignoreCase = true
                        )
                    ) {
                        val gson = Gson()
                        try{
                            val intent = Intent(
                                this@NewRechargeActivity,
                                NewNonBBPSBillPaymentActivity::class.java
                            )
                            intent.putExtra("payload",model)
                            intent.putExtra("billerName",selectedDTL?.billerName)
                            intent.putExtra("billerID",selectedDTL?.billerId)
                            intent.putExtra("billerImage", selectedDTL?.billerIcon)
                            intent.putExtra("RECHARGE_TYPE", "PREPAID")
                            // CLEAR_TASK together with NEW_TASK makes the payment screen the only
                            // screen of a fresh task, so back from it does not return to this
                            // form.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    } else {
                        showAlertDialog("", model.responseDesc)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // consumes touches released over the right-hand compound drawable
    private fun handleDrawableTouch(view: View, event: MotionEvent): Boolean {
        // Only a finger lift counts. Index 2 of the compound drawables is the right drawable; it
        // must be set, or getBounds throws a NullPointerException.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (mobileNumberInstantAutoCompleteView.getRight() - mobileNumberInstantAutoCompleteView.getCompoundDrawables()
                    .get(2)
                    .getBounds().width())
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Handles a PrepaidModel reply. On SU it rebinds the recent list (an empty list still gets an
     * adapter) and, unless the user picked the operator, applies the operator from details and
     * looks up its biller. A logout code logs out; any other status hides the list and the dot bar
     * and shows responseDesc.
     */
    private fun handlePrepaidResource(resource: Resource<*>?) {
        try {
            resource?.let {
                binding.resource = it.status
            }
            if (resource == null) {
                showAlertDialog(MudraApplication.getAppContext().getResources().getString(R.string.error),
                    MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                )
                return
            }
            if (resource.status == Status.ERROR) {
                showAlertDialog(
                    MudraApplication.getAppContext().getResources()
                        .getString(R.string.timeout_error_title),
                    resource.message.toString()
                )
            } else if (resource.data != null) {
                val model = resource.data as PrepaidModel
                if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE,ignoreCase = true)) {
                    logoutUser()
                } else if (model.responseStatus.equals("SU", true)) {
                    val model1 = resource.data as PrepaidModel
                    val payload = ArrayList<PrepaidModel.PrepaidPayload>()
                    payload.addAll(model1.payload)
                    if (payload.size > 0) {
                        tvRecent.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        editText1.visibility = View.VISIBLE
                        val number: String = mobileNumberInstantAutoCompleteView.text.toString()
                        lastPrepaidAdapter = NewLastPrepaidAdapter(this, payload, number, this@NewRechargeActivity)
                        recyclerView.adapter = lastPrepaidAdapter
                    } else {
                        tvRecent.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        editText1.visibility = View.GONE
                        val number: String = mobileNumberInstantAutoCompleteView.text.toString()
                        lastPrepaidAdapter = NewLastPrepaidAdapter(this, payload, number, this@NewRechargeActivity)
                        recyclerView.adapter = lastPrepaidAdapter
                    }
                    // A user-picked operator wins over the detected one, so the reply's details
                    // are not applied.
                    if (isFromSelection) {
                        return
                    }
                    try {
                        val details = model1.details
                        if (details == null) {
                            return
                        }
                        val operatorId = details.operatorId
                        if (operatorId != null && operatorId.length > 0) {
                            operatorID = details.operatorId!!
                            // circleId!! throws when details has an operatorId but no circleId;
                            // the catch below then stops the update after operatorID was already
                            // set.
                            circleID = details.circleId!!
                            edt_operator.setText("${(details.operatorName)} - " + details.circleName)
                            operator_str = details.operatorName
                            check_OperatorPlan()
                            // Biller names and operator_str are compared after replacing '_' with
                            // ' ', ignoring case, so "ABC_PREPAID" matches a detected "Abc
                            // Prepaid". Every matching entry starts its own recentRechargeApi
                            // call, and the last one stays in selectedDTL.
                            for (i in 0 until dtls!!.size) {
                                var billerName: String? = null
                                try {
                                    val billerMdmItem: BillerMdmItem? = dtls!![i]
                                    billerName = billerMdmItem?.billerName
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                    // A failure reading an entry returns from the whole handler,
                                    // skipping the fallback below.
                                    return
                                }
                                try {
                                    if (billerName != null && billerName.contains("_")) {
                                        billerName = billerName.replace("_", " ")
                                    }
                                    val OperatorName = operator_str
                                    if (OperatorName != null && OperatorName.contains("_")) {
                                        operator_str = operator_str!!.replace("_", " ")
                                    }
                                    if (billerName!!.equals(operator_str!!, ignoreCase = true)) {
                                        selectedDTL = dtls!!.get(i)
                                        billerImage = selectedDTL?.billerIcon!!
                                        recentRechargeApi(i,mobileNumberInstantAutoCompleteView.text
                                            .toString())
                                        isoperatorThere = true
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            // While no biller has matched, the dot bar is hidden and the quick
                            // plan views stay hidden, since no plan fetch was started for the
                            // slots.
                            if (!isoperatorThere) {
                                dot_bar.visibility = View.GONE
                                recyclerView.visibility = View.VISIBLE
                                tvPopularPlans.visibility = View.GONE
                                amount_text.visibility = View.GONE
                            }
                        } else {
                            dot_bar.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        tvRecent.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        dot_bar.visibility = View.GONE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    showAlertDialog("", model.responseDesc)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Applies a recent entry of type Data: copies its operator and circle, fills the number field,
     * shows "operator - circle" and runs the same biller lookup as the detected-operator path.
     * setText fires the number watcher at once, which sets isFromSelection back to false when the
     * new text is 10 characters.
     */
    fun onLastRechargeClickItemListener(rechargeItem: Data?) {
        try {
            operatorID = rechargeItem!!.operatorId!!
            circleID = rechargeItem.circleId!!
            TR_selectedOpt_desc = rechargeItem.operatorName.toString() + " - " + rechargeItem.circleName
            isFromSelection = true
            TR_selectedOpt_code = "IN"

            mobileNumberInstantAutoCompleteView.setText(rechargeItem.toString())
            mobileNumberInstantAutoCompleteView.setSelection(mobileNumberInstantAutoCompleteView.length())
            mobileNumberInstantAutoCompleteView.dismissDropDown()
            TR_selectedNumber = rechargeItem.dthNo!!
            edt_operator.setText(rechargeItem.operatorName + " - " + rechargeItem.circleName)
            operator_str = rechargeItem.operatorName
            check_OperatorPlan()
            for (i in 0 until dtls!!.size) {
                var billerName: String? = null
                try {
                   val billerMdmItem: BillerMdmItem? = dtls!!.get(i)
                    billerName = billerMdmItem?.billerName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // A null biller name returns from the whole method, so later entries are not
                // checked and the fallback below is skipped.
                if (billerName == null) {
                    return
                }
                try {
                    if (billerName.contains("_")) {
                        billerName = billerName.replace("_", " ")
                    }
                    val OperatorName = operator_str
                    // operator_str!! throws when the entry had no operator name; the per-entry
                    // catch logs it and the loop goes on.
                    if (OperatorName!!.contains("_")) {
                        operator_str = operator_str!!.replace("_", " ")
                    }
                    if (billerName.equals(operator_str, ignoreCase = true)) {
                        selectedDTL = dtls!!.get(i)
                        billerImage = selectedDTL?.billerIcon!!
                        recentRechargeApi(i,mobileNumberInstantAutoCompleteView.text
                            .toString())
                        isoperatorThere = true
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            if (!isoperatorThere) {
                dot_bar.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                tvPopularPlans.visibility = View.GONE
                amount_text.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun onStopService(isStop: Boolean) {
        if (isStop) CallBackStopFunction()
    }

    companion object {
        // Fills the three quick plan slots from the recent plans response.
        private fun onRecentPlansResponse(activity: NewRechargeActivity, resource: Resource<*>?) {
            // Reached from the recentPrepaid observer only after a SUCCESS with SU and a non-empty
            // payload, so on that path the null, ERROR and non-SU branches do not run.
            try {
                if (resource != null) {
                    activity.binding.resource = resource.status
                }
                if (resource == null) {
                    activity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else if (resource.status == Status.ERROR) {
                    activity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                } else if (resource.data != null) {
                    val data = resource.data
                    val model: RecentPrepaidRequestModel = data as RecentPrepaidRequestModel

                    if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        activity.logoutUser()
                    } else {

                        if (model.responseStatus.equals("SU", true)) {

                            // Clearing the guard lets the next 10-character text, such as a
                            // contact number replacing this one, start a new fetch.
                            activity.isApiTriggered = false

                            if (model.payload != null && model.payload.size > 0) {
                                val output = model.payload

                                // Entry 0 fills slot 1 (_text20, planId20, planCode20 and the *500
                                // benefits), entry 1 slot 2 and entry 2 slot 3; later entries are
                                // ignored. With two entries of amounts 199 and 299, the slots show
                                // 199, 299 and whatever slot 3 held before, which is "50" on a
                                // fresh screen.
                                for (i in 0 until output!!.size) {

                                    val TypeCode = output[i].amount
                                    val planId = output[i].planId
                                    val DATABENFITS = output[i].dataBenifits
                                    val TALKTIME = output[i].talkTime
                                    val VALIDITY = output[i].validity
                                    val PLANCODE = output[i].planCode



                                    if (i == 0) {

                                        activity._text20 = TypeCode
                                        activity.planId20 = planId
                                        activity.planCode20 = PLANCODE
                                        activity.dataBenifits500 = DATABENFITS
                                        activity.talktime500 = TALKTIME
                                        activity.validity500 = VALIDITY

                                    } else if (i == 1) {
                                        activity._text50 = TypeCode
                                        activity.planId50 = planId
                                        activity.planCode50 = PLANCODE
                                        activity.dataBenifits1000 = DATABENFITS
                                        activity.talktime1000 = TALKTIME
                                        activity.validity1000 = VALIDITY

                                    } else if (i == 2) {
                                        activity._text100 = TypeCode
                                        activity.planId100 = planId
                                        activity.planCode100 = PLANCODE
                                        activity.dataBenifits2000 = DATABENFITS
                                        activity.talktime2000 = TALKTIME
                                        activity.validity2000 = VALIDITY

                                    }
                                }
                                // Writes the values just stored into the slots and shows the quick
                                // plan views.
                                activity.setForVisibility(activity.operator_str)
                            }

                        } else {
                            try {
                                activity.isApiTriggered = false
                                activity.recyclerView.visibility = View.GONE
                                activity.dot_bar.visibility = View.GONE
                            }catch (e: java.lang.Exception){
                                Crashlytics.logException(e)
                            }
                            activity.showAlertDialog("", model.responseDesc)

                        }
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Opens the plan list screen when the view plans response has plans.
        private fun onViewPlansResponse(activity: NewRechargeActivity, resource: Resource<*>?) {
            try {
                if (resource != null) {
                    activity.binding.resource = resource.status
                }
                if (resource == null) {
                    activity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else if (resource.status == Status.ERROR) {
                    activity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                } else if (resource.data != null) {
                    val data = resource.data

                    val model2 = data as ViewPlans


                    if(model2.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)){
                        activity.logoutUser()
                    }else{
                        if (model2.responseStatus.equals("SU", true)) {
                            // An SU reply with an empty payload does nothing: no screen and no
                            // message.
                            if (model2.payload != null && model2.payload.size > 0) {
                                val intent = Intent(activity, NewViewPlansActivity::class.java)
                                intent.putExtra("jsondata", model2)
                                // The chosen plan comes back in onActivityResult under pick_plan
                                // with selectedAmount, selectedPlan and planId.
                                activity.startActivityForResult(intent, activity.pick_plan)
                                activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_stay)
                            }
                        } else {
                            try {
                                // A failed reply also clears the fetch guard and hides the list
                                // and dot bar before the message.
                                activity.isApiTriggered = false
                                activity.recyclerView.visibility = View.GONE
                                activity.dot_bar.visibility = View.GONE

                            }catch (e: java.lang.Exception){
                                Crashlytics.logException(e)
                            }
                            activity.showAlertDialog("", model2.responseDesc)
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Shows the dot loader, hides the recent list and the keyboard, and asks vModel for recent
     * plans of the number. The request reads the field's current text, and the reply arrives
     * through the recentPlans observer.
     */
    private fun quickRechargeApi(srs: String) {

        try {
            dot_bar.visibility=View.VISIBLE
            recyclerView.visibility=View.GONE
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            CommonUtility.hideKeyboard(this)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }


        vModel.fetchRecentPlansDetail(mobileNumberInstantAutoCompleteView.text.toString())
    }
    /**
     * Fetches recent plans for entry i of dtls with the current circleID, so circleID must already
     * be set; a null billerId or isBBPS throws. The reply reaches onRecentPlansResponse through
     * the recentPrepaid observer, which fills the quick slots.
     */
    private fun recentRechargeApi(i: Int, srs: String) {

        vModel.fetchRecentPrepaid(dtls!![i]?.billerId!!, dtls!![i]?.isBBPS!!,circleID,srs)

    }

    /**
     * A null message shows an alert with empty text.
     */
    fun serviceNotAvailable(message: String?) {
        try {
            showAlertDialog("", message ?: "")
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

    }


    /**
     * Opens a bill payment category. When bbps_enabled is Y, the category JSON cached in the
     * database is parsed and the first category whose catName equals crossServiceSubAction
     * ignoring case supplies billers and catId for CommonUtility.goToView. No match or an empty
     * sub-action still calls goToView, with empty billers and catId; empty or unreadable cached
     * data does nothing.
     */
    fun setCrossBBPSOfferActivity(crossServiceSubAction: String) {
        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        val bbps_enabled = preference.getString("bbps_enabled", "")
        if (bbps_enabled != null && bbps_enabled.equals("Y", true)) {

            var data: String?
            try {
                data = MudraApplication.getDataBaseInstance().bbpsCategoryData
            }catch (e:java.lang.Exception){
                Crashlytics.logException(e)
                data = ""
            }
            if (data != null && data.length > 0) {
                val category = Gson().fromJson(data, BbpsCategoryResponse::class.java)
                var catId = ""
                var billers = ""
                if (crossServiceSubAction.length > 0) {
                    if (category.categoryMdm != null) {
                        for (i in category.categoryMdm.indices) {
                            val __catName = category.categoryMdm[i]?.catName ?: ""
                            if (__catName.equals(crossServiceSubAction, ignoreCase = true)) {

                                billers = category.categoryMdm[i]?.billerMdmCriteria ?: ""

                                catId = category.categoryMdm[i]?.catId ?: ""

                                break
                            }
                        }
                    }

                }

                CommonUtility.goToView(billers, catId, crossServiceSubAction, this, "dashboard")
            }
        } else {

            // Service disabled: an analytics event is sent and the bbps_message text is shown.
            MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- " + crossServiceSubAction + " Not Available", "clicked", "BBPS Service")
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_message", ""))

        }
    }

    /**
     * Hides the dot loader, shows the list and the quick plan views, and writes the stored amounts
     * and benefits into the three slots. Each amount reads R.string.rupayy, a space, then the
     * value, so an _text50 of "299" ends in " 299".
     */
    private fun setForVisibility(operator_str:String?){

        dot_bar.visibility= View.GONE
        recyclerView.visibility=View.VISIBLE
        tvPopularPlans.visibility=View.VISIBLE
        amount_text.visibility=View.VISIBLE


        tvPlus20.text = this.resources.getString(R.string.rupayy)+" "+_text20
        tvPlus50.text = this.resources.getString(R.string.rupayy)+" "+_text50
        tvPlus100.text = this.resources.getString(R.string.rupayy)+" "+_text100

        // A null benefit field shows only its label followed by a space.
        tvplus500Full.text =getString(R.string.talktime)+" "+(talktime500 ?: "")
        tvplus1000Full.text = getString(R.string.talktime)+" "+(talktime1000 ?: "")
        tvplus2000Full.text = getString(R.string.talktime)+" "+(talktime2000 ?: "")

        tvplus500data.text = getString(R.string.data_)+" "+(dataBenifits500 ?: "")
        tvplus1000data.text = getString(R.string.data_)+" "+(dataBenifits1000 ?: "")
        tvplus2000data.text = getString(R.string.data_)+" "+(dataBenifits2000 ?: "")

        tvplus500Validity.text = getString(R.string.validity)+" "+(validity500 ?: "")
        tvplus1000Validity.text = getString(R.string.validity)+" "+(validity1000 ?: "")
        tvplus2000Validity.text = getString(R.string.validity)+" "+(validity2000 ?: "")

    }

    /**
     * Shows the banner image, using the placeholder for empty, loading and failed URLs and caching
     * in memory and on disk. On failure the banner is hidden and the form restored; on success the
     * cross is hidden and a timer starts: RechargeBannerSkipTimer for skipTimer seconds when
     * skipStatus is Y, else RechargeBannerDisplayTimer for splashDisplayTime seconds, kept in
     * countDownTimer. A value of "5" gives 5000 ms; a non-number throws NumberFormatException,
     * which is logged and no timer starts.
     */
    private fun setImageView(
        imageUrl: String,
        skipTimer: String,
        splashDisplayTime: String,
        backgroundColor: String,
        skipStatus: String,
        skipButtonText: String
    ) {
        try {
            // An invalid color string throws IllegalArgumentException; it is logged and the rest
            // of the banner still loads.
            outerView.setBackgroundColor(Color.parseColor(backgroundColor))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        ivBannerCross.text = skipButtonText
        options = DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
            .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
            .showImageOnFail(R.drawable.placeholder_interstitial_banner)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build()

        ImageLoader.getInstance()
            .displayImage(imageUrl, ivImageView, options, object : ImageLoadingListener {
                override fun onLoadingStarted(imageUri: String, view: View) {
                    try {
                        progressBar.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onLoadingFailed(
                    imageUri: String,
                    view: View,
                    failReason: FailReason
                ) {
                    try {
                        relImageBanner.visibility = View.GONE
                        rechargeButton.visibility = View.VISIBLE
                        scrollview.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onLoadingComplete(imageUri: String, view: View, bitmap: Bitmap) {
                    try {
                        progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        ivBannerCross.visibility = View.GONE
                        if (skipStatus.equals("Y", ignoreCase = true)) {
                            RechargeBannerSkipTimer(
                                this@NewRechargeActivity,
                                (Integer.parseInt(skipTimer) * 1000).toLong()
                            ).start()
                        } else {
                            try {
                                countDownTimer = RechargeBannerDisplayTimer(
                                    this@NewRechargeActivity,
                                    (Integer.parseInt(splashDisplayTime) * 1000).toLong()
                                ).start()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onLoadingCancelled(imageUri: String, view: View) {

                }
            })


    }

    private fun showSnack(msg: String) {
        // coordinatorLayout was looked up from the toolbar's root view in onCreate, so the
        // snackbar attaches there.
        snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG)
        snackbar!!.show()
    }

    /**
     * Opens the Spice DMT module, showing the phishing dialog first when it is enabled.
     */
    internal fun spiceDMTSelected() {
        try {
            val finothreeAvailibility =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "dmt_enabled",
                    ""
                )
            PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("dmt_enabled", "")

            // With dmt_enabled Y and the phishing flag Y, only the dialog is shown and
            // DmtSelectedCallback decides what follows, so this screen stays open. With the flag
            // off, the money transfer module opens with fixed extras, key_intent is set to init
            // and this screen finishes.
            if (finothreeAvailibility != null && finothreeAvailibility.equals(
                    "Y",
                    ignoreCase = true
                )
            ) {

                val isDMTPhishingEnabled = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("phishing_flag#\$#", "")!!

                if (isDMTPhishingEnabled.equals("Y", ignoreCase = true)) {
                    try {

                        val dialog = PhisingDialog(mContext!!)
                        dialog.show()
                        dialog.setCallback(
                            DmtSelectedCallback(
                                dialog,
                                this@NewRechargeActivity
                            )
                        )


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                } else {
                    startActivity(
                        Intent(mContext, NewMoneyTransferModule::class.java)
                            .putExtra("title", "Money_Transfer")
                            .putExtra("selectedItem", 0)
                            .putExtra("FINO", false)
                            .putExtra("IBL", false)
                            .putExtra("DMT_SELECTED", 1)
                    )
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                        .putString("key_intent", "init")
                        .commit()
                    finish()
                }
            } else {
                // Service disabled: an analytics event is sent and the dmt_message text is shown.
                MudraApplication.setGoogleEvent(
                    NewRechargeActivity::class.java.simpleName + "- DMT service not available",
                    "clicked",
                    "DMT Service"
                )
                serviceNotAvailable(
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("dmt_message", "")
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Writes key_intent as init before finishing; the back arrow and the back press both end here.
     */
    private fun startDrawerActivity() {
        try {
            pref.edit().putString("key_intent", "init").commit()
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Selects the biller matching the chosen operator and shows its recharge types, if any.
     */
    fun check_OperatorPlan() {
        try {
            // Clearing the amount fires the amount watcher, which resets the button label to the
            // bare recharge text.
            amount_edit.setText("")
            selectedDTL = null

            // Every entry is checked with no break, so with two matching names the last one is
            // kept. A null operator_str throws on the !! below, the outer handler logs it, and the
            // radio group keeps its previous state.
            for (i in dtls!!.indices) {

                val billerDesc = dtls!![i]?.billerName?.replace("_", " ")
                if (operator_str != null && operator_str!!.isNotEmpty()) {
                    operator_str = operator_str!!.replace("_", " ")
                }
                if (billerDesc.equals(operator_str!!, ignoreCase = true)) {
                    selectedDTL = dtls!![i]
                    billerImage = selectedDTL!!.billerIcon!!
                }

            }
            amount_edit.isFocusable = true
            amount_edit.isFocusableInTouchMode = true

            // selectedDTL is cleared before the loop, so an operator that matches nothing stops
            // here.
            if (selectedDTL == null) return

            val topupType: String?
            try {
                // A null billerIcon throws here, which returns before the radio group is touched.
                topupType = selectedDTL!!.rechargeTypes
                billerImage = selectedDTL!!.billerIcon!!

            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }

            try {

                // rechargeTypes like "Topup|Special" show the radio group labelled "  Topup" and "
                // Special"; the leading spaces are trimmed off again when a label is sent. A value
                // without '|' leaves the group as it was, and "Topup|" shows the group, sets only
                // the first label and then throws on index 1.
                if (topupType != null && topupType!!.isNotEmpty()) {
                    if (topupType!!.contains("|")) {
                        val type = topupType!!.split(("\\|").toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        radioGroup.visibility = View.VISIBLE
                        topFlexiRadioButton.text = "  " + type[0]
                        specialRechargeRadioButton.text = "  " + type[1]
                    }

                } else {
                    radioGroup.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Builds the recharge request and passes it to vModel.confirmRecharge, with mCouponCode as
     * couponCode; the reply reaches handleRechargeResource through the recharge observer. It reads
     * selectedDTL, circleID, planID and jioPlanID as earlier steps left them; a null selectedDTL
     * throws before the request is sent and is only logged.
     */
    fun hitRechargeService(mCouponCode: String) {

        var strPlanName = edt_operator.text.toString()
        // Only the part before the first '-' names the operator: "ABC PREPAID - North" gives "ABC
        // PREPAID".
        if (strPlanName.contains("-")) {
            val arrStrings: Array<String> = strPlanName.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            strPlanName = arrStrings[0].trim { it <= ' ' }
        }
        try {
            val jsonObject = JsonObject()
            val mJsonObject: JsonObject = CommonUtility.commonParam()
            mJsonObject.addProperty("token", CommonUtility.getAuth())
            mJsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            mJsonObject.addProperty("clientId", pref.getString("client_id", ""))
            mJsonObject.addProperty("custMobileNo", mobileNumberInstantAutoCompleteView.text.toString())
            mJsonObject.addProperty("senderNo", pref.getString(Constants.MOBILENUMBER_USER, ""))
            mJsonObject.addProperty("paymentMode", selectedDTL!!.paymentMode)
            mJsonObject.addProperty("amount", amount_edit.text.toString())
            mJsonObject.addProperty("operator", selectedDTL!!.billerName)
            mJsonObject.addProperty(
                "operatorPlan", if (radioGroup.visibility == View.VISIBLE) {
                    val id: Int = radioGroup.checkedRadioButtonId
                    val radioButton: RadioButton = findViewById(id)
                    radioButton.text.toString().trim { it <= ' ' }
                } else {
                    // For either of the two listed operator names jioPlanID is sent, and a null
                    // jioPlanID becomes the text "null"; every other operator sends an empty
                    // string.
                    if (strPlanName.equals("RELIANCE JIO", ignoreCase = true) || strPlanName.equals("RELIANCE_JIO", ignoreCase = true)) jioPlanID.toString() else ""
                })

                mJsonObject.addProperty("serviceCode", selectedDTL!!.serviceCode)
                mJsonObject.addProperty("category", selectedDTL!!.billCategory)
                mJsonObject.addProperty("circleId", circleID)
                mJsonObject.addProperty("planId", planID)
                // rechargeType repeats the radio label, or is empty when the group is hidden.
                mJsonObject.addProperty("rechargeType", if (radioGroup.visibility == View.VISIBLE) {
                    val id: Int = radioGroup.checkedRadioButtonId
                    val radioButton: RadioButton = findViewById(id)
                    radioButton.text.toString().trim { it <= ' ' }
                } else {
                    ""
                })
                mJsonObject.add("billerParam", getValuesFromEditText())
                mJsonObject.addProperty("requestType", "Recharge")
                mJsonObject.addProperty("couponCode", mCouponCode)
                vModel.confirmRecharge(mJsonObject)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Asks vModel for the operator's plan list with operatorID, circleID and the typed number; the
     * reply reaches onViewPlansResponse through the viewPlans observer, which opens the list
     * screen.
     */
    fun getTerrifPlans() {

        try {
            vModel.fetchViewPlans(
                operatorID,
                circleID,
                mobileNumberInstantAutoCompleteView.text.toString()
            )
        }
        catch (e :Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Dispatches picker results by request code. Only RESULT_OK results are applied, except for
     * the operator picker, which must answer with result code 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pick_plan) {
            if (resultCode == RESULT_OK) {
                try {
                    // The amount comes back with selectedPlan as the plan code and planId as the
                    // plan id; setting the amount fires the amount watcher, which relabels the
                    // button.
                    amount_edit.setText(data!!.extras!!.getString("selectedAmount"))
                    jioPlanID = data.extras!!.getString("selectedPlan")
                    planID = data.extras!!.getString("planId")
                    try {
                        amount_edit.setSelection(amount_edit.getText().toString().length)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        MudraApplication.setGoogleEvent(
                            NewRechargeActivity::class.java.simpleName.toString() + "- Pick Plan Result",
                            "Clicked",
                            "Pick Plan Result"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (requestCode == pick_plan_jio) {
            if (resultCode == RESULT_OK) {
                try {
                    // This picker returns its plan code as selectedID and sets no planID.
                    jioPlanID = data!!.extras!!.getString("selectedID")
                    amount_edit.setText(data.extras!!.getString("selectedAmount"))
                    try {
                        amount_edit.setSelection(amount_edit.getText().toString().length)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (requestCode == RELIANCE_CONTACT_REQUEST_CODE_MOBILE_NUMBER) {
            if (resultCode == RESULT_OK) {
                try {
                    // Only the first number of the picked contact is read. Non-digits are removed
                    // and the last 10 digits kept, so "+1 (555) 010-2030" gives "5550102030".
                    // setText fires the number watcher, which starts the lookup when the result
                    // has 10 digits.
                    contentResolver.query(data!!.data!!, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val number = (cursor.getString(0) ?: "").replace(Regex("[^0-9]"), "").takeLast(10)
                            mobileNumberInstantAutoCompleteView.setText(number)
                            mobileNumberInstantAutoCompleteView.setSelection(number.length)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (requestCode == 2 && resultCode == 2) {
            try {
                // Both extras are JSON strings parsed in onOperatorSelect. With a 10-character
                // number, quickRechargeApi is called directly, bypassing the isApiTriggered guard,
                // and isFromSelection is set so handlePrepaidResource keeps this choice.
                val operator = data!!.getStringExtra("operator")
                val circleId = data.getStringExtra("circleID")
                operator.toString() + ""
                if (!TextUtils.isEmpty(mobileNumberInstantAutoCompleteView.text.toString())) {
                    if (mobileNumberInstantAutoCompleteView.text.toString().length == 10) {
                        isFromSelection = true
                        quickRechargeApi(mobileNumberInstantAutoCompleteView.text.toString())
                    }
                }
                // circleId!! throws when the extra is missing, and then onOperatorSelect is not
                // called.
                onOperatorSelect(operator, circleId!!)
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e1: Exception) {
                    Crashlytics.logException(e1)
                }
            }
        }
    }

    /**
     * Redraws the campaign banner when campaignFlag is Y; position is not used.
     */
    override fun onAddaPollItemClickListener(position: Int) {
        try {
            if ("Y" == defPref(this).getString("campaignFlag","N")) {
                mContext?.let { context ->
                    val classNmme = NewRechargeActivity::class.java.simpleName
                    preCampaignBanner("bbps_prepaid_offer",classNmme,context,"Recharge prepaid",offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,this)
                }
            }
        }
        catch (e : Exception)
        {
            Crashlytics.logException(e)
        }}

    /**
     * The first back press only hides a visible recent list; the next one runs the default back
     * handling and then startDrawerActivity, which records key_intent and finishes.
     */
    override fun onBackPressed() {
        if (binding.recentRecyclerView.visibility == View.VISIBLE) {
            binding.recentRecyclerView.visibility = View.GONE
        }else{
            super.onBackPressed()
            startDrawerActivity()
        }
    }

    /**
     * Routes clicks by view id: recharge, operator picker, plan list, back arrow, the three quick
     * plan slots and the help video.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.rechargeButton) {
            try {
                val bundle: Bundle

                // The recharge button checks in order: at least 10 characters, no leading 0, an
                // operator before any '-', a non-empty amount and an amount without a leading 0.
                // "0912345678" or an amount of "050" is rejected with a snackbar; only valid input
                // opens NewRechargeTransactionConfirmationDialog with the operator, icon, amount
                // and number.
                var operator = edt_operator.text.toString()
                if (operator.contains("-")) {
                    val operatorContent = operator.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    operator = operatorContent[0].trim { it <= ' ' }
                }
                if (mobileNumberInstantAutoCompleteView.text.toString().length < 10) {
                    showSnack(getString(R.string.invalid_mobile_no))
                } else if (mobileNumberInstantAutoCompleteView.text.toString().startsWith("0")) {
                    showSnack(getString(R.string.invalid_mobile_no))
                } else if (operator == "") {
                    showSnack(getString(R.string.select_operator))
                } else if (amount_edit.text.toString() == "") {
                    showSnack(getString(R.string.please_enter_amount))
                }  else if (amount_edit.text.toString().startsWith("0")) {
                    showSnack(getString(R.string.enter_valid_amount))
                }  else {
                    try {
                        CommonUtility.hideKeyboard(this)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    val mDialogFragment = NewRechargeTransactionConfirmationDialog()
                    bundle = Bundle()
                    bundle.putString("billerName", operator)
                    bundle.putString("billerImage", billerImage)
                    bundle.putString("amountRecharge", amount_edit.text.toString())
                    bundle.putString("customermobile", mobileNumberInstantAutoCompleteView.getText().toString())
                    bundle.putString("mParamaterValue", mobileNumberInstantAutoCompleteView.text.toString())
                    mDialogFragment.arguments = bundle
                    mDialogFragment.show(supportFragmentManager, "RechargeActivity")
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (id == R.id.operator) {
            try {
                val intent = Intent(this, PrepaidOperatorsFragment::class.java)
                intent.putExtra("operator", "PREPAID")
                // Request code 2 pairs with result code 2 in onActivityResult, which applies the
                // chosen operator and circle.
                startActivityForResult(intent, 2)

            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e1: Exception) {
                    Crashlytics.logException(e1)
                }
            }
        } else if (id == R.id.terrifPlan) {
            try {
                // The plan list needs a number of at least 10 characters and non-empty operator
                // text.
                if (mobileNumberInstantAutoCompleteView.text.toString().length < 10) {
                    showSnack(getString(R.string.invalid_mobile_no))
                } else if (edt_operator.text.toString() == "") {
                    showSnack(getString(R.string.select_operator))
                } else {
                    getTerrifPlans()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (id == R.id.back_arrow) {
            try {
                startDrawerActivity()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (id == R.id.layout_1) {
        try {
            MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName+ "- Quick Plan 1", "Clicked", "Quick Plan 1")
        }
        catch (e : Exception)
        {
            Crashlytics.logException(e)
        }
            try {
                // Putting the slot amount in amount_edit fires its watcher, which relabels the
                // button and resets slot colors; the slot's plan code and id then become jioPlanID
                // and planID.
                amount_edit.setText(_text20)
                amount_edit.setSelection(amount_edit.text.length)
                jioPlanID = planCode20
                planID = planId20
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (id == R.id.layout_2) {
            try {
                MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName+ "- Quick Plan 2", "Clicked", "Quick Plan 2")
            }
            catch (e : Exception)
            {
                Crashlytics.logException(e)
            }
            try {
                // Slot 2 uses _text50, planCode50 and planId50 in the same way.
                amount_edit.setText(_text50)
                amount_edit.setSelection(amount_edit.text.length)
                jioPlanID = planCode50
                planID = planId50
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (id == R.id.layout_3) {
            try {
                MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName+ "- Quick Plan 3", "Clicked", "Quick Plan 3")
            }
            catch (e : Exception)
            {
                Crashlytics.logException(e)
            }
            try {
                // Slot 3 uses _text100, planCode100 and planId100 in the same way.
                amount_edit.setText(_text100)
                amount_edit.setSelection(amount_edit.text.length)
                jioPlanID = planCode100
                planID = planId100
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (id == R.id.tvHowToUse) {
            try {
                MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName+ "- Recharge Video", "clicked", "Recharge Video")
            }
            catch (e : Exception)
            {
                Crashlytics.logException(e)
            }
            try {
                // Opens the help video screen with service set to recharge.
                val intent = Intent(this, HelpVideoActivity::class.java)
                intent.putExtra("service", "recharge")
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: the binding and vModel are set first, views are looked up next, dtls
        // is parsed before any number lookup can use it, and the LiveData observers are registered
        // last.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newrecharge)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newrecharge)
        binding.lifecycleOwner = this
        // ViewModelProviders.of returns the same RechargeViewModel for this activity across
        // configuration changes.
        vModel = ViewModelProviders.of(this).get(RechargeViewModel::class.java)
        binding.rechargeModel = vModel
        binding.lifecycleOwner = this

        mContext = this@NewRechargeActivity
        dotProgressbar = findViewById<NewDotProgressBar>(R.id.dotProgressbar)
        ivImageView = findViewById<ImageView>(R.id.ivImageView)
        ivBannerCross = findViewById<TextView>(R.id.ivBannerCross)
        skipText = findViewById<TextView>(R.id.skipText)
        tvHowToUse = findViewById<TextView>(R.id.tvHowToUse)
        tvPopularPlans = findViewById<TextView>(R.id.tvPopularPlans)
        editText1 = findViewById<TextView>(R.id.editText1)
        relImageBanner = findViewById<RelativeLayout>(R.id.relImageBanner)
        scrollview = findViewById<NestedScrollView>(R.id.scrollview)
        progressBar = findViewById<ProgressBar>(R.id.progressBar1)
        recyclerView = findViewById(R.id.recyclerView)
        outerView = findViewById<LinearLayout>(R.id.outerView)
        innerView = findViewById<LinearLayout>(R.id.innerView)
        amount_text = findViewById(R.id.amount_text)
        rlCrossService = findViewById(R.id.rlCrossService)
        txtCrossService = findViewById(R.id.txtCrossService)
        btnNext = findViewById(R.id.btnNext)

        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        tvHowToUse.setOnClickListener(this)
        try {
            // option_selected defaults to 0; a missing mobileNumber becomes an empty string, which
            // skips the prefill below.
            optionSelected = intent.getIntExtra("option_selected",0)
            mobileNumber = intent.getStringExtra("mobileNumber") ?: ""

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // From Android O on, autofill is turned off for the whole window, descendants
            // included.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this)
            mToolbar = findViewById(R.id.toolbar)
            setSupportActionBar(mToolbar)
            view = mToolbar.rootView
            toolbarTitleText = view.findViewById(R.id.title_text)
            toolbarTitleText.text = resources.getString(R.string.transfer_recharge)
            walletIcon = view.findViewById(R.id.wallet_icon)
            walletBalance = view.findViewById(R.id.wallet_balance)
            walletBalance.visibility = View.VISIBLE
            val rupee =  resources.getString(R.string.Rs)
            val balance = pref.getString(Constants.INIT_BALANCE, "")!!
            walletBalance.text = rupee + balance
            walletIcon.visibility = View.GONE
            backArrowImage = view.findViewById(R.id.back_arrow)
            backArrowImage.setOnClickListener(this)
            radioGroup = findViewById<View>(R.id.radioGroup) as RadioGroup
            topFlexiRadioButton = findViewById<View>(R.id.radio_top_flexi) as RadioButton
            specialRechargeRadioButton = findViewById<View>(R.id.radio_special_recharge) as RadioButton
            // The snackbar's coordinator layout is taken from the toolbar's root view, not from
            // the activity content.
            coordinatorLayout = view.findViewById(R.id.coordinateLayoutAdd)
            rechargeButton = findViewById(R.id.rechargeButton)
            rechargeButton.setOnClickListener(this)
            tvRecent = findViewById(R.id.tvRecent)
            customerId = findViewById<InstantAutoComplete>(R.id.customerId)
            customerId.setThreshold(1)
            terrifPlan = findViewById(R.id.terrifPlan)
            terrifPlan.setOnClickListener(this)
            operator_alist = ArrayList<String>()
            operator_image = ArrayList<String>()
            amount_edit = findViewById(R.id.amount_edit)
            dot_bar = findViewById(R.id.dot_bar)
            layout1 = findViewById(R.id.layout_1)
            layout2 = findViewById(R.id.layout_2)
            layout3 = findViewById(R.id.layout_3)
            tvPlus20 = findViewById(R.id.plus_500)
            tvPlus50 = findViewById(R.id.plus_1000)
            tvPlus100 = findViewById(R.id.plus_2000)

            tvplus500Full = findViewById(R.id.tvplus500Full)
            tvplus1000Full = findViewById(R.id.tvplus1000Full)
            tvplus2000Full = findViewById(R.id.tvplus2000Full)
            tvplus500data = findViewById(R.id.tvplus500data)
            tvplus1000data = findViewById(R.id.tvplus1000data)
            tvplus2000data = findViewById(R.id.tvplus2000data)
            tvplus500Validity = findViewById(R.id.tvplus500Validity)
            tvplus1000Validity  = findViewById(R.id.tvplus1000Validity)
            tvplus2000Validity  = findViewById(R.id.tvplus2000Validity)

            layout1.setOnClickListener(this)
            layout2.setOnClickListener(this)
            layout3.setOnClickListener(this)
            edt_operator = findViewById(R.id.operator)
            amount_edit.setOnClickListener(this)
            edt_operator.setOnClickListener(this)
            // Not focusable, so a tap goes to the click handler, which opens the operator picker,
            // instead of raising the keyboard.
            edt_operator.isFocusable = false

            offerServices = findViewById(R.id.offerServices)
            serviceOfferOne = findViewById(R.id.serviceOfferOne)
            serviceOfferTwo = findViewById(R.id.serviceOfferTwo)
            serviceOfferThree = findViewById(R.id.serviceOfferThree)
            offerTxtOne = findViewById(R.id.offerTxtOne)
            offerTxtTwo = findViewById(R.id.offerTxtTwo)
            offerTxtThree = findViewById(R.id.offerTxtThree)
            offerKnowMore = findViewById(R.id.offerKnowMore)
            offerKnowMoreTwo = findViewById(R.id.offerKnowMoreTwo)

            try {
                // campaignFlag defaults to N; only the exact string Y shows the campaign banner,
                // anything else the plain service offers.
                if ("Y".equals(defPref(this).getString("campaignFlag", "N"))) {
                    // campaign banner in place of the plain service offers
                    mContext?.let {
                        preCampaignBanner(
                            "bbps_prepaid_offer",
                            NewRechargeActivity::class.java.simpleName,
                            it, "Recharge prepaid", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo,this)
                    }
                } else {
                    mContext?.let {
                        serviceOfferDisplay(
                            "bbps_prepaid_offer", NewRechargeActivity::class.java.simpleName,
                            it, "Recharge prepaid", offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
                // rechareg_category_data holds a CategoryBillerDetailsResponse JSON whose payload
                // billerMdm becomes dtls; a missing payload throws and leaves dtls null.
                val myJSON = pref.getString("rechareg_category_data", "")
                if (!myJSON.isNullOrEmpty()) {
                    val gson = Gson()
                    mdmDatum = gson.fromJson(myJSON, CategoryBillerDetailsResponse::class.java)

                    val payload: Payload = mdmDatum!!.payload!!
                    dtls = payload.billerMdm
                }


            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // A null name or icon throws and stops filling, leaving only the entries before it
                // in the two lists.
                for (i in dtls!!.indices) {
                    operator_alist.add(dtls!![i]?.billerName!!)
                    operator_image.add(dtls!![i]?.billerIcon!!)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }



            mobileNumberInstantAutoCompleteView = findViewById(R.id.mobile_number_edit)

            try {
                // The prefill runs before the number watcher is added below, so
                // getOperatorAndDenominations is called by hand. A fetch started here still
                // reaches the observers registered at the end of onCreate, because LiveData hands
                // its latest value to an observer once it becomes active.
                if (mobileNumber != null) {
                    if (mobileNumber!!.isNotEmpty()) {
                        mobileNumberInstantAutoCompleteView.setText(mobileNumber)
                        mobileNumberInstantAutoCompleteView.setSelection(mobileNumber!!.length)
                        getOperatorAndDenominations()
                    }
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

            try {
                // Runs after the mobileNumber prefill, so this number replaces it when both extras
                // are present.
                if(intent.getStringExtra("MOBILE_NUMBER")!=null && !intent.getStringExtra(
                        "MOBILE_NUMBER").equals("",true)){
                    crossSellingMobileNumber = intent.getStringExtra("MOBILE_NUMBER")!!
                    mobileNumberInstantAutoCompleteView.setText(crossSellingMobileNumber)
                    mobileNumberInstantAutoCompleteView.setSelection(crossSellingMobileNumber.length)
                    getOperatorAndDenominations()
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }


            mobileNumberInstantAutoCompleteView.setOnTouchListener(View.OnTouchListener { v, event ->
                if (MotionEvent.ACTION_DOWN == event.action) {
                    // Index 2 of compoundDrawables is the right drawable. A press whose x within
                    // the view falls within that drawable's width from the view's right edge opens the
                    // phone-contact picker, and the event is consumed. Any other touch returns
                    // false, so normal editing goes on.
                    val endDrawable = mobileNumberInstantAutoCompleteView.compoundDrawables[2]
                    if (endDrawable != null && event.x >= mobileNumberInstantAutoCompleteView.width - endDrawable.bounds.width()) {
                        // The picked contact returns in onActivityResult under the contact request
                        // code.
                        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, RELIANCE_CONTACT_REQUEST_CODE_MOBILE_NUMBER);
                        return@OnTouchListener true
                    }
                }
                false
            })

            mobileNumberInstantAutoCompleteView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Fires for every edit, including setText calls made elsewhere in this class, so
                // each programmatic number change also runs the lookup rules.
                override fun afterTextChanged(s: Editable) {
                    getOperatorAndDenominations()
                }
            })

        }catch (e:Exception){
            Crashlytics.logException(e)
        }


        try {
            amount_edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Any non-empty amount, typed or set by a slot, resets all three slots to the
                // unselected look.
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    if (charSequence.isNotEmpty()) {
                        try {
                            inputAmountNotMatch(layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    // The button label becomes the recharge text, a space, the currency text and
                    // the trimmed amount; an empty amount leaves only the recharge text.
                    if (editable.length > 0) {
                        val val1 = resources.getString(R.string.recharge)
                        val val2 = resources.getString(R.string.Rs)
                        rechargeButton.text = "$val1 $val2" + editable.toString().trim { it <= ' ' }
                    } else {
                        rechargeButton.text = resources.getString(R.string.recharge)
                    }
                }


            })

            try {
                val prerf =
                    PreferenceManager.getDefaultSharedPreferences(this)
                // recharge_splash is a '|'-separated record read by index: 0 enabled flag, 1
                // impression count (integer), 2 version, 3 image URL, 5 to 8 autoClick,
                // autoClickCount, outerColor and innerColor, 9 cross-sell flag, 10 action type, 11
                // cross-sell text, 12 action URL, 13 banner id, and optionally 14 skip flag, 15
                // button flag and 16 button text. Fewer than 14 fields or a non-integer count
                // throw and skip the rest of this block, the cross listener included.
                val bannerType = prerf.getString("recharge_splash", "")
                if(bannerType!=null && bannerType.isNotEmpty()) {
                    if (bannerType.contains("|")) {
                        val array2: Array<String> =
                                bannerType.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                        val enabled = array2[0]
                        val impressionCount = array2[1].toInt()
                        val splashVersion = array2[2]
                        val imageUrl = array2[3]
                        val unusedValue = array2[4]
                        val autoClick = array2[5]
                        val autoClickCount = array2[6]
                        val outerColor = array2[7]
                        val innerColor = array2[8]
                        val crossSellFlag = array2[9]
                        val actionType = array2[10]
                        val crossSellText = array2[11]
                        val actionUrl = array2[12]
                        val bannerId = array2[13]
                        var skip_flag = ""
                        var buttonCTA = ""
                        var buttonText = ""
                        // A record without the last three fields leaves them empty, so no button
                        // is shown and skip_flag is empty.
                        try {
                            skip_flag = array2[14]
                            buttonCTA = array2[15]
                            buttonText = array2[16]
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // Stored whenever the record parses, even when the banner is disabled; the
                        // refresh flag is reset to false on each such launch.
                        PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putString("recharge_banner_id", bannerId)
                                .commit()
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putString("recharge_splash_refresh_flag", "false")
                                .commit()

                        if (enabled.equals("true", ignoreCase = true)) {
                            val bannerVersion = PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString("recharge_splash_ver", "")
                            // On the first visit of any version the version is stored, but
                            // bannerVersion still holds the empty value, so the check below also
                            // treats it as new.
                            if (bannerVersion != null && bannerVersion.isEmpty()) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                        .putString("recharge_splash_ver", splashVersion).commit()
                            }
                            // Counting rule: a new version resets recharge_splash_counter to 1 and
                            // shows the banner. Later launches show it and add one while the
                            // counter differs from impressionCount, and hide it once they are
                            // equal. With impressionCount 3 the banner shows on three launches
                            // (counter 1, 2, 3) and is hidden from the fourth; the refresh flag
                            // turns true on the launch that reaches 3 and on every launch after.
                            if (!bannerVersion!!.equals(splashVersion, ignoreCase = true)) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                        .putString("recharge_splash_ver", splashVersion).commit()
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                        .putInt("recharge_splash_counter", 1).commit()
                                relImageBanner.visibility = View.VISIBLE
                                rechargeButton.visibility = View.GONE
                                scrollview.visibility = View.GONE
                                if (buttonCTA.equals("Y", ignoreCase = true)) {
                                    btnNext.visibility = View.VISIBLE
                                    btnNext.text = buttonText
                                } else {
                                    btnNext.visibility = View.GONE
                                }
                                setImageView(autoClickCount, autoClick, outerColor, innerColor, imageUrl, skip_flag)
                            } else {
                                var count = PreferenceManager.getDefaultSharedPreferences(this)
                                        .getInt("recharge_splash_counter", 1)
                                if (count == impressionCount) {
                                    relImageBanner.visibility = View.GONE
                                    rechargeButton.visibility = View.VISIBLE
                                    scrollview.visibility = View.VISIBLE
                                    try {
                                        mobileNumberInstantAutoCompleteView.requestFocus()
                                        CommonUtility.showKeyboard(this, mobileNumberInstantAutoCompleteView)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                } else {
                                    val intValue = ++count
                                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                                            .putInt("recharge_splash_counter", intValue).commit()
                                    relImageBanner.visibility = View.VISIBLE
                                    rechargeButton.visibility = View.GONE
                                    scrollview.visibility = View.GONE
                                    if (buttonCTA.equals("Y", ignoreCase = true)) {
                                        btnNext.visibility = View.VISIBLE
                                        btnNext.text = buttonText
                                    } else {
                                        btnNext.visibility = View.GONE
                                    }
                                    setImageView(autoClickCount, autoClick, outerColor, innerColor, imageUrl, skip_flag)
                                }
                                if (count == impressionCount) {
                                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                                            .putString("recharge_splash_refresh_flag", "true").commit()
                                }
                            }


                            try {
                                // The button listener is set whenever the banner is enabled, shown
                                // or not; a tap opens DoVideoKycActivity.
                                btnNext.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        try {
                                            MudraApplication.setGoogleEvent(javaClass.simpleName + "- Banner Video KYC option", "clicked", "Banner Video KYC option")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            val intent = Intent(this@NewRechargeActivity, DoVideoKycActivity::class.java)
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                    }
                                })
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            // With the cross-sell flag Y, the cross-sell row shows its text and a
                            // banner tap is handed to NewRechargeActivityOnCreate7Listener with
                            // the action type and URL.
                            if (crossSellFlag.equals("Y", ignoreCase = true)) {
                                rlCrossService.visibility = View.VISIBLE
                                txtCrossService.text = crossSellText
                                relImageBanner.setOnClickListener {
                                    NewRechargeActivityOnCreate7Listener(actionType, actionUrl, this).onClick(it)
                                }
                            } else {
                                rlCrossService.visibility = View.GONE
                            }
                        } else {
                            // Disabled banner: the form is shown at once with the keyboard on the
                            // number field.
                            relImageBanner.visibility = View.GONE
                            rechargeButton.visibility = View.VISIBLE
                            scrollview.visibility = View.VISIBLE
                            try {
                                mobileNumberInstantAutoCompleteView.requestFocus()
                                CommonUtility.showKeyboard(this, mobileNumberInstantAutoCompleteView)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    } else {
                        // A non-empty record without '|' is treated as no banner.
                        relImageBanner.visibility = View.GONE
                        rechargeButton.visibility = View.VISIBLE
                        scrollview.visibility = View.VISIBLE
                        try {
                            mobileNumberInstantAutoCompleteView.requestFocus()
                            CommonUtility.showKeyboard(this, mobileNumberInstantAutoCompleteView)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }else{
                    // No record at all: the form is shown the same way.
                    relImageBanner.visibility = View.GONE
                    rechargeButton.visibility = View.VISIBLE
                    scrollview.visibility = View.VISIBLE
                    try {
                        mobileNumberInstantAutoCompleteView.requestFocus()
                        CommonUtility.showKeyboard(this, mobileNumberInstantAutoCompleteView)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                // The cross cancels the display timer if one was stored, hides the banner and
                // gives the number field focus and the keyboard.
                ivBannerCross.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        try {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Prepaid Recharge Service Skipped", "SKIPPED", "Prepaid Recharge Service Skipped")
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            countDownTimer?.cancel()
                            relImageBanner.visibility = View.GONE
                            rechargeButton.visibility = View.VISIBLE
                            scrollview.visibility = View.VISIBLE
                            try {
                                mobileNumberInstantAutoCompleteView.requestFocus()
                                CommonUtility.showKeyboard(this@NewRechargeActivity, mobileNumberInstantAutoCompleteView)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                })

            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // Recent plans for the typed number. LOADING shows the loader in outerView and hides the
        // form; SUCCESS with SU and a non-empty payload binds a new NewLastPrepaidAdapter, an
        // empty SU payload hides the list, and a non-SU status leaves the list as it was. This
        // observer does not clear isApiTriggered.
        vModel.recentPlans.observe(this, {
            when(it.status){
                Status.LOADING->{ outerView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE}
                Status.SUCCESS->{
                    if(it.data!!.responseStatus.equals("SU", true)){
                        // The list is shown only when the response has entries; each row shows
                        // the number typed at this moment.
                        if(it.data.payload.isNotEmpty()){
                            tvRecent.visibility = View.VISIBLE
                            recyclerView.visibility = View.VISIBLE
                            recyclerView.adapter = NewLastPrepaidAdapter(this, ArrayList(it.data.payload), mobileNumberInstantAutoCompleteView.text.toString(), this)
                        }
                        else{
                            tvRecent.visibility = View.GONE
                            recyclerView.visibility = View.GONE
                        }
                    }
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
                Status.ERROR-> {
                    tvRecent.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
            }
        })


        // Recent plans for the chosen biller and circle. Only SU with a non-empty payload reaches
        // onRecentPlansResponse, so the quick slots are refilled only then; an empty payload hides
        // the list and leaves the slots as they were.
        vModel.recentPrepaid.observe(this, {
            when(it.status){
                Status.LOADING->{ outerView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE}
                Status.SUCCESS->{
                    if(it.data!!.responseStatus.equals("SU", true)){
                        if(it.data.payload.isNotEmpty()){
                            tvRecent.visibility = View.VISIBLE
                            recyclerView.visibility = View.VISIBLE
                            onRecentPlansResponse(this, it)
                        }
                        else{
                            tvRecent.visibility = View.GONE
                            recyclerView.visibility = View.GONE
                        }
                    }
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
                Status.ERROR-> {
                    tvRecent.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
            }
        })

        // Plan list: SUCCESS goes to onViewPlansResponse, which opens the list screen for a
        // non-empty SU payload; ERROR shows the message in a dialog titled with the app name whose
        // button dismisses it.
        vModel.viewPlans.observe(this, {
            when(it.status){
                Status.LOADING->{ outerView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE}
                Status.SUCCESS->{
                    onViewPlansResponse(this, it)
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
                Status.ERROR-> {
                    DialogUtils.showAlertDialog(this, it.message!!, getString(R.string.app_name), getString(
                        R.string.ok
                    ), false
                    ) { view, _ -> view.dismiss() }
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
            }
        })

        // Only toggles the loader, form and recharge button for vModel.fino; the reply itself is
        // not read here.
        vModel.fino.observe(this, {
            when (it.status) {
                Status.LOADING -> { progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE
                    rechargeButton.visibility = View.GONE}
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    rechargeButton.visibility = View.VISIBLE
                }
                Status.ERROR-> {
                    innerView.visibility = View.VISIBLE
                    rechargeButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }

            }
        })

        // Recharge reply: the form and button are hidden while loading and restored for every
        // other status, but only SUCCESS reaches handleRechargeResource; ERROR shows no message.
        vModel.recharge.observe(this, {
            when (it.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE
                    rechargeButton.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    rechargeButton.visibility = View.VISIBLE
                    handleRechargeResource(it)
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    rechargeButton.visibility = View.VISIBLE
                }
                else -> {
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    rechargeButton.visibility = View.VISIBLE
                }
            }
        })

    }


    /**
     * Restores the form the same way as the banner's cross button, without its analytics event.
     */
    fun onCall() {
        countDownTimer?.cancel()
        relImageBanner.visibility = View.GONE
        rechargeButton.visibility = View.VISIBLE
        scrollview.visibility = View.VISIBLE
        try {
            mobileNumberInstantAutoCompleteView.requestFocus()
            CommonUtility.showKeyboard(this, mobileNumberInstantAutoCompleteView)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Applies a tapped recent plan: plan code to jioPlanID, plan id to planID, circleId only when
     * non-empty, and the amount, which fires the amount watcher. The operator and selectedDTL stay
     * as they were.
     */
    override fun onLastRechargeClick(lastPrepaidPayload: PrepaidModel.PrepaidPayload) {
        try {
            MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- Recent Plan",
                    "Clicked", "Recent Plan")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            jioPlanID = lastPrepaidPayload.planCode
            planID = lastPrepaidPayload.planId
            if (lastPrepaidPayload.circleId != null && lastPrepaidPayload.circleId.isNotEmpty()) {
                circleID = lastPrepaidPayload.circleId
            }
            amount_edit.setText(lastPrepaidPayload.amount)
            amount_edit.setSelection(amount_edit.text.toString().length)


        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Applies the operator picker's choice: data is a BillerMdmItem JSON and circle a CircleData
     * JSON. It shows "display name - circle name", clears the amount, sets operatorID, circleID
     * and billerImage, and for a 10-character number starts fetchRecentPrepaid, whose reply fills
     * the quick slots. A null data does nothing; a parse failure or a null billerId or billerIcon
     * is logged and stops the update partway.
     */
    fun onOperatorSelect(data: String?, circle:String) {
        data?.let {
            try {
                selectedDTL = Gson().fromJson(it, BillerMdmItem::class.java)
                val circleData = Gson().fromJson(circle, CircleData::class.java)
                // Cleared so the next 10-character text change can start a fetch again.
                isApiTriggered = false
                edt_operator.setText(selectedDTL!!.billerDisplayName+" - "+circleData.circleName)
                operator_str = selectedDTL!!.billerName
                amount_edit.setText("")
                operatorID = selectedDTL!!.billerId!!.toString()
                circleID = circleData.circleId
                billerImage = selectedDTL!!.billerIcon!!.toString()
                amount_edit.isFocusable = true
                amount_edit.isFocusableInTouchMode = true

                if (mobileNumberInstantAutoCompleteView.text.toString() != null && mobileNumberInstantAutoCompleteView.text.toString().length == 10) {
                    // The dot loader stays up and the quick plan views stay hidden until the
                    // recentPrepaid reply redraws them.
                    dot_bar.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    tvRecent.visibility = View.GONE
                    editText1.visibility = View.GONE
                    tvPopularPlans.visibility = View.GONE
                    amount_text.visibility = View.GONE
                    vModel.fetchRecentPrepaid(selectedDTL!!.billerId!!, selectedDTL!!.isBBPS!!, circleID, mobileNumberInstantAutoCompleteView.text.toString())

                }

                try {
                    val rechargeTypes = selectedDTL!!.rechargeTypes
                    // Same radio group rule as check_OperatorPlan: a value with '|' shows both
                    // labels, an empty value hides the group, and a non-empty value without '|'
                    // leaves it as it was.
                    if (rechargeTypes != null && rechargeTypes.isNotEmpty()) {
                        if(rechargeTypes.contains("|")){
                            // trailing empty parts are dropped, as with Java's String.split
                            val optionsText = rechargeTypes.split(Regex("\\|")).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                            radioGroup.visibility = View.VISIBLE
                            topFlexiRadioButton.text = "  "+optionsText[0]
                            specialRechargeRadioButton.text = "  "+optionsText[1]
                        }
                    }else{
                        radioGroup.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Handles the toolbar home (back) button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the home button runs onBackPressed, which may only hide the recent list, the call
        // still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPermissionsGranted(requestCode: Int) {}
}
