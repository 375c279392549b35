package spice.mudra.rechargemodule.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.HelpVideoActivity
import spice.mudra.application.MudraApplication
import spice.mudra.fragment.PrepaidOperatorsFragment
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.fragment.NewRechargeTransactionConfirmationDialog
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner

class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener, NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {

    private var billerImage = ""
    private var jioPlanID: String? = null
    var mContext: Context? = null

    override fun onAddaPollItemClickListener(position: Int) {
        try {
            // The banner is built only when the stored "campaignFlag" is "Y"; a missing flag
            // counts as "N".
            if ("Y" == defPref(this).getString("campaignFlag","N")) {
                // Nothing is built while mContext is null.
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

    override fun onBackPressed() {
        // The drawer activity is started after the default back handling, so leaving this screen
        // always opens it.
        super.onBackPressed()
        startDrawerActivity()
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.rechargeButton) {
            try {
                val bundle: Bundle

                var operator = edt_operator.text.toString()
                if (operator.contains("-")) {
                    // Drops a trailing empty piece the split leaves when the text ends in "-", so
                    // only the text before the first "-" is kept as the operator name, e.g. "Jio -
                    // Prepaid" gives "Jio".
                    val operatorContent = operator.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    operator = operatorContent[0].trim { it <= ' ' }
                }
                // Checks run in this order and only the first failing one shows a snack; the
                // number must have at least 10 characters and must not start with "0".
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
                    // The same mobile number goes under both "customermobile" and
                    // "mParamaterValue"; the dialog reads both keys.
                    bundle.putString("mParamaterValue", mobileNumberInstantAutoCompleteView.text.toString())
                    mDialogFragment.arguments = bundle
                    // The dialog is shown only when every check above has passed.
                    mDialogFragment.show(supportFragmentManager, "RechargeActivity")
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (id == R.id.operator) {
            try {
                val intent = Intent(this, PrepaidOperatorsFragment::class.java)
                intent.putExtra("operator", "PREPAID")
                // Request code 2 is the value the operator result must carry when it comes back to
                // this activity.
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
                // The tariff plan check asks only for the length and a non-empty operator field,
                // and it checks the raw operator text without cutting at "-".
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
                // The quick plan buttons fill the amount and set both plan ids together, so a
                // later typed amount keeps the plan ids from the last button pressed.
                amount_edit.setText(_text20)
                // Puts the cursor after the filled amount.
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
                val intent = Intent(this, HelpVideoActivity::class.java)
                intent.putExtra("service", "recharge")
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView
    private lateinit var edt_operator: EditText
    private lateinit var amount_edit: AutoCompleteTextView
    private lateinit var tvHowToUse: TextView
    lateinit var rechargeButton: Button
    private lateinit var terrifPlan: TextView

    /**
     * These amounts are empty until they are filled elsewhere, and an empty value clears the
     * amount field when its button is pressed.
     */
    private var _text20 = ""
    private var _text50 = ""
    private var _text100 = ""

    private var planId20 = ""
    private var planId50 = ""
    private var planId100 = ""

    /**
     * The plan code sent for each quick amount is stored in jioPlanID.
     */
    private var planCode20 = ""
    private var planCode50 = ""
    private var planCode100 = ""

    /**
     * The plan id of the last quick plan picked, or null if none has been picked yet.
     */
    private var planID: String? = null

}
