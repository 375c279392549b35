/*
 * Shows the receipt for a completed non-BBPS bill payment or recharge, built from a
 * RechargeSucessModel passed in the launching intent together with biller name, image, ID and
 * recharge type. onCreate reads those extras, then initToolbar and initUI look up the views, and
 * displayUI fills them in. displayUI also sends the transaction to the UploadAWSData service, and
 * it reads SharedPreferences flags to decide whether to show the incentive banner, the prepaid
 * bottom sheet and the CSP location banner and popup. Every exit (back arrow, Done button, system
 * back) goes through startDashboardActivity, which clears the task and passes on whether the
 * payment succeeded.
 */
package spice.mudra.rechargemodule.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import `in`.calnoria.R

import spice.mudra.activity.BannerDialog
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.SelectCategoryActivity
import spice.mudra.csplocationcapture.activities.CSPShopDetailsActivity
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment
import spice.mudra.rechargemodule.response.RechargeSucessModel
import spice.mudra.services.UploadAWSData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

/**
 * Registers itself as the click listener, so the single onClick method tells the back arrow, Done
 * button and banner image apart by comparing view references.
 */
class NewNonBBPSBillPaymentActivity : AppCompatActivity(), View.OnClickListener {
    private var billerName: String? = null
    private var billerImage: String? = null
    private var billerID: String? = null
    private var ivImageBiller: ImageView? = null
    private var paymentIV: ImageView? = null
    private var txtResponse: TextView? = null
    private var txtAmount: TextView? = null
    private var txtTransactionID: TextView? = null
    private var txtBillerName: TextView? = null
    private var txtBillerID: TextView? = null
    private var txtCustomerMblNo: TextView? = null
    private var txtConsumerID: TextView? = null
    private var txtPaymentMode: TextView? = null
    private var txtBillAmount: TextView? = null
    private var txtBillCategory: TextView? = null
    private var txtTransactionDate: TextView? = null
    private var txtAgentIDNAme: TextView? = null
    private var btnDone: Button? = null
    /**
     * Set only from the "payload" extra in onCreate; if that extra is missing, the field stays
     * uninitialized and every later read throws, which the try blocks in displayUI catch.
     */
    private lateinit var model: RechargeSucessModel
    private var notificationIconToolbar: ImageView? = null
    private var wallet_balance: TextView? = null
    private var progressBar: ProgressBar? = null
    private var backArrowImage: ImageView? = null
    private var walletView: LinearLayout? = null
    private var toolbarTitleText: TextView? = null
    private var waletBalanceAgent: TextView? = null
    private var view: View? = null
    private var mToolbar: Toolbar? = null
    private var notificationLayout: FrameLayout? = null
    private var pref: SharedPreferences? = null
    private var ivBannerImage: ImageView? = null
    private lateinit var llBottomSheet: LinearLayout
    private var layoutParams: LinearLayout.LayoutParams? = null
    private var llAgent: LinearLayout? = null
    private lateinit var imgArrow: ImageView
    private lateinit var tvRechargeBalance: TextView
    private lateinit var tvOfferRecharge: TextView
    internal lateinit var swipeUp: TextView
    private var scrollView: ScrollView? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var options: DisplayImageOptions? = null
    private var imageLoader: ImageLoader? = null
    /**
     * Starts as an empty string so the case-insensitive PREPAID check in displayUI still works
     * when the RECHARGE_TYPE extra is absent.
     */
    private var rechargeTYpe = ""

