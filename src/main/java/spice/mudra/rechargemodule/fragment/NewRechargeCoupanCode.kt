/*
 * Shows active recharge coupons in a bottom-anchored dialog and validates the coupon the user
 * picks over the network. onCreateView reads the fragment arguments, then passes the coupon JSON
 * to setResult, which fills the list only when the status is S or SU. A row tap goes through
 * fetchCouponListener to validateCoupon, which posts the request. On success, onResult opens
 * RechargeTransactionConfirmationDialog with the validation response and the coupon code. The
 * close icon and the back key open a confirmation dialog with the same biller, amount, mobile and
 * parameter values but no coupon data. Most steps log exceptions to Crashlytics instead of
 * throwing.
 */
package spice.mudra.rechargemodule.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import java.util.Locale

import org.json.JSONObject

import spice.mudra.adapter.FetchCouponAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.fragment.RechargeTransactionConfirmationDialog
import spice.mudra.model.FetchCoupon
import spice.mudra.model.FetchCouponModel
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse

/**
 * Receives network replies through VolleyResponse.onResult and coupon row taps through
 * FetchCouponAdapter.FetchCouponInterface.
 */
class NewRechargeCoupanCode : DialogFragment(), VolleyResponse, FetchCouponAdapter.FetchCouponInterface {
    private lateinit var bbpscancel: ImageView

    /**
     * Raw coupon list JSON taken from the arguments; it is parsed once, in onCreateView.
     */
    private var couponResult: String? = null
    /**
     * Set in onAttach and null before then. It serves as the context for preferences, the adapter,
     * the network request and the screen width in onStart.
     */
    private var mActivity: Activity? = null
    private var listView: ListView? = null
    private var mainResult: String? = null
    /**
     * Reused across calls and cleared before each refill, so coupons are never duplicated.
     */
    private val fetchCouponsList = ArrayList<FetchCoupon>()
    private var fetchCouponAdapter: FetchCouponAdapter? = null
    /**
     * Overwritten just before each validation request, so onResult forwards the code of the coupon
     * tapped most recently.
     */
    private var couponCode = ""

    private var amount: String? = null
    private var billerName: String? = null
    private var billerImage: String? = null
    private var billerCategory: String? = null
    private var mobileNo: String? = null
    private var mParamaterValue: String? = null


