package spice.mudra.rechargemodule.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNewrechargeBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.DoVideoKycActivity
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.BillerMdmItem
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse
import spice.mudra.bbps.bbpsnew.Payload
import spice.mudra.rechargemodule.adapter.NewLastPrepaidAdapter
import spice.mudra.rechargemodule.viewmodel.RechargeViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.InstantAutoComplete
import spice.mudra.utils.NewDotProgressBar
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.defPref
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.serviceOfferDisplay

/**
 * Prepaid mobile recharge screen.
 */
class NewRechargeActivity : RuntimePermissionsActivity(), View.OnClickListener, NewLastPrepaidAdapter.OnLastRechargeClickInterface, AddaPollCallBack {
    private lateinit var mobileNumberInstantAutoCompleteView: AutoCompleteTextView
    private lateinit var mToolbar: Toolbar
    private lateinit var toolbarTitleText: TextView
    private lateinit var backArrowImage: ImageView
    private lateinit var walletIcon: ImageView
    private lateinit var walletBalance: TextView
    private lateinit var amount_text: LinearLayout
    private lateinit var radioGroup: RadioGroup
    private lateinit var topFlexiRadioButton: RadioButton
    private lateinit var specialRechargeRadioButton: RadioButton
    private lateinit var rechargeButton: Button
    private var mContext: Context? = null
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var tvRecent: TextView
    private lateinit var customerId: AutoCompleteTextView
    private lateinit var terrifPlan: TextView
    private var dtls: List<BillerMdmItem?>? = null
    private lateinit var operator_alist: ArrayList<String>
    private lateinit var operator_image: ArrayList<String>
    private lateinit var amount_edit: AutoCompleteTextView
    private lateinit var dot_bar: LinearLayout
    private lateinit var layout1: LinearLayout
    private lateinit var layout2: LinearLayout
    private lateinit var layout3: LinearLayout
    private lateinit var tvPlus20: TextView
    private lateinit var tvPlus50: TextView
    private lateinit var tvPlus100: TextView
    private lateinit var tvplus500Full: TextView
    private lateinit var tvplus1000Full: TextView
    private lateinit var tvplus2000Full: TextView
    private lateinit var tvplus500data: TextView
    private lateinit var tvplus1000data: TextView
    private lateinit var tvplus2000data: TextView
    private lateinit var tvplus500Validity: TextView
    private lateinit var tvplus1000Validity: TextView
    private lateinit var tvplus2000Validity : TextView
    private var mdmDatum: CategoryBillerDetailsResponse? = null
    private lateinit var edt_operator: EditText
    private var crossSellingMobileNumber: String = ""
    internal lateinit var offerServices: LinearLayout
    internal lateinit var serviceOfferOne: RelativeLayout
    internal lateinit var serviceOfferTwo: RelativeLayout
    internal lateinit var serviceOfferThree: RelativeLayout
    internal lateinit var offerTxtOne: TextView
    internal lateinit var offerTxtTwo: TextView
    internal lateinit var offerTxtThree: TextView
    internal lateinit var offerKnowMore: TextView
    internal lateinit var offerKnowMoreTwo: TextView
    internal lateinit var tvPopularPlans: TextView
    private var mobileNumber:String?="0"
    private var optionSelected = 0

    private lateinit var tvHowToUse: TextView


    lateinit var binding : ActivityNewrechargeBinding
    lateinit var vModel: RechargeViewModel

    private lateinit var recyclerView: RecyclerView
    internal lateinit var rlCrossService:RelativeLayout
    internal lateinit var txtCrossService:TextView
    private lateinit var btnNext: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var innerView:LinearLayout
    private lateinit var outerView:LinearLayout
    internal lateinit var pref: SharedPreferences
    private lateinit var relImageBanner: RelativeLayout
    private lateinit var ivImageView: ImageView
    private var countDownTimer: CountDownTimer? = null
    private lateinit var ivBannerCross: TextView
    private lateinit var skipText: TextView
    private lateinit var dotProgressbar: NewDotProgressBar
    private lateinit var scrollview: NestedScrollView
    private lateinit var editText1: TextView


