package spice.mudra.rechargemodule.activity

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.response.PrepaidModel
import spice.mudra.rechargemodule.response.RechargeSucessModel
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showAlertDialog

@Suppress("UNREACHABLE_CODE")
class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener,
    NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {
    var alertDialogMatmService: AlertDialog? = null
    private lateinit var amount_text: LinearLayout
    private lateinit var dot_bar: LinearLayout
    private var dtls: List<BillerMdmItem>? = null
    private lateinit var editText1: TextView
    private lateinit var edt_operator: EditText
    private var isFromSelection = false
    private var isoperatorThere = false
    private var lastPrepaidAdapter: NewLastPrepaidAdapter? = null
    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView
    private var operator_str: String? = null
    private lateinit var recyclerView: RecyclerView
    private var selectedDTL: BillerMdmItem? = null
    private lateinit var tvRecent: TextView
    lateinit var view: View
    private var operatorID: String = ""
    private var circleID: String = ""
    private var billerImage: String = ""

    override fun requestAppPermissions(
        requestedPermissions: Array<out String>,
        stringId: Int,
        requestCode: Int
    ) {

    }

    private fun dismissMatmDialog(view: View) {
        // Throws if the dialog was never created, since the field is force-unwrapped.
        alertDialogMatmService!!.dismiss()
    }

    /**
     * Handles the recharge call result: a null resource and an error status each show a dialog, a
     * logout code ends the session, and "SU" moves on to the bill payment screen.
     */
    private fun handleRechargeResource(resource: Resource<*>?) {
        try {
            resource?.let {
                // The status is bound before the checks so the layout shows loading or error state
                // whatever the outcome.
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
                            intent.putExtra("billerName",selectedDTL?.BillerName)
                            intent.putExtra("billerID",selectedDTL?.BillerId)
                            intent.putExtra("billerImage", selectedDTL?.BillerIcon)
                            intent.putExtra("RECHARGE_TYPE", "PREPAID")
                            // CLEAR_TASK with NEW_TASK clears the back stack, so Back from the
                            // payment screen cannot return to this form.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            // finish() is called after startActivity and inside the same try, so a
                            // failed launch leaves this screen open.
                            finish()
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    } else {
                        // Any status other than "SU" shows the server's description with an empty
                        // title.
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
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Treats a release at or right of the view's right edge minus the end drawable's width
            // as a tap on that icon, e.g. right 600 and icon width 48 means any rawX of 552 or
            // more. Comparing raw screen X with a parent-relative right edge only lines up when
            // the view sits at the screen's left.
            if (event.getRawX() >= (mobileNumberInstantAutoCompleteView.getRight() - mobileNumberInstantAutoCompleteView.getCompoundDrawables()
                    .get(2)
                    .getBounds().width())
            ) {
                // Returning true consumes the event, so the field does not also handle that
                // release as a normal text tap.
                return true
            }
        }
        return false
    }

    /**
     * Fills the recent-recharges list and, unless the number came from that list, applies the
     * operator and circle the server detected for it.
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
                // Returns early because the checks below would otherwise read fields of a null
                // resource.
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
                    // Both branches install an adapter, so the list always reflects the latest
                    // response even when it is empty.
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
                    // A number picked from the recent list already filled in its operator, so the
                    // server's detected operator must not overwrite it.
                    if (isFromSelection) {
                        return
                    }
                    try {
                        val details = model1.Details
                        if (details == null) {
                            return
                        }
                        val operatorId = details.operatorId
                        // An absent or empty operatorId means no operator was detected, and only
                        // the dots bar is hidden.
                        if (operatorId != null && operatorId.length > 0) {
                            operatorID = details.operatorId!!
                            circleID = details.circleId!!
                            edt_operator.setText("${(details.operatorName)} - " + details.circleName)
                            operator_str = details.operatorName
                            check_OperatorPlan()
                            // Every matching biller triggers its own recentRechargeApi call, since
                            // the loop does not stop after the first match.
                            for (i in 0 until dtls!!.size) {
                                var billerName: String? = null
                                try {
                                    val billerMdmItem: BillerMdmItem? = dtls!![i]
                                    billerName = billerMdmItem?.BillerName
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                    // A failure reading one biller entry ends the whole handler,
                                    // so later entries and the no-match layout below are skipped.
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
                                    // Both names have underscores swapped for spaces before the
                                    // case-insensitive match, so "AIRTEL_UP" and "Airtel Up" count
                                    // as the same operator.
                                    if (billerName!!.equals(operator_str!!, ignoreCase = true)) {
                                        selectedDTL = dtls!!.get(i)
                                        // A matched biller with no icon throws here, and the catch
                                        // below logs it without setting isoperatorThere.
                                        billerImage = selectedDTL?.BillerIcon!!
                                        recentRechargeApi(i,mobileNumberInstantAutoCompleteView.text
                                            .toString())
                                        isoperatorThere = true
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            // isoperatorThere is never reset here, so one earlier match keeps this
                            // no-match layout from showing on later responses.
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
                    // The dialog comes after the hide block, so it still shows if hiding the views
                    // throws.
                    showAlertDialog("", model.responseDesc)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Applies a recent-recharge entry: it copies operator and circle, sets the number field, then
     * matches the operator to a biller the same way the prepaid response does.
     */
    override fun onLastRechargeClickItemListener(rechargeItem: Data?) {
        try {
            // A null item or null operatorId or circleId throws here, the catch below logs it, and
            // nothing after runs.
            operatorID = rechargeItem!!.operatorId!!
            circleID = rechargeItem.circleId!!
            TR_selectedOpt_desc = rechargeItem.operatorName.toString() + " - " + rechargeItem.circleName
            // Set before the text change so the prepaid lookup this may trigger keeps the chosen
            // operator.
            isFromSelection = true
            TR_selectedOpt_code = "IN"

            // The field gets the item's toString(), not dthNo, so what the field shows depends on
            // how Data builds that string.
            mobileNumberInstantAutoCompleteView.setText(rechargeItem.toString())
            // Moves the cursor to the end of the new text so further typing appends.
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
                    billerName = billerMdmItem?.BillerName
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (billerName == null) {
                    // A null biller name stops the search at that entry and also skips the
                    // no-match layout further down.
                    return
                }
                try {
                    if (billerName.contains("_")) {
                        billerName = billerName.replace("_", " ")
                    }
                    val OperatorName = operator_str
                    if (OperatorName!!.contains("_")) {
                        operator_str = operator_str!!.replace("_", " ")
                    }
                    if (billerName.equals(operator_str, ignoreCase = true)) {
                        selectedDTL = dtls!!.get(i)
                        billerImage = selectedDTL?.BillerIcon!!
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

    override fun onStopService(isStop: Boolean) {
        // Only a true flag stops the service; false is ignored.
        if (isStop) CallBackStopFunction()
    }
}