    /**
     * The status check ignores case, so "s" and "Su" also pass. A failing status or an empty
     * active list leaves the list view as the layout defines it. A null or malformed result throws
     * inside the try and is only logged.
     */
    private fun setResult(result: String?) {

        try {
            var obj:JSONObject = JSONObject(result)
            val responseCode = obj.optString("responseCode")
            val responseStatus = obj.optString("responseStatus")
            var responseDesc = obj.optString("responseDesc")
            if (responseStatus.equals("S",true) || responseStatus.equals("SU",true)) {
                val fetchCouponModel = Gson().fromJson(result, FetchCouponModel::class.java)

                fetchCouponsList.clear()
                fetchCouponsList.addAll(fetchCouponModel.payload.active)
                // An adapter is created and the list is made visible only when at least one active
                // coupon exists.
                if (fetchCouponsList.size > 0) {
                    fetchCouponAdapter = FetchCouponAdapter(mActivity, fetchCouponsList, this)
                    listView?.adapter = fetchCouponAdapter
                    listView?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Builds the request from the basic URL parameters plus the token, the agent id from default
     * preferences, the coupon code, the mobile number and the amount sent as udf1. serviceCode and
     * transId are sent blank. The reply arrives in onResult tagged RESULT_VALIDATE_COUPON_API.
     */
    private fun validateCoupon(fetchCoupon: FetchCoupon) {
        try {

            couponCode = fetchCoupon.couponCode
            // If the base map is null, the !! throws; the catch logs it and no request is sent.
            val parameterValues = CommonUtility.getBasicUrlParamsJson(mActivity)!!
            parameterValues["token"] = CommonUtility.getAuth()
            parameterValues["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, "")
            parameterValues["couponCode"] = couponCode
            parameterValues["mobileNo"] = mobileNo
            parameterValues["udf1"] = amount
            parameterValues["serviceCode"] = ""
            parameterValues["transId"] = ""

            val language = PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "")
            // An unset language defaults to an empty string and stays empty; "en" becomes "EN".
            parameterValues["lang"] = language!!.uppercase(Locale.getDefault())
            AEPSNetworkRequestClass(this@NewRechargeCoupanCode, mActivity)
                    .makePostRequestObjetMap(Constants.VALIDATE_COUPON_API,
                            true, parameterValues as HashMap<String, *>, Constants.RESULT_VALIDATE_COUPON_API, "")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Analytics runs in its own try, so a failure there cannot block validation. A null coupon is
     * ignored.
     */
    override fun fetchCouponListener(fetchCoupon: FetchCoupon?) {
        try {

            MudraApplication.setGoogleEvent(NewRechargeCoupanCode::class.java.simpleName + "- Recharge Coupan applied clicked"
                    , "clicked", "Recharge Coupan applied clicked")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        if (fetchCoupon != null) {
            try {
                validateCoupon(fetchCoupon)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity
    }

    /**
     * The no-title feature must be requested before content is set, which is why it happens here.
     * Outside taps do not dismiss the dialog, so the user leaves through the close icon, the back
     * key or a validated coupon.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.coupon_dialog_fragment, container, false)
        try {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

         // Each argument is optional. Missing values stay null and are passed on as null to the
         // next dialog.
         try{
            val args = arguments
            couponResult = args?.getString("couponResult")
            amount = args?.getString("amount")
            mobileNo = args?.getString("customermobile")
            billerName = args?.getString("billerName")
            billerImage = args?.getString("billerImage")
            billerCategory = args?.getString("billerCategory")
            mParamaterValue = args?.getString("mParamaterValue")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        listView = view.findViewById<View>(R.id.listView) as ListView
        bbpscancel = view.findViewById(R.id.bbpscancel)

        // Opens NewRechargeTransactionConfirmationDialog under the tag "QuickPayScreen", without
        // couponResult or couponCode, then dismisses this dialog.
        bbpscancel.setOnClickListener {
            try {
                val mainFragment: NewRechargeTransactionConfirmationDialog = NewRechargeTransactionConfirmationDialog()
                val args = Bundle()
                args.putString("billerName", billerName)
                args.putString("billerImage", billerImage)
                args.putString("amountRecharge", amount)
                args.putString("billerCategory", billerCategory)
                args.putString("customermobile", mobileNo)
                args.putString("mParamaterValue", mParamaterValue)
                mainFragment.arguments = args

                requireActivity().supportFragmentManager.let { it1 -> mainFragment.show(it1, "QuickPayScreen") }
                dismiss()

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        // Must run after listView is looked up, because setResult writes the adapter and
        // visibility into it.
        setResult(couponResult)
        return view
    }

    /**
     * responseCode here is the request tag passed to the network class; the JSON field of the same
     * name is read and then discarded. Only a validation reply with status S or SU moves on; any
     * other reply leaves this dialog open with no change.
     */
    override fun onResult(result: String, responseCode: String) {
        try {
            var obj:JSONObject = JSONObject(result)
            obj.optString("responseCode")
            val responseStatus = obj.optString("responseStatus")
            var responseDesc = obj.optString("responseDesc")

            if (responseCode.equals(Constants.RESULT_VALIDATE_COUPON_API, true)) {
                if (responseStatus.equals("S",true) || responseStatus.equals("SU",true)) {
                    val mainFragment: RechargeTransactionConfirmationDialog = RechargeTransactionConfirmationDialog()
                    val args = Bundle()
                    args.putString("couponResult", result)
                    args.putString("billerName", billerName)
                    args.putString("amountRecharge", amount)
                    args.putString("billerImage", billerImage)
                    args.putString("billerCategory", billerCategory)
                    args.putString("customermobile", mobileNo)
                    args.putString("mParamaterValue", mParamaterValue)
                    args.putString("couponCode", couponCode)
                    mainFragment.arguments = args

                    requireActivity().supportFragmentManager.let { it1 -> mainFragment.show(it1, "QuickPayScreen") }
                    dismiss()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The root view must be focusable and focused to receive key events; the key listener is set
     * again on every resume.
     */
    override fun onResume() {
        super.onResume()
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

                // Only the key-up of back is handled and consumed. The key-down and all other keys
                // return false. Unlike the close icon, back opens
                // RechargeTransactionConfirmationDialog.
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        val mainFragment: RechargeTransactionConfirmationDialog = RechargeTransactionConfirmationDialog()
                        val args = Bundle()
                        args.putString("billerName", billerName)
                        args.putString("billerImage", billerImage)
                        args.putString("amountRecharge", amount)
                        args.putString("billerCategory", billerCategory)
                        args.putString("customermobile", mobileNo)
                        args.putString("mParamaterValue", mParamaterValue)
                        mainFragment.arguments = args

                        requireActivity().supportFragmentManager.let { it1 -> mainFragment.show(it1, "QuickPayScreen") }
                        dismiss()

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    return true
                }
                return false
            }
        })
    }

    /**
     * Sizing must wait until onStart, once the dialog window exists. The width factor 1f keeps the
     * full screen width, so 1080 px gives 1080. The height wraps the content, and the window sits
     * at the bottom with DialogAnimation.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            // If onAttach has not run, mActivity!! throws here and the outer catch logs it,
            // leaving the default layout.
            val width = (mActivity!!.resources.displayMetrics.widthPixels * 1f).toInt()
            dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