    /**
     * Touch handling on the mobile field consumes presses on its right drawable without calling
     * performClick, hence the lint suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newrecharge)
        // The data-binding inflation replaces the plain setContentView above, and every
        // findViewById below resolves against this bound layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newrecharge)
        binding.lifecycleOwner = this
        // The ViewModel is scoped to this activity, so its LiveData and fields survive
        // configuration changes while observers are re-registered each time.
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
            optionSelected = intent.getIntExtra("option_selected",0)
            // A missing extra becomes "", so the prefill step below does nothing without a number.
            // optionSelected defaults to 0.
            mobileNumber = intent.getStringExtra("mobileNumber") ?: ""

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // IMPORTANT_FOR_AUTOFILL exists only from API 26. Excluding descendants keeps the
            // system autofill from offering values for any field on this screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // This default preference store also holds the balance, biller data and splash banner
            // state read below.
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
            // The default "" makes the label show only the rupee sign when no balance has been
            // stored.
            val balance = pref.getString(Constants.INIT_BALANCE, "")!!
            walletBalance.text = rupee + balance
            walletIcon.visibility = View.GONE
            backArrowImage = view.findViewById(R.id.back_arrow)
            backArrowImage.setOnClickListener(this)
            radioGroup = findViewById<View>(R.id.radioGroup) as RadioGroup
            topFlexiRadioButton = findViewById<View>(R.id.radio_top_flexi) as RadioButton
            specialRechargeRadioButton = findViewById<View>(R.id.radio_special_recharge) as RadioButton
            coordinatorLayout = view.findViewById(R.id.coordinateLayoutAdd)
            rechargeButton = findViewById(R.id.rechargeButton)
            rechargeButton.setOnClickListener(this)
            tvRecent = findViewById(R.id.tvRecent)
            customerId = findViewById<InstantAutoComplete>(R.id.customerId)
            // A threshold of 1 makes suggestions appear after the first typed character.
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
            // Not focusable, so a tap reaches the click listener instead of opening a keyboard.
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
                // Only the exact value "Y" selects the campaign layout. A missing flag defaults to
                // "N" and uses the plain offer rows.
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
                // The biller catalogue is cached JSON under this key. An absent or empty value
                // leaves mdmDatum and dtls null.
                val myJSON = pref.getString("rechareg_category_data", "")
                if (!myJSON.isNullOrEmpty()) {
                    val gson = Gson()
                    mdmDatum = gson.fromJson(myJSON, CategoryBillerDetailsResponse::class.java)

                    // A record without a payload throws here. The catch leaves dtls null, so the
                    // operator lists below stay empty.
                    val payload: Payload = mdmDatum!!.payload!!
                    dtls = payload.billerMdm
                }


            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // A null dtls, or an entry with a null name or icon, throws and ends the loop.
                // Entries added before the failing index stay, and both lists keep equal length
                // only when the failure is on the name.
                for (i in dtls!!.indices) {
                    operator_alist.add(dtls!![i]?.billerName!!)
                    operator_image.add(dtls!![i]?.billerIcon!!)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }



            mobileNumberInstantAutoCompleteView = findViewById(R.id.mobile_number_edit)

            try {
                if (mobileNumber != null) {
                    if (mobileNumber!!.isNotEmpty()) {
                        mobileNumberInstantAutoCompleteView.setText(mobileNumber)
                        mobileNumberInstantAutoCompleteView.setSelection(mobileNumber!!.length)
                        // The same ordering applies here. The watcher is not registered yet, so
                        // the lookup must be called directly.
                        getOperatorAndDenominations()
                    }
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

            // This runs after the "mobileNumber" extra, so a non-empty "MOBILE_NUMBER" replaces
            // any number already set.
            try {
                if(intent.getStringExtra("MOBILE_NUMBER")!=null && !intent.getStringExtra(
                        "MOBILE_NUMBER").equals("",true)){
                    crossSellingMobileNumber = intent.getStringExtra("MOBILE_NUMBER")!!
                    mobileNumberInstantAutoCompleteView.setText(crossSellingMobileNumber)
                    mobileNumberInstantAutoCompleteView.setSelection(crossSellingMobileNumber.length)
                    // setText already fires the text watcher only when one is attached. It is
                    // attached further down, so this explicit call is the only lookup for the
                    // prefilled number.
                    getOperatorAndDenominations()
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }


            mobileNumberInstantAutoCompleteView.setOnTouchListener(View.OnTouchListener { v, event ->
                if (MotionEvent.ACTION_DOWN == event.action) {
                    // Index 2 of compoundDrawables is the right drawable. A press whose raw x
                    // falls within that drawable's width from the view's right edge opens the
                    // phone-contact picker, and the event is consumed. Any other touch returns
                    // false, so normal editing goes on.
                    if (event.rawX >= mobileNumberInstantAutoCompleteView.right - mobileNumberInstantAutoCompleteView.compoundDrawables[2].bounds.width()) {
                        // The result comes back to onActivityResult under this request code.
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
                // Every change, including programmatic setText, triggers the operator and
                // denomination lookup again.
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
                // inputAmountNotMatch runs only for non-empty text. Clearing the field leaves the
                // quick-amount tiles in whatever state they had.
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
                    if (editable.length > 0) {
                        val val1 = resources.getString(R.string.recharge)
                        val val2 = resources.getString(R.string.Rs)
                        // Example: with text " 199 " the label becomes the recharge string, a
                        // space, the rupee string, then "199". No space separates the symbol from
                        // the amount. The trim removes control characters as well as spaces.
                        rechargeButton.text = "$val1 $val2" + editable.toString().trim { it <= ' ' }
                    } else {
                        // An empty amount resets the label to the plain recharge text.
                        rechargeButton.text = resources.getString(R.string.recharge)
                    }
                }


            })

            try {
                val prerf =
                    PreferenceManager.getDefaultSharedPreferences(this)
                // An absent or empty value takes the last branch below: no banner, form shown.
                val bannerType = prerf.getString("recharge_splash", "")
                if(bannerType!=null && bannerType.isNotEmpty()) {
                    if (bannerType.contains("|")) {
                        val array2: Array<String> =
                                bannerType.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                        // The splash preference is one pipe-separated record. Fields 0 to 13 must
                        // be present: with fewer, the index throws and the outer catch skips the
                        // whole banner block, leaving views as the layout declares them. The split
                        // drops trailing empty fields, so an empty field at the end counts as
                        // absent.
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
                        // Fields 14 to 16 (skip flag, CTA switch, CTA label) are optional. When
                        // any is missing, the ones not yet read keep their empty defaults, so the
                        // CTA button stays hidden and setImageView gets an empty skip flag.
                        try {
                            skip_flag = array2[14]
                            buttonCTA = array2[15]
                            buttonText = array2[16]
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // These are written before the enabled check, so the banner id is stored
                        // and the refresh flag reset on every visit that has a well-formed record,
                        // even when the banner is disabled.
                        PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putString("recharge_banner_id", bannerId)
                                .commit()
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putString("recharge_splash_refresh_flag", "false")
                                .commit()

                        // Only "true" enables the banner, in any letter case. Any other value
                        // shows the form directly.
                        if (enabled.equals("true", ignoreCase = true)) {
                            // A stored version of "" is replaced with the new version right away.
                            // The local copy stays empty, so the comparison below still sees a
                            // change, and a first-ever visit takes the new-version branch.
                            val bannerVersion = PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString("recharge_splash_ver", "")
                            if (bannerVersion != null && bannerVersion.isEmpty()) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                        .putString("recharge_splash_ver", splashVersion).commit()
                            }
                            // A new version restarts the impression count at 1 and shows the
                            // banner. That first showing is impression 1.
                            if (!bannerVersion!!.equals(splashVersion, ignoreCase = true)) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                        .putString("recharge_splash_ver", splashVersion).commit()
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                        .putInt("recharge_splash_counter", 1).commit()
                                relImageBanner.visibility = View.VISIBLE
                                rechargeButton.visibility = View.GONE
                                scrollview.visibility = View.GONE
                                // The CTA button appears only for "Y", in any case, and its label
                                // is field 16.
                                if (buttonCTA.equals("Y", ignoreCase = true)) {
                                    btnNext.visibility = View.VISIBLE
                                    btnNext.text = buttonText
                                } else {
                                    btnNext.visibility = View.GONE
                                }
                                setImageView(autoClickCount, autoClick, outerColor, innerColor, imageUrl, skip_flag)
                            } else {
                                // Example with impressionCount 3. The new-version visit stores 1
                                // and shows the banner. The next visits read 1 and store 2, then
                                // read 2 and store 3, both showing the banner. The visit after
                                // that reads 3, which equals the limit, so the form is shown
                                // instead. An impressionCount of 1 or less than 1 never matches
                                // after increments beyond it; with 1 the second visit hides the
                                // banner.
                                var count = PreferenceManager.getDefaultSharedPreferences(this)
                                        .getInt("recharge_splash_counter", 1)
                                // Equality, not greater-or-equal, ends the showings. A stored
                                // counter already above impressionCount keeps incrementing and
                                // showing.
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
                                    // The prefix increment also changes count itself, so the check
                                    // below tests the value just stored, not the one read.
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
                                // The refresh flag turns true both on the visit whose increment
                                // reaches the limit and on every later visit that reads the limit.
                                if (count == impressionCount) {
                                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                                            .putString("recharge_splash_refresh_flag", "true").commit()
                                }
                            }


                            try {
                                // The CTA listener is attached only when the banner is enabled. It
                                // opens video KYC whether or not the button is visible.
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

                            // With cross-sell on, a tap anywhere on the banner image runs the
                            // configured action. Otherwise the banner has no click listener from
                            // this block.
                            if (crossSellFlag.equals("Y", ignoreCase = true)) {
                                rlCrossService.visibility = View.VISIBLE
                                txtCrossService.text = crossSellText
                                // The lambda's this is the activity, because setOnClickListener
                                // here takes a Kotlin lambda, not an object expression.
                                relImageBanner.setOnClickListener {
                                    openBannerCrossSell(actionType, actionUrl, this)
                                }
                            } else {
                                rlCrossService.visibility = View.GONE
                            }
                        } else {
                            // The three fallback branches show the form and raise the keyboard on
                            // the mobile field: banner disabled, record without pipes, or no
                            // record.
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

                // The timer is cancelled before the form is revealed, so a running countdown
                // cannot act on the banner after it is dismissed.
                ivBannerCross.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        try {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + "- Prepaid Recharge Service Skipped", "SKIPPED", "Prepaid Recharge Service Skipped")
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            // countDownTimer is null until setImageView starts one, and the safe
                            // call covers that case.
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

        // recentPlans and recentPrepaid drive the same list and header. Whichever reports success
        // last sets the adapter.
        vModel.recentPlans.observe(this, {
            when(it.status){
                // LOADING swaps the inner content for the outer loader. SUCCESS and ERROR swap
                // them back.
                Status.LOADING->{ outerView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE}
                Status.SUCCESS->{
                    // data is assumed non-null on SUCCESS. When the response is not successful,
                    // the list and header visibility are left as they were, and only the loader is
                    // hidden.
                    if(it.data!!.isSuccessful){
                        // The list is shown only when view-plans is enabled. The adapter also
                        // takes the isIPruDisable value current at this moment.
                        if(vModel.isBbpsViewPlanEnabled.get()){
                            tvRecent.visibility = View.VISIBLE
                            recyclerView.visibility = View.VISIBLE
                            recyclerView.adapter = NewLastPrepaidAdapter(it.data.data, this,vModel.isIPruDisable.get())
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


        vModel.recentPrepaid.observe(this, {
            when(it.status){
                Status.LOADING->{ outerView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE}
                Status.SUCCESS->{
                    if(it.data!!.isSuccessful){
                        if(vModel.isBbpsViewPlanEnabled.get()){
                            tvRecent.visibility = View.VISIBLE
                            recyclerView.visibility = View.VISIBLE
                            recyclerView.adapter = NewLastPrepaidAdapter(it.data.data, this,vModel.isIPruDisable.get())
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

        vModel.viewPlans.observe(this, {
            when(it.status){
                Status.LOADING->{ outerView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    innerView.visibility = View.GONE}
                Status.SUCCESS->{
                    progressBar.visibility = View.GONE
                    innerView.visibility = View.VISIBLE
                    innerView.visibility = View.VISIBLE
                    outerView.visibility = View.GONE
                }
                Status.ERROR-> {
                    // The error message is assumed non-null. The dialog is not cancellable and
                    // closes only through its OK button.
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

        // While the request runs, the recharge button is hidden, so it cannot be tapped again
        // until SUCCESS or ERROR restores it.
        vModel.fino.observe(this, {
            when (it.status) {
                // This loader hides only the inner content and the button. The outer container is
                // left as it was.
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

        // Every state other than LOADING restores the form and button, so no status can leave the
        // screen stuck on the loader.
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
     * This is the poll callback. It dismisses the banner the same way as the close control: it
     * stops the timer first, then shows the form and keyboard.
     */
    override fun onCall() {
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

}