    /**
     * Copied from the payload in displayUI and forwarded by fetchBillerActivity when the incentive
     * banner is tapped.
     */
    private var mobileNo = ""
    private var customerMB: LinearLayout? = null
    /**
     * link1 and link2 hold the third and fourth fields of the "recharge_incentive" preference;
     * they stay null when the banner is hidden, and null is then passed on as the extra.
     */
    private var link1: String? = null
    private var link2: String? = null
    /**
     * Becomes true only when the payment status is SUCCESS, and startDashboardActivity forwards it
     * to DashboardActivity.
     */
    internal var shouldRateDialogShow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_layout_new)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        // The same options object is used for the biller logo and the incentive banner; RGB_565
        // stores 2 bytes per pixel instead of ARGB_8888's 4, and both memory and disk caching are
        // on.
        try {
            imageLoader = ImageLoader.getInstance()
            options = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // All four extras share one try, so a missing one makes its `!!` throw and skips every
        // read after it. For example, if billerImage is absent, billerID is never read and stays
        // null.
        try {
            model = intent.getParcelableExtra<RechargeSucessModel>("payload")!!
            billerName = intent.getStringExtra("billerName")!!
            billerImage = intent.getStringExtra("billerImage")!!
            billerID = intent.getStringExtra("billerID")!!

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Kept in its own try so a missing RECHARGE_TYPE leaves the default "" without affecting
        // the payload reads above.
        try {
            rechargeTYpe = intent.getStringExtra("RECHARGE_TYPE")!!

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        (layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, getDimensions(10))

        // Order matters: initToolbar and initUI must find the views, including the lateinit
        // bottom-sheet views, before displayUI writes to them.
        initToolbar()
        initUI()
        displayUI()
    }

    // final step
    private fun displayUI() {


        // Declared outside the try so the upload step below still has a value, "" if the payload
        // could not be read.
        var category = ""
        try {

            category = model.payload.category
            try {
                // Clears MudraApplication.splashInitRes, as startDashboardActivity also does, in
                // its own try so a failure here does not stop the receipt from filling in.
                MudraApplication.splashInitRes = ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The scroll view with the details is shown, while the Done button and the
            // response-reason text are hidden on this screen.
            scrollView?.visibility = View.VISIBLE
            btnDone?.visibility = View.GONE
            txtResponse?.visibility = View.GONE
            // Set Response
            val paymentStatus = model.payload.paymentStatus
            // Case-insensitive and null-safe: only "SUCCESS" in any casing shows the success icon;
            // null and every other status show the unknown-transaction icon.
            if (paymentStatus!= null && paymentStatus.equals("SUCCESS", ignoreCase = true)) {
                paymentIV!!.setImageResource(R.drawable.successful)

                try {
                    // Wrapped separately so a failure in the success hook does not stop the
                    // rate-dialog flag from being set.
                    CommonUtility.transactionSuccess(this)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                shouldRateDialogShow = true
            } else {
                paymentIV!!.setImageResource(R.drawable.unknown_trans)
            }
            // The biller ID comes from the intent, while the biller name shown comes from the
            // payload; the intent's billerName is used only for the upload below.
            txtBillerID?.text = billerID
            try {
                imageLoader?.displayImage(billerImage, ivImageBiller!!, options)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            txtBillerName?.text = model.payload.billerName
            txtConsumerID?.text = model.payload.consumerCode
            // Both amounts are prefixed with the rupayy string and a space: totalAmount fills the
            // headline amount and amount fills the bill-amount row.
            txtAmount?.text = resources.getString(R.string.rupayy) + " " + model.payload.totalAmount
            txtBillAmount?.text = resources.getString(R.string.rupayy) + " " + model.payload.amount
            txtPaymentMode?.text = model.payload.paymentMode
            txtTransactionID?.text = model.payload.transId
            txtTransactionDate?.text = model.payload.transactionDate
            txtCustomerMblNo?.text = model.payload.mobileNo
            txtAgentIDNAme?.text = model.payload.agentId
            txtBillCategory?.text = category
            mobileNo = model.payload.mobileNo

            // Only PREPAID recharges keep the bottom sheet with business totals and the promo
            // offer; every other type hides it at the else branch.
            if (rechargeTYpe.equals("PREPAID", ignoreCase = true)) {
                (llAgent?.layoutParams as LinearLayout.LayoutParams).setMargins(0, getDimensions(10), 0, 350)
                tvRechargeBalance.text = model.payload.totalBusiness
                try {
                    val promoLink = model.payload.promoLink
                    // promoLink is split on "|" and trailing empty parts are dropped, e.g. "offer
                    // text|banner url|" becomes ["offer text", "banner url"]; the first part is
                    // the offer HTML and the second is the dialog URL.
                    val promoLinks =
                        promoLink.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The array can be empty: an empty promoLink splits to [""], which
                    // dropLastWhile removes, so indexing [0] throws and the catch below hides the
                    // bottom sheet.
                    if (promoLinks[0] != null) {
                        (tvOfferRecharge.setText(Html.fromHtml (promoLinks[0] + " " + resources.getString(R.string.know_more_offer)) ))
                    }

                    // With only one segment, indexing [1] throws; the catch below then hides the
                    // bottom sheet even though the offer text was already set.
                    if (promoLinks[1] != null) {
                        try {
                            // Tapping the offer text opens BannerDialog with the second segment
                            // passed as its "url" argument.
                            tvOfferRecharge.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    try {

                                        // Analytics failures here are swallowed without logging,
                                        // so the dialog still opens.
                                        MudraApplication.setGoogleEvent(
                                            javaClass.simpleName + "- Prepaid recharge promo banner",
                                            "clicked", "Clicked on Prepaid recharge promo banner"
                                        )
                                    } catch (e: Exception) {

                                    }

                                    try {
                                        val dialog = BannerDialog()
                                        val bundle = Bundle()
                                        bundle.putString("url", promoLinks[1])
                                        dialog.arguments = bundle
                                        dialog.show(supportFragmentManager, "")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                }
                            })
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    // Any parse failure in the promo link hides the whole prepaid sheet, not only
                    // the offer text.
                    llBottomSheet.visibility = View.GONE
                }

            } else {
                llBottomSheet.visibility = View.GONE
            }

            // For mobile prepaid and postpaid categories the customer-mobile row is hidden; it is
            // shown for all other categories.
            if (category.equals("Mobile Postpaid", ignoreCase = true) ||
                category.equals("Mobile Prepaid", ignoreCase = true)) {
                customerMB?.visibility=View.GONE
            } else {
                customerMB?.visibility=View.VISIBLE
            }

            // The "recharge_incentive" preference is expected as "flag|imageUrl|link1|link2", e.g.
            // "true|img|a|b" shows the banner image and stores a and b as link1 and link2.
            val incentiveData = PreferenceManager.getDefaultSharedPreferences(this@NewNonBBPSBillPaymentActivity)
                .getString("recharge_incentive", "")!!
            if (incentiveData.isNotEmpty()) {
                var incentList: List<String>
                // A value without any "|" is treated as disabled and hides the banner.
                if (incentiveData.contains("|")) {
                    incentList =
                        incentiveData.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val dataArray = incentList.toTypedArray()
                    if (dataArray!=null && dataArray.size > 0) {
                        // The first field must equal "true" in any casing; any other value hides
                        // the banner.
                        if (dataArray[0].equals("true", ignoreCase = true)) {
                            try {
                                ivBannerImage?.visibility = View.VISIBLE
                                // The value needs at least four fields. With "true|img" the banner
                                // is already visible and the image is loading when dataArray[2]
                                // throws, so link1 and link2 stay null.
                                imageLoader?.displayImage(dataArray[1], ivBannerImage!!, options)
                                link1 = dataArray[2]
                                link2 = dataArray[3]

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else {
                            ivBannerImage?.visibility = View.GONE
                        }

                    }
                } else {
                    ivBannerImage?.visibility = View.GONE
                }

            } else {
                ivBannerImage?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Runs in its own try, so the upload still starts when the display steps above failed,
        // unless model itself was never initialized.
        try {
            val intent = Intent(this, UploadAWSData::class.java)
            intent.putExtra("CATEGORY", category)
            intent.putExtra("BILLER_NAME", billerName)
            intent.putExtra("CONSUMER_CODE", model.payload.consumerCode)
            intent.putExtra("AMOUNT", model.payload.totalAmount)
            intent.putExtra("CUSTOMER_NAME", "NA")
            intent.putExtra("PAYMENT_STATUS", model.payload.paymentStatus)
            intent.putExtra("PAYMENT_MODE", model.payload.paymentMode)
            intent.putExtra("MOBILE_NUMBER", model.payload.mobileNo)
            intent.putExtra("TRANS_REFERENCE_ID", model.payload.transReferenceId)
            intent.putExtra("TRANSACTION_DATE", model.payload.transactionDate)
            intent.putExtra("BBPS_AGENT_ID_ADDRESS", model.payload.agentId)
            // IS_BBPS is "N" even though UPLOAD_TYPE is "BBPS"; the service receives both values
            // as given here.
            intent.putExtra("IS_BBPS", "N")
            intent.putExtra("UPLOAD_TYPE", "BBPS")
            startService(intent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Show CSP location capture Section if flag is Y.
        try {

            // The CSP location section needs three preference gates in turn: the address flag must
            // be A or L, the recharge service flag must be Y, and then the banner and popup flags
            // act on their own.
            val rlLocation = findViewById<View>(R.id.rlLocation) as RelativeLayout

            val addressLocationFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "csp_address_location_flag%&*%*&^%&^*^",
                ""
            )

            // "A" leads to the shop-details screens and "L" leads to the location-confirmation
            // dialog; any other value, including "", skips the whole section.
            if (addressLocationFlag.equals("A", ignoreCase = true) || addressLocationFlag.equals(
                    "L",
                    ignoreCase = true
                )
            ) {
                val serviceFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "csp_location_recharge_service_flag%&*%*&^%&^*^",
                    ""
                )
                if (serviceFlag.equals("Y", ignoreCase = true)) {

                    val bannerFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(
                        "csp_location_recharge_banner_flag%&*%*&^%&^*^",
                        ""
                    )

                    // The banner texts come from preferences as HTML; the title, description and
                    // button are all filled before the click listener is set.
                    if (bannerFlag.equals("Y", ignoreCase = true)) {
                        rlLocation.visibility = View.VISIBLE
                        val locationBanner = findViewById<View>(R.id.locationBanner)
                        val tvTitle = locationBanner.findViewById<View>(R.id.txtTitle) as TextView
                        val txtDescription =
                            locationBanner.findViewById<View>(R.id.txtDescription) as TextView
                        val btnMore = locationBanner.findViewById<View>(R.id.btnGetMoreBusiness) as Button

                        tvTitle.text =

                            Html.fromHtml(
                                PreferenceManager.getDefaultSharedPreferences(this).getString(
                                    "csp_location_title%&*%*&^%&^*^",
                                    ""
                                )
                            )
                        txtDescription.text =
                            Html.fromHtml(
                                PreferenceManager.getDefaultSharedPreferences(this).getString(
                                    "csp_location_description%&*%*&^%&^*^",
                                    ""
                                )
                            )
                        btnMore.text =
                            Html.fromHtml(
                                PreferenceManager.getDefaultSharedPreferences(this).getString(
                                    "csp_location_button_text%&*%*&^%&^*^",
                                    ""
                                )
                            )
                        locationBanner.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {

                                try {
                                    MudraApplication.setGoogleEvent(
                                        javaClass.simpleName + "- CSP location capture banner AEPS- Agree",
                                        "clicked",
                                        "CSP location capture banner AEPS"
                                    )
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                // The address flag is read again at click time, so a value changed
                                // after the screen opened decides where the click goes.
                                val flag = PreferenceManager.getDefaultSharedPreferences(this@NewNonBBPSBillPaymentActivity).getString(
                                    "csp_address_location_flag%&*%*&^%&^*^",
                                    ""
                                )
                                if (flag.equals("A", ignoreCase = true)) {

                                    try {
                                        val intent = Intent(
                                            this@NewNonBBPSBillPaymentActivity,
                                            CSPShopDetailsActivity::class.java
                                        )
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                } else if (PreferenceManager.getDefaultSharedPreferences(this@NewNonBBPSBillPaymentActivity).getString(
                                        "csp_address_location_flag%&*%*&^%&^*^",
                                        ""
                                    ).equals("L", ignoreCase = true)) {

                                    moveToLocation()

                                }
                            }
                        })


                    } else {
                        rlLocation.visibility = View.GONE
                    }


                    // The popup check runs whether or not the banner was shown; it depends only on
                    // the service flag gate above.
                    val popupFlag = PreferenceManager.getDefaultSharedPreferences(this).getString(
                        "csp_location_recharge_popup_flag%&*%*&^%&^*^",
                        ""
                    )

                    if (popupFlag.equals("Y", ignoreCase = true)) {
                        val FLAG = PreferenceManager.getDefaultSharedPreferences(this).getString(
                            "csp_address_location_flag%&*%*&^%&^*^",
                            ""
                        )
                        if (FLAG.equals("A", ignoreCase = true)) {

                            try {
                                val bundle = Bundle()
                                bundle.putString("NEVIGATE_FROM", "Recharge")
                                val fragment = CSPAddressLocationFragment()
                                fragment.arguments = bundle
                                // The "Recharge" origin is passed so the fragment knows it was
                                // opened from this screen.
                                fragment.show(supportFragmentManager, "CSP_LOCATION_FRAGMENT")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString(
                                "csp_address_location_flag%&*%*&^%&^*^",
                                ""
                            ).equals("L", ignoreCase = true)) {
                            moveToLocation()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Uses commit, which writes synchronously, so "is_incentive" is already stored before
     * SelectCategoryActivity starts and reads the preferences.
     */
    private fun fetchBillerActivity() {
        PreferenceManager.getDefaultSharedPreferences(this@NewNonBBPSBillPaymentActivity).edit()
            .putBoolean("is_incentive", true).commit()
        val intent = Intent(this@NewNonBBPSBillPaymentActivity,
            SelectCategoryActivity::class.java)
        intent.putExtra("mobileNo", mobileNo)
        intent.putExtra("link1", link1)
        intent.putExtra("link2", link2)
        startActivity(intent)
    }

    //        Init-Toolbar
    private fun initToolbar() {
        // None of these lookups is inside a try except the title, so a missing toolbar view or a
        // wrong cast stops onCreate.
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        view = mToolbar?.rootView
        waletBalanceAgent = view?.findViewById<View>(R.id.walet_balance) as TextView
        toolbarTitleText = view?.findViewById<View>(R.id.title_text) as TextView
        try {
            toolbarTitleText?.setText(R.string.bill_payment)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The wallet views get this activity as their click listener but are hidden; onClick has
        // no branch for them.
        walletView = view?.findViewById<View>(R.id.wallet_click_view) as LinearLayout
        walletView?.setOnClickListener(this)
        walletView?.visibility = View.GONE

        wallet_balance = view?.findViewById<View>(R.id.wallet_balance) as TextView
        wallet_balance?.visibility = View.VISIBLE
        wallet_balance?.setOnClickListener(this)

        backArrowImage = view?.findViewById<View>(R.id.back_arrow) as ImageView
        backArrowImage?.setOnClickListener(this)
        backArrowImage?.visibility = View.VISIBLE
        progressBar = view?.findViewById<View>(R.id.progressBar) as ProgressBar
        notificationIconToolbar = view?.findViewById<View>(R.id.notification) as ImageView
        notificationLayout = view?.findViewById<View>(R.id.notificationLayout) as FrameLayout
        notificationIconToolbar?.visibility = View.GONE

        // The balance text is built from INIT_BALANCE with the Rs prefix, but the view is hidden
        // right after.
        if (wallet_balance != null)
            wallet_balance!!.text = resources.getString(R.string.Rs) + pref?.getString(Constants.INIT_BALANCE, "")!!
        wallet_balance?.visibility = View.GONE
    }

    // Init-Ui
    private fun initUI() {
        // If one lookup fails, the ones after it stay null; displayUI's `?.` calls then skip those
        // views, but `paymentIV!!` throws and ends the display try block.
        try {
            scrollView = findViewById<View>(R.id.scrollView) as ScrollView
            ivImageBiller = findViewById<View>(R.id.operator_item) as ImageView
            paymentIV = findViewById<View>(R.id.paymentIv) as ImageView
            txtBillerName = findViewById<View>(R.id.txt_biller_name) as TextView
            txtBillerID = findViewById<View>(R.id.txt_biller_id) as TextView
            txtAmount = findViewById<View>(R.id.txt_amount) as TextView
            txtResponse = findViewById<View>(R.id.txt_response_reason) as TextView
            txtTransactionID = findViewById<View>(R.id.txt_trans_ref_id) as TextView
            txtCustomerMblNo = findViewById<View>(R.id.txt_cst_mbl_no) as TextView
            txtConsumerID = findViewById<View>(R.id.txt_counser_id) as TextView
            txtPaymentMode = findViewById<View>(R.id.txt_pyt_mode) as TextView
            txtBillAmount = findViewById<View>(R.id.txt_bill_amount) as TextView
            txtBillCategory = findViewById<View>(R.id.txt_bill_category) as TextView
            txtTransactionDate = findViewById<View>(R.id.txt_trans_date) as TextView
            txtAgentIDNAme = findViewById<View>(R.id.txt_agent_id) as TextView
            customerMB = findViewById<View>(R.id.customerMB) as LinearLayout
            btnDone = findViewById<View>(R.id.pay_done) as Button
            ivBannerImage = findViewById<View>(R.id.ivBannerImage) as ImageView
            ivBannerImage?.setOnClickListener(this)
            btnDone?.setOnClickListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // These lookups are outside any try, and their lateinit fields are used in displayUI, so a
        // missing view here fails onCreate.
        llBottomSheet = findViewById<View>(R.id.bottom_sheet) as LinearLayout
        llAgent = findViewById<View>(R.id.llAgent) as LinearLayout
        imgArrow = findViewById<View>(R.id.imgArrow) as ImageView
        tvRechargeBalance = findViewById<View>(R.id.tvRechargeBalance) as TextView
        tvOfferRecharge = findViewById<View>(R.id.tvOfferRecharge) as TextView
        swipeUp = findViewById<View>(R.id.swipeUp) as TextView
        try {
            // The sheet starts collapsed with a peek of 350 px (setPeekHeight takes pixels) and
            // cannot be swiped away; it is hidden only through visibility in displayUI.
            bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.setPeekHeight(350)
            bottomSheetBehavior.isHideable = false

            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // When collapsed, the arrow and the "swipe up" hint return and a
                        // swipe-down event is logged.
                        BottomSheetBehavior.STATE_COLLAPSED -> try {
                            imgArrow.visibility = View.VISIBLE
                            swipeUp.visibility = View.VISIBLE
                            imgArrow.setImageResource(R.drawable.white_arrow_down)


                            try {
                                MudraApplication.setGoogleEvent(
                                    javaClass.simpleName + "- Prepaid business card swipe down",
                                    "Swiped",
                                    "Prepaid business card swipe down"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // INVISIBLE rather than GONE keeps the arrow and the hint taking up space
                        // while expanded, so the layout does not shift.
                        BottomSheetBehavior.STATE_EXPANDED -> try {

                            imgArrow.visibility = View.INVISIBLE
                            swipeUp.visibility = View.INVISIBLE



                            try {
                                MudraApplication.setGoogleEvent(
                                    javaClass.simpleName + "- Prepaid business card swipe up",
                                    "Swiped",
                                    "Prepaid business card swipe up"
                                )
                            } catch (e: Exception) {

                                Crashlytics.logException(e)
                            }

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }

                // Required by BottomSheetCallback; slide progress is not used.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Sets SHOULD_SHOW_RATEUS to true every time this screen is built, whatever the
            // payment status.
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("SHOULD_SHOW_RATEUS", true)
                .commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Copies the stored shop address parts into a bundle and opens CSPAskLocationFragment in
     * modify mode; a missing preference becomes "".
     */
    private fun moveToLocation() {
        try {
            val bundle = Bundle()
            bundle.putString("SHOP_ADDRESS", PreferenceManager.getDefaultSharedPreferences(this).getString(
                "csp_address_location_shop_address%&*%*&^%&^*^", ""))
            bundle.putString(
                "TALUKA",
                PreferenceManager.getDefaultSharedPreferences(this).getString("csp_address_location_taluka%&*%*&^%&^*^", "")
            )
            bundle.putString(
                "CITY",
                PreferenceManager.getDefaultSharedPreferences(this).getString("csp_address_location_city%&*%*&^%&^*^", "")
            )
            bundle.putString(
                "DISTRICT",
                PreferenceManager.getDefaultSharedPreferences(this).getString("csp_address_location_district%&*%*&^%&^*^"
                    , "")
            )
            bundle.putString(
                "STATE",
                PreferenceManager.getDefaultSharedPreferences(this).getString("csp_address_location_state%&*%*&^%&^*^", "")
            )
            bundle.putString(
                "PINCODE", PreferenceManager.getDefaultSharedPreferences(this).getString("csp_address_location_pincode%&*%*&^%&^*^", "")
            )
            bundle.putString(
                "SHOP_NAME",
                PreferenceManager.getDefaultSharedPreferences(this).getString("csp_address_location_shop_name%&*%*&^%&^*^", "")
            )
            // IS_LOCATION is a boolean while IS_MODIFY is the string "TRUE"; the fragment receives
            // them in these types.
            bundle.putBoolean("IS_LOCATION", true)
            bundle.putString("IS_MODIFY", "TRUE")
            bundle.putString("NEVIGATE_FROM", "Recharge")
            val fragment = CSPAskLocationFragment.newInstance(bundle)
            fragment.show(supportFragmentManager, "CSP_ASK_LOCATION")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * A null message becomes "" so the dialog can still be shown; the title is always empty.
     */
    private fun serviceNotAvailable(error_msg: String?) {
        try {
            this.showAlertDialog("", error_msg ?: "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Single exit path for back, Done and system back: it clears splashInitRes, then opens the
     * dashboard as the root of a new task and finishes this screen.
     */
    private fun startDashboardActivity() {
        try {
            MudraApplication.splashInitRes = ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val intent = Intent(this@NewNonBBPSBillPaymentActivity, DashboardActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // from the dashboard does not return to this receipt.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("shouldRateDialogShow", shouldRateDialogShow)
        startActivity(intent)
        finish()
    }

    /**
     * super.onBackPressed finishes the activity first; startDashboardActivity then still starts
     * the dashboard and calls finish again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startDashboardActivity()
    }

    /**
     * Compares by reference (===) against the stored view fields; clicks from the wallet views
     * match no branch and do nothing.
     */
    override fun onClick(view: View) {
        if (view === backArrowImage) {
            startDashboardActivity()
        } else if (view === btnDone) {
            startDashboardActivity()
        } else if (view === ivBannerImage) {
            // With "bbps_enabled" equal to Y the banner opens biller selection; otherwise,
            // including when the key is absent, it logs an event and shows "bbps_message" in a
            // dialog.
            val bbpsEnabled = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_enabled","")
            if (bbpsEnabled!=null && bbpsEnabled.equals("Y", ignoreCase = true)) {
                fetchBillerActivity()
            } else {
                trackEvent(this, "Electricity Not Available", "clicked", "BBPS Service", 1)
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "bbps_message",
                    ""
                ))
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result, e.g. 10 dp at
     * density 2.0 gives 20 px and at 1.5 gives 15 px.
     */
    fun getDimensions(dimen: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dimen.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Prefixes the category with this class's simple name, e.g. "NewNonBBPSBillPaymentActivity-
     * Electricity Not Available", and passes action and label on; a failure is logged, not thrown.
     */
    fun trackEvent(context: Context, category: String, action: String, label: String, value: Long) {
        try {
            MudraApplication.setGoogleEvent(
                NewNonBBPSBillPaymentActivity::class.java.simpleName+ "- "+category,
                action,label)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
