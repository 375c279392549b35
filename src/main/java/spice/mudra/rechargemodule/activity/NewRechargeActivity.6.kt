package spice.mudra.rechargemodule.activity

import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.viewmodel.RechargeViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity

class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener,
    NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {
    internal lateinit var pref: SharedPreferences
    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView
    private lateinit var edt_operator: EditText
    internal lateinit var rlCrossService: RelativeLayout
    internal lateinit var txtCrossService: TextView
    internal lateinit var serviceOfferOne: RelativeLayout
    internal lateinit var serviceOfferTwo: RelativeLayout
    internal lateinit var serviceOfferThree: RelativeLayout
    internal lateinit var offerTxtTwo: TextView
    internal lateinit var tvPopularPlans: TextView
    private var selectedDTL: BillerMdmItem? = null

    lateinit var vModel: RechargeViewModel

    private lateinit var radioGroup: RadioGroup
    private lateinit var amount_edit: AutoCompleteTextView

    internal lateinit var view: View
    internal val pick_plan = 0
    internal val pick_plan_jio = 0
    private var jioPlanID: String? = null
    internal var transId: String = ""
    internal var respCode: String = ""
    internal var status: String = ""
    private var operatorID: String = ""
    private var circleID: String = ""
    private var planID: String? = null
    internal var WRITE_STORAGE = 0


    /**
     * Builds the recharge request from the current screen state and hands it to the view model.
     * Any failure while building it is logged to Crashlytics and the request is dropped.
     */
    fun hitRechargeService(mCouponCode: String) {

        var strPlanName = edt_operator.text.toString()
        // A plan label such as "RELIANCE JIO - Prepaid" is cut to "RELIANCE JIO" so the Jio name
        // check below compares only the part before the first dash.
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
            // selectedDTL must be set before this runs; if it is null, the exception is logged by
            // the catch and confirmRecharge is never called.
            mJsonObject.addProperty("paymentMode", selectedDTL!!.getPaymentMode())
            mJsonObject.addProperty("amount", amount_edit.text.toString())
            mJsonObject.addProperty("operator", selectedDTL!!.getBillerName())
            // Reading the checked button assumes one is selected while the group is visible; with
            // none checked, findViewById gets -1 and the resulting failure is caught below, so no
            // recharge is sent.
            mJsonObject.addProperty(
                "operatorPlan", if (radioGroup.visibility == View.VISIBLE) {
                    val id: Int = radioGroup.checkedRadioButtonId
                    val radioButton: RadioButton = findViewById(id)
                    radioButton.text.toString().trim { it <= ' ' }
                } else {
                    // With the radio group hidden, only the two Jio spellings send a plan id.
                    // Since jioPlanID is nullable, toString() sends the text "null" when no plan
                    // was picked.
                    if (strPlanName.equals("RELIANCE JIO", ignoreCase = true) || strPlanName.equals("RELIANCE_JIO", ignoreCase = true)) jioPlanID.toString() else ""
                })

                mJsonObject.addProperty("serviceCode", selectedDTL!!.getServiceCode())
                mJsonObject.addProperty("category", selectedDTL!!.getBillCategory())
                mJsonObject.addProperty("circleId", circleID)
                mJsonObject.addProperty("planId", planID)
                // This repeats the operatorPlan lookup, so both fields carry the same button
                // label, or an empty string when the group is hidden.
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
     * Plans are fetched for the current operatorID and circleID, which may still be empty strings
     * if no operator has been chosen yet.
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


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 0 always takes this first branch, so the pick_plan_jio branch below is
        // reached only if pick_plan changes; both currently hold 0.
        if (requestCode == pick_plan) {
            if (resultCode == RESULT_OK) {
                try {
                    // The plan picker returns the amount, the plan label and the plan id. planId
                    // goes out as "planId" and selectedPlan as the Jio "operatorPlan".
                    amount_edit.setText(data!!.extras!!.getString("selectedAmount"))
                    jioPlanID = data.extras!!.getString("selectedPlan")
                    planID = data.extras!!.getString("planId")
                    try {
                        // This puts the cursor after the filled-in amount. It has its own catch,
                        // so a failure here does not skip the analytics event.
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
        } else if (requestCode == 2 && resultCode == 2) {
            try {
                val operator = data!!.getStringExtra("operator")
                val circleId = data.getStringExtra("circleID")
                operator.toString() + ""
                if (!TextUtils.isEmpty(mobileNumberInstantAutoCompleteView.text.toString())) {
                    // The quick-recharge lookup runs only for a full 10-digit number.
                    // isFromSelection records that this lookup came from a picked operator.
                    if (mobileNumberInstantAutoCompleteView.text.toString().length == 10) {
                        isFromSelection = true
                        quickRechargeApi(mobileNumberInstantAutoCompleteView.text.toString())
                    }
                }
                // A missing circleID throws here, and the catch logs it, so onOperatorSelect is
                // skipped. The quick-recharge call above may already have run.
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

    private var isFromSelection = false
}
