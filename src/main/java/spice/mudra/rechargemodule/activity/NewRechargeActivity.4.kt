package spice.mudra.rechargemodule.activity

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.response.RecentPrepaidRequestModel
import spice.mudra.rechargemodule.response.ViewPlans
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showAlertDialog

class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener, NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {

    private lateinit var recyclerView: RecyclerView

    lateinit var view: View

    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView

    companion object {
        // Fills the three quick plan slots from the recent plans response.
        private fun onRecentPlansResponse(activity: NewRechargeActivity, resource: Resource<*>?) {
            try {
                if (resource != null) {
                    // The status goes to the binding before any branching, so the loading state
                    // updates even when the response is null or an error.
                    activity.binding.resource = resource.status
                }
                if (resource == null) {
                    activity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else if (resource.status == Status.ERROR) {
                    activity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource.message.toString())
                } else if (resource.data != null) {
                    val data = resource.data
                    // If the data is not a RecentPrepaidRequestModel, this cast throws, and the
                    // outer catch only logs the exception.
                    val model: RecentPrepaidRequestModel = data as RecentPrepaidRequestModel

                    // The logout code is checked before responseStatus, ignoring case, so a logout
                    // response never reaches the plan handling.
                    if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        activity.logoutUser()
                    } else {

                        if (model.responseStatus.equals("SU", true)) {

                            activity.isApiTriggered = false

                            // A successful response with a null or empty payload leaves the slots
                            // and the visibility unchanged.
                            if (model.payload != null && model.payload.size > 0) {
                                val output = model.payload

                                // Only the first three entries are used, and anything beyond index
                                // 2 is ignored. With fewer than three entries, the later slots
                                // keep their previous values, which start as "" for the amount
                                // fields and null for the benefit fields.
                                for (i in 0 until output!!.size) {

                                    val TypeCode = output[i].amount
                                    val planId = output[i].planId
                                    val DATABENFITS = output[i].dataBenifits
                                    val TALKTIME = output[i].talkTime
                                    val VALIDITY = output[i].validity
                                    val PLANCODE = output[i].planCode



                                    // Entry 0 fills the "20" amount fields together with the "500"
                                    // benefit fields. Entry 1 pairs "50" with "1000", and entry 2
                                    // pairs "100" with "2000".
                                    if (i == 0) {

                                        activity._text20 = TypeCode
                                        activity.planId20 = planId
                                        activity.planCode20 = planId
                                        activity.dataBenifits500 = DATABENFITS
                                        activity.talktime500 = TALKTIME
                                        activity.validity500 = VALIDITY

                                    } else if (i == 1) {
                                        activity._text50 = TypeCode
                                        activity.planId50 = planId
                                        activity.planCode50 = planId
                                        activity.dataBenifits1000 = DATABENFITS
                                        activity.talktime1000 = TALKTIME
                                        activity.validity1000 = VALIDITY

                                    } else if (i == 2) {
                                        activity._text100 = TypeCode
                                        activity.planId100 = planId
                                        activity.planCode100 = planId
                                        activity.dataBenifits2000 = DATABENFITS
                                        activity.talktime2000 = TALKTIME
                                        activity.validity2000 = VALIDITY

                                    }
                                }
                                // The views are refreshed only after all three slots are written,
                                // so the labels never show a mix of old and new entries.
                                activity.setForVisibility(activity.operator_str)
                            }

                        } else {
                            // This is wrapped separately so that a failure while hiding the views
                            // still lets the alert below show.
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

                    // If the data is not a ViewPlans, this cast throws, and the outer catch logs
                    // it.
                    val model2 = data as ViewPlans


                    if(model2.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)){
                        activity.logoutUser()
                    }else{
                        if (model2.responseStatus.equals("SU", true)) {
                            // A successful response with no plans opens nothing and shows no
                            // message.
                            if (model2.payload != null && model2.payload.size > 0) {
                                val intent = Intent(activity, NewViewPlansActivity::class.java)
                                // putExtra needs ViewPlans to be Serializable or Parcelable. The
                                // chosen plan comes back through onActivityResult with request
                                // code pick_plan (0).
                                intent.putExtra("jsondata", model2)
                                activity.startActivityForResult(intent, activity.pick_plan)
                                activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_stay)
                            }
                        } else {
                            try {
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


    private lateinit var dot_bar: LinearLayout

    private var isApiTriggered = false

    /**
     * Shows the dot bar and hides the list until the response handler sets visibility again. The
     * lookup uses the number currently typed in the field.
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
    private fun recentRechargeApi(i: Int, srs: String) {

        // If dtls is null, the index is out of range, or billerId or isBBPS is null, this throws.
        vModel.fetchRecentPrepaid(dtls!![i]?.billerId!!, dtls!![i]?.isBBPS!!,circleID,srs)

    }

    private lateinit var amount_text: LinearLayout
    private var dtls: List<BillerMdmItem>? = null

    private lateinit var tvPlus20: TextView
    private lateinit var tvPlus50: TextView
    private lateinit var tvPlus100: TextView

    private var planId20: String = ""
    private var planId50: String = ""
    private var planId100: String = ""

    private var planCode20: String = ""
    private var planCode50: String = ""
    private var planCode100: String = ""

    private var operator_str: String? = null

    /**
     * This request code is used to match the plan list result in onActivityResult.
     */
    private val pick_plan = 0
    private var _text20: String = ""
    private var _text50: String = ""
    private var _text100: String = ""

    private var talktime500: String? = null
    private var talktime1000: String? = null
    private var talktime2000: String? = null

    private var dataBenifits500: String? = null
    private var dataBenifits1000: String? = null
    private var dataBenifits2000: String? = null

    private var validity500: String? = null
    private var validity1000: String? = null
    private var validity2000: String? = null

    private lateinit var tvplus500Full: TextView
    private lateinit var tvplus1000Full: TextView
    private lateinit var tvplus2000Full: TextView

    private lateinit var tvplus500data: TextView
    private lateinit var tvplus1000data: TextView
    private lateinit var tvplus2000data: TextView

    private lateinit var tvplus500Validity: TextView
    private lateinit var tvplus1000Validity: TextView
    private lateinit var tvplus2000Validity: TextView

    fun serviceNotAvailable(message: String?) {
        try {
            // A null message shows an alert with an empty body.
            showAlertDialog("", message ?: "")
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

    }

    private var circleID =""


    fun setCrossBBPSOfferActivity(crossServiceSubAction: String) {
        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing preference reads as "", which takes the not-available branch.
        val bbps_enabled = preference.getString("bbps_enabled", "")
        if (bbps_enabled != null && bbps_enabled.equals("Y", true)) {

            var data: String?
            try {
                data = MudraApplication.getDataBaseInstance().bbpsCategoryData
            }catch (e:java.lang.Exception){
                Crashlytics.logException(e)
                data = ""
            }
            // Null or empty cached data does nothing at all, not even the not-available alert.
            if (data != null && data.length > 0) {
                val category = Gson().fromJson(data, BbpsCategoryResponse::class.java)
                var catId = ""
                var billers = ""
                // An empty action, or a category name with no match, still calls goToView, with
                // both billers and catId empty.
                if (crossServiceSubAction.length > 0) {
                    if (category.categoryMdm != null) {
                        for (i in category.categoryMdm.indices) {
                            val __catName = category.categoryMdm[i]?.catName ?: ""
                            // Names are compared ignoring case, and the first match wins.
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

            MudraApplication.setGoogleEvent(NewRechargeActivity::class.java.simpleName + "- " + crossServiceSubAction + " Not Available", "clicked", "BBPS Service")
            // The message is read from the "bbps_message" preference, and "" is used if it is
            // absent.
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_message", ""))

        }
    }

    /**
     * The operator_str parameter is not read here. The labels come only from the slot fields
     * filled by onRecentPlansResponse.
     */
    private fun setForVisibility(operator_str:String?){

        dot_bar.visibility= View.GONE
        recyclerView.visibility=View.VISIBLE
        tvPopularPlans.visibility=View.VISIBLE
        amount_text.visibility=View.VISIBLE


        // A slot that was never filled shows only the rupee label followed by a space.
        tvPlus20.text = this.resources.getString(R.string.rupayy)+" "+_text20
        tvPlus50.text = this.resources.getString(R.string.rupayy)+" "+_text50
        tvPlus100.text = this.resources.getString(R.string.rupayy)+" "+_text100

        // A null benefit field becomes the text "null" through string concatenation. For example,
        // talktime500 = null renders as the talktime label followed by " null".
        tvplus500Full.text =getString(R.string.talktime)+" "+talktime500
        tvplus1000Full.text = getString(R.string.talktime)+" "+talktime1000
        tvplus2000Full.text = getString(R.string.talktime)+" "+talktime2000

        tvplus500data.text = getString(R.string.data_)+" "+dataBenifits500
        tvplus1000data.text = getString(R.string.data_)+" "+dataBenifits1000
        tvplus2000data.text = getString(R.string.data_)+" "+dataBenifits2000

        tvplus500Validity.text = getString(R.string.validity)+" "+validity500
        tvplus1000Validity.text = getString(R.string.validity)+" "+validity1000
        tvplus2000Validity.text = getString(R.string.validity)+" "+validity2000

    }

}
