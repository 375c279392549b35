/*
 * Shows a bottom-anchored confirmation sheet for a mobile prepaid recharge, filled from the
 * fragment arguments, and on confirm passes the current coupon code to the host activity's
 * hitRechargeService before closing. The arguments fix the amount, biller and any coupon already
 * applied, and a shared preference decides whether the coupon row is shown at all. Tapping the
 * coupon row posts a fetch-coupon request that answers through onResult; if active coupons exist,
 * the sheet swaps itself for the RechargeCoupanCode picker and passes the same details on.
 * Removing an applied coupon resets the amounts shown and clears the code that confirm will send.
 */
package spice.mudra.rechargemodule.fragment

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R

import java.util.Locale

import org.json.JSONObject

import spice.mudra.activity.RechargeActivity
import spice.mudra.application.MudraApplication
import spice.mudra.fragment.RechargeCoupanCode
import spice.mudra.model.FetchCouponModel
import spice.mudra.rechargemodule.activity.NewRechargeActivity
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class NewRechargeTransactionConfirmationDialog : DialogFragment(), View.OnClickListener,
    VolleyResponse {
    /**
     * Close icon on the applied-coupon row; its click runs setCancelCoupon.
     */
    private lateinit var bbpscancel: ImageView
    /**
     * Raw coupon JSON from the arguments; when present and non-empty, its couponAmt and reducedAmt
     * fill couponAmount and reducedAmount.
     */
    private var couponResult: String? = null
    /**
     * Set in onAttach, which runs before onCreateView, so the preference reads, the coupon request
     * and onStart can use it.
     */
    private lateinit var mActivity: Activity
    private var billerName:String ?=""
    private var billerImage:String ?=""
    private lateinit var txtBillerName: TextView
    private lateinit var operator_item: ImageView
    private lateinit var options: DisplayImageOptions
    private lateinit var imageLoader: ImageLoader
    private lateinit var txtActualAmount: TextView
    private lateinit var txtTotalAmount: TextView
    private lateinit var txtClose: TextView
    private lateinit var txtSubmit: TextView
    private var customermobile:String ?=""
    private var totalAmount:String ?=""
    private lateinit var tvAmount: TextView
    private lateinit var tvCategory: TextView
    private lateinit var tvCouponAmount: TextView
    private lateinit var txt_biller_mbl: TextView
    private lateinit var txt_biller_details: TextView
    private lateinit var tvCustDetails: TextView
    private var mParamaterValue :String ?=""
    private var billerCategory: String = ""
    /**
     * Clickable "apply coupon" row; it is shown only while no coupon code is present and coupons
     * are enabled.
     */
    internal lateinit var tvCouponCode: RelativeLayout
    private lateinit var tvCoupnApp: TextView
    private lateinit var relCouponApplied: RelativeLayout
    internal lateinit var viewTop: View
    internal lateinit var viewBottom: View
    /**
     * Becomes true only in onCreateView, when the coupon_service preference lists RECHARGE; while
     * false, all coupon views stay hidden.
     */
    private var isCouponEnabled = false
    private lateinit var llCouponView: LinearLayout
    /**
     * Stays "0" unless couponResult has couponAmt, so with no coupon the discount line reads the
     * rupee sign followed by 0.
     */
    private var couponAmount: String = "0"
     /**
      * Raw recharge amount from the "amountRecharge" argument; it is shown as the actual amount
      * and sent as udf2 when fetching coupons.
      */
     private var amount: String?=""
     /**
      * Amount after the coupon discount; when non-empty it replaces totalAmount in the total line.
      */
     private var reducedAmount: String?=""
     /**
      * Code of the coupon already applied, taken from the arguments; null means none was passed
      * and changes which coupon row is visible.
      */
     private var couponCode: String?= ""




    /**
     * Keeps the host activity so later steps can use it as a Context and check its type when
     * confirming.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.mActivity = activity
    }

    /**
     * Routes the clicks for close, confirm, the coupon row and the coupon cancel icon. Each
     * analytics call is wrapped on its own, so a failure there is logged and does not stop the
     * action.
     */
    override fun onClick(view: View) {
        if(view.id==R.id.close){
            try {
                MudraApplication.setGoogleEvent(
                    "${NewRechargeTransactionConfirmationDialog::class.java.simpleName}- Recharge BBPS Transaction cancel clicked",
                    "clicked",
                    "Do Recharge Transaction cancel clicked"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            dismiss()
        }else if(view.id==R.id.submit){
            try {
                MudraApplication.setGoogleEvent(
                    "${NewRechargeTransactionConfirmationDialog::class.java.simpleName}- Do Recharge Transaction confirm clicked",
                    "clicked",
                    "Do Recharge Transaction confirm clicked"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // A null code becomes "" so the host is never passed null when no coupon was applied.
            if(couponCode==null)
                couponCode = ""
            // Only RechargeActivity and NewRechargeActivity hosts start the recharge; with any
            // other host, confirm just closes the sheet.
            if(mActivity is RechargeActivity) {
                (activity as RechargeActivity).hitRechargeService(couponCode)
            }
            if(mActivity is NewRechargeActivity){
                (activity as NewRechargeActivity).hitRechargeService("$couponCode")
            }
            // Closes in every confirm case, after the host call has been made.
            dismiss()
        }else if(view.id==R.id.tvCouponCode){
            try {
                MudraApplication.setGoogleEvent(
                    "${NewRechargeTransactionConfirmationDialog::class.java.simpleName}- Recharge Coupon Fetched clicked",
                    "clicked",
                    "Recharge Coupon Fetched clicked"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Opens no screen here; the result arrives later in onResult, tagged
            // RESULT_FETCH_COUPON_API.
            fetchCouponList()
        }else if(view.id==R.id.bbpscancel) {
            try {
                setCancelCoupon()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Builds the window without a title bar and keeps it open on outside touches, so only close,
     * confirm, back or the coupon flow dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog includes a title by default; the custom layout does not need it.
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    /**
     * Sends the coupon lookup for this recharge: base URL params plus auth token, agent id,
     * service code "Recharge", customer mobile and amount as udf2. The language preference is
     * uppercased with the default locale, so "en" is sent as "EN". Any failure while building or
     * sending is logged, and no request is made.
     */
    private fun fetchCouponList() {
        try {

            val jsonObject = CommonUtility.getBasicUrlParamsJson(mActivity)!!
            jsonObject.put("token", CommonUtility.getAuth())
            jsonObject.put("bcAgentId", PreferenceManager
                .getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("serviceCode", "Recharge")
            jsonObject.put("mobileNo", customermobile)
            jsonObject.put("udf2", amount)

            val languagePref: String = PreferenceManager
                .getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "")!!
            jsonObject.put("lang", languagePref.uppercase(Locale.getDefault()))
            AEPSNetworkRequestClass(this, mActivity).makePostRequestObjetMap(
                Constants.FETCH_COUPON_API,
                true,
                jsonObject as HashMap<String, *>,
                Constants.RESULT_FETCH_COUPON_API, "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Binds every view that onCreateView later fills in. It must run before those assignments
     * because the fields are lateinit and would throw if read unset. Only close, confirm and
     * coupon cancel get listeners here; the coupon row gets its listener in onCreateView.
     */
    private fun initView(rootView: View) {
        tvAmount = rootView.findViewById(R.id.tvAmount)
        tvCategory = rootView.findViewById(R.id.tvCategory)
        tvCouponAmount = rootView.findViewById(R.id.tvCouponAmount)
        txt_biller_mbl = rootView.findViewById(R.id.txt_biller_mbl)
        txt_biller_details = rootView.findViewById(R.id.txt_biller_details)
        tvCustDetails = rootView.findViewById(R.id.tvCustDetails)
        tvCouponCode = rootView.findViewById(R.id.tvCouponCode)
        operator_item = rootView.findViewById(R.id.operator_item)
        txtBillerName = rootView.findViewById(R.id.txt_bbps)
        txtActualAmount = rootView.findViewById(R.id.actual_amount)
        txtTotalAmount = rootView.findViewById(R.id.amount_total)
        txtClose = rootView.findViewById(R.id.close)
        txtSubmit = rootView.findViewById(R.id.submit)
        bbpscancel = rootView.findViewById(R.id.bbpscancel)
        viewTop = rootView.findViewById(R.id.viewTop)
        viewBottom = rootView.findViewById(R.id.viewBottom)
        relCouponApplied = rootView.findViewById(R.id.relCouponApplied)
        llCouponView=rootView.findViewById(R.id.llCouponView)
        tvCoupnApp = rootView.findViewById(R.id.tvCoupnApp)
        txtClose.setOnClickListener(this)
        txtSubmit.setOnClickListener(this)
        bbpscancel.setOnClickListener(this)

    }

    /**
     * Inflates the sheet, then in separate try blocks styles the window, reads the coupon flag,
     * binds views, prepares image options and fills the views from arguments. The separate blocks
     * let a failure in one step be logged while later steps still run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.recharge_transaction_confirmation, container, false)
        try {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // coupon_service is a single service name or a pipe-separated list: "BBPS|RECHARGE" or
            // "recharge" turns coupons on, while "RECHARGEX" does not, because each entry must
            // match as a whole, ignoring case.
            val couponService = PreferenceManager
                .getDefaultSharedPreferences(mActivity).getString("coupon_service", "")
            if (couponService != null && couponService.isNotEmpty()) {
                if (couponService.contains("|")) {
                    // split takes a regex, so the pipe is escaped; trailing empty pieces such as
                    // the one after "RECHARGE|" are dropped.
                    val servicesArr = couponService.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in servicesArr) {
                        if (i.equals("RECHARGE", ignoreCase = true)) {
                            isCouponEnabled = true
                        }
                    }
                } else if (couponService.equals("RECHARGE", ignoreCase = true)) {
                    isCouponEnabled = true
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Views are bound only after the coupon flag is known; the visibility rules below use
        // both.
        initView(rootView)
        try {
            imageLoader = ImageLoader.getInstance()

            // Empty or failed image URIs fall back to no_operator_bg, and images are cached in
            // memory and on disk; imageLoader and options must be set before displayImage below.
            options = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_operator_bg)
                .showImageOnFail(R.drawable.no_operator_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (arguments != null) {
                try {
                    billerName = arguments?.getString("billerName")
                    billerImage = arguments?.getString("billerImage")
                    customermobile = arguments?.getString("customermobile")
                    // The same "amountRecharge" value fills both totalAmount and amount: amount
                    // stays the pre-coupon figure and totalAmount is the fallback total when there
                    // is no reduced amount.
                    totalAmount = arguments?.getString("amountRecharge")
                    amount = arguments?.getString("amountRecharge")
                    mParamaterValue = arguments?.getString("mParamaterValue")
                    billerCategory = getString(R.string.mobile_prepaid)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    couponCode = arguments?.getString("couponCode")
                    couponResult = arguments?.getString("couponResult")
                    if (couponResult != null && couponResult!!.isNotEmpty()) {
                        // For example couponResult {"couponAmt":"10","reducedAmt":"90"} with
                        // amount "100" shows 100 as the actual amount, 10 as the discount and 90
                        // as the total.
                        val jsonObject = JSONObject(couponResult ?: "")
                        couponAmount = jsonObject.optString("couponAmt")
                        reducedAmount = jsonObject.optString("reducedAmt")
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            txt_biller_mbl.text = customermobile
            tvCategory.text = billerCategory
            txt_biller_details.text = mParamaterValue
            tvCouponCode.setOnClickListener(this)
            imageLoader.displayImage(billerImage, operator_item, options)

            tvCouponAmount.text = "" + activity!!.resources.getString(R.string.rupayy) + (couponAmount)
            txtBillerName.text = billerName
            txtActualAmount.text = getString(R.string.rupayy) + " " + amount
            tvAmount.text = getString(R.string.rupayy) + " " + amount
            // An empty or missing reducedAmt falls back to the undiscounted totalAmount.
            if (reducedAmount != null && reducedAmount!!.isNotEmpty()) {
                txtTotalAmount.text = getString(R.string.rupayy) + " " +  reducedAmount
            } else {
                txtTotalAmount.text = getString(R.string.rupayy) + " " +  totalAmount
            }
            // Any non-null code, even an empty one, shows the applied row with the code in bold
            // ahead of the success text, and hides the apply row.
            if (couponCode != null) {
                relCouponApplied.visibility = View.VISIBLE
                tvCouponCode.visibility = View.GONE
                val couponApplied = "<b>" + couponCode + "</b> " + getString(R.string.coupan_applied_success)
                tvCoupnApp.text = Html.fromHtml(couponApplied)
            } else {
                relCouponApplied.visibility = View.GONE
                tvCouponCode.visibility = View.VISIBLE
            }
            // Runs after the coupon branch, so a disabled coupon service hides both coupon rows,
            // their container and dividers even when a code was passed in.
            if (!isCouponEnabled) {
                tvCouponCode.visibility = View.GONE
                relCouponApplied.visibility = View.GONE
                llCouponView.visibility = View.GONE
                viewTop.visibility = View.GONE
                viewBottom.visibility = View.GONE
            }

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return rootView
    }

    /**
     * Undoes an applied coupon in the view only: the apply row comes back, the discount reads "0",
     * and couponCode becomes "" so confirm sends an empty code. The actual amount and amount lines
     * go back to the raw amount, and because reducedAmount is set to "0", the total line shows
     * totalAmount.
     */
    private fun setCancelCoupon() {
        try {
            relCouponApplied.visibility = View.GONE
            tvCouponCode.visibility = View.VISIBLE
            tvCouponAmount.text = "0"
            couponCode = ""
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            txtActualAmount.text = getString(R.string.rupayy) + " " + amount
            tvAmount.text = getString(R.string.rupayy) + " " + amount
            reducedAmount = "0"
            if (!reducedAmount.equals("0", ignoreCase = true)) {
                txtTotalAmount.text = getString(R.string.rupayy) + " " + "" + reducedAmount
            } else {
                txtTotalAmount.text = getString(R.string.rupayy) + " " + "" + totalAmount
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the reply to fetchCouponList. The responseCode parameter is the request tag, while
     * statusCode is the code inside the JSON body. Success is status "S" or "SU", in any case. A
     * logout code in the body ends the session, and any other failure shows responseDesc in an
     * alert.
     */
    override fun onResult(couponResult: String, responseCode: String) {
        try {
            val jsonObject = JSONObject(couponResult)
            val responseStatus = jsonObject.optString("responseStatus")
            val statusCode = jsonObject.optString("responseCode")
            val responseDesc = jsonObject.optString("responseDesc")
            if (responseCode.equals(Constants.RESULT_FETCH_COUPON_API, ignoreCase = true)) {
                if (responseStatus.equals("S", ignoreCase = true) || responseStatus.equals("SU", ignoreCase = true)) {
                    val fetchCouponModel = Gson().fromJson(couponResult, FetchCouponModel::class.java)
                    // The picker opens only when payload.active has at least one entry; an empty
                    // or null list shows a toast and leaves this sheet open.
                    if (fetchCouponModel.payload.active != null && fetchCouponModel.payload.active.size > 0) {
                        val rechargeCoupanCode = RechargeCoupanCode()
                        val args = Bundle()
                        // The picker gets the raw coupon response and the same recharge details
                        // this sheet was given. The amount goes under "amount" rather than
                        // "amountRecharge".
                        args.putString("couponResult", couponResult)
                        args.putString("amount", amount)
                        args.putString("customermobile", customermobile)
                        args.putString("billerName", billerName)
                        args.putString("billerImage", billerImage)
                        args.putString("billerCategory", billerCategory)
                        args.putString("mParamaterValue", mParamaterValue)
                        rechargeCoupanCode.arguments = args
                        rechargeCoupanCode.show(requireActivity().supportFragmentManager, "QuickPayScreen")
                        // Closes this sheet once the picker is shown.
                        dismiss()
                    } else {
                        Toast.makeText(activity, "You do not have any coupons active.", Toast.LENGTH_LONG).show()
                    }
                } else if (statusCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    logoutWithClearTask()
                } else {
                    showAlertDialog("", responseDesc)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Makes the root view focusable and focused so it receives key events, then closes the sheet
     * on back. Only ACTION_UP is handled, so one press closes it once and the key-down is ignored.
     */
    override fun onResume() {
        super.onResume()
        if (view != null) {
            requireView().isFocusableInTouchMode = true
        }
        if (view != null ) {
            requireView().requestFocus()
        }
        if (view != null ) {
            // Back key dismisses the dialog
            requireView().setOnKeyListener { view, keyCode, event ->
                if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    return@setOnKeyListener true
                } else false
            }
        }
    }

    /**
     * Sizes the window to the full screen width with content height, pins it to the bottom and
     * applies the slide animation. This runs in onStart because the dialog window exists by then;
     * a null dialog skips all of it.
     */
    override fun onStart() {
        super.onStart()
        // safety check
        try {
            if (dialog == null) return
            val dm = mActivity.resources.displayMetrics
            // Multiplying by 1.0f keeps the full width; for example, a 1080-pixel-wide display
            // gives a 1080-pixel-wide window.
            val dialogWindowWidth = (dm.widthPixels * 1.0f).toInt()
            val dialogWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.setLayout(dialogWindowWidth, dialogWindowHeight)

            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * Attaches the given bundle as arguments. onCreateView reads billerName, billerImage,
         * customermobile, amountRecharge and mParamaterValue, and optionally couponCode and
         * couponResult.
         */
        fun newInstance(args: Bundle): NewRechargeTransactionConfirmationDialog {
            val recTransactionConfirmationDialogue = NewRechargeTransactionConfirmationDialog()
            recTransactionConfirmationDialogue.arguments = args
            return recTransactionConfirmationDialogue
        }
    }
}
