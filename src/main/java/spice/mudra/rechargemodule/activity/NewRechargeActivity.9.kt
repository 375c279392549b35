package spice.mudra.rechargemodule.activity

import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.databinding.ActivityNewrechargeBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.CircleData
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.response.PrepaidModel
import spice.mudra.rechargemodule.viewmodel.RechargeViewModel
import spice.mudra.utils.RuntimePermissionsActivity

class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener, NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {
    private var operator_str: String? = null
    private var jioPlanID: String? = null
    internal lateinit var tvPopularPlans: TextView
    private lateinit var editText1: TextView
    internal lateinit var pref: SharedPreferences
    lateinit var vModel: RechargeViewModel
    private lateinit var tvRecent: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView
    private var operatorID: String = ""
    private var circleID: String = ""
    private var billerImage: String = ""
    private lateinit var amount_edit: AutoCompleteTextView
    private lateinit var dot_bar: LinearLayout
    private lateinit var amount_text: LinearLayout
    private lateinit var edt_operator: EditText
    private var planID: String? = null
    internal lateinit var getOffers: List<String>
    internal lateinit var txtCrossService: TextView
    internal var crossSellingMobileNumber: String = ""
    internal lateinit var offerTxtOne: TextView
    internal lateinit var offerTxtTwo: TextView
    internal lateinit var offerTxtThree: TextView
    internal lateinit var offerKnowMore: TextView
    internal lateinit var offerKnowMoreTwo: TextView
    internal lateinit var serviceOfferOne: RelativeLayout
    internal lateinit var serviceOfferTwo: RelativeLayout
    internal lateinit var serviceOfferThree: RelativeLayout
    internal lateinit var offerServices: LinearLayout
    internal lateinit var rlCrossService: RelativeLayout
    lateinit var binding: ActivityNewrechargeBinding
    private lateinit var radioGroup: RadioGroup
    private lateinit var specialRechargeRadioButton: RadioButton
    private lateinit var topFlexiRadioButton: RadioButton


    private var selectedDTL: BillerMdmItem? = null
    private var isApiTriggered: Boolean = false

    internal var transId: String = ""
    internal var description: String = ""
    internal var respCode: String = ""
    internal var status: String = ""
    internal var WRITE_STORAGE = 0
    internal lateinit var view: View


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
            // Keeps the previously selected circle when the recent entry has no circle id, so an
            // empty value never overwrites it.
            if (lastPrepaidPayload.circleId != null && lastPrepaidPayload.circleId.isNotEmpty()) {
                circleID = lastPrepaidPayload.circleId
            }
            amount_edit.setText(lastPrepaidPayload.amount)
            // Moves the cursor to the end of the filled amount so further typing appends to it.
            amount_edit.setSelection(amount_edit.text.toString().length)


        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * data and circle are JSON strings for a BillerMdmItem and a CircleData; a null data leaves
     * every field unchanged, and any parse or null failure is logged and abandons the rest of the
     * update.
     */
    fun onOperatorSelect(data: String?, circle:String) {
        data?.let {
            try {
                selectedDTL = Gson().fromJson(it, BillerMdmItem::class.java)
                val circleData = Gson().fromJson(circle, CircleData::class.java)
                // Cleared on each new operator so later flows treat the selection as fresh.
                isApiTriggered = false
                edt_operator.setText(selectedDTL!!.billerDisplayName+" - "+circleData.circleName)
                operator_str = selectedDTL!!.billerName
                // A new operator invalidates any amount entered for the previous one.
                amount_edit.setText("")
                operatorID = selectedDTL!!.billerId!!.toString()
                circleID = circleData.circleId
                billerImage = selectedDTL!!.billerIcon!!.toString()
                amount_edit.isFocusable = true
                amount_edit.isFocusableInTouchMode = true

                // Recent recharges are fetched only once a full 10-digit number is present; the
                // list and plan views are hidden while the dot bar shows loading.
                if (mobileNumberInstantAutoCompleteView.text.toString() != null && mobileNumberInstantAutoCompleteView.text.toString().length == 10) {
                    dot_bar.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    tvRecent.visibility = View.GONE
                    editText1.visibility = View.GONE
                    tvPopularPlans.visibility = View.GONE
                    amount_text.visibility = View.GONE
                    vModel.fetchRecentPrepaid(selectedDTL!!.billerId!!, selectedDTL!!.isBBPS()!!, circleID, mobileNumberInstantAutoCompleteView.text.toString())

                }

                // Separate try so a malformed recharge type string cannot undo the operator
                // selection already applied above.
                try {
                    val rechargeTypes = selectedDTL!!.rechargeTypes
                    if (rechargeTypes != null && rechargeTypes.isNotEmpty()) {
                        // Expects two options separated by "|", e.g. "Topup|Special" gives "Topup"
                        // and "Special"; with only one non-empty part the second index throws and
                        // is logged. Without "|" the radio group's visibility is left as it was.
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
        // The home arrow reuses onBackPressed so it also closes an open recent list first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first back press only hides a visible recent list; the activity finishes on the next
     * press.
     */
    override fun onBackPressed() {
        if (binding.recentRecyclerView.visibility == View.VISIBLE) {
            binding.recentRecyclerView.visibility = View.GONE
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Nothing here depends on a permission result, so grants need no handling.
     */
    override fun onPermissionsGranted(requestCode: Int) {}
}
