package spice.mudra.aeps.aepsrevamp.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBalanceEnquiryBinding
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClass
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.postTransactionCampaign
import spice.mudra.vip.view.VipNudgeClass

/**
 * Screen that shows the result of an AEPS balance enquiry. It also hosts the print, withdraw, mini
 * statement, SMS consent, recharge cross-sell, banners, survey and VIP nudge entry points.
 */
class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse, PrinterCallback,
    postCampaignCallBack {

    /**
     * These are exposed as Java statics, so they are shared by every instance of this screen
     * rather than held per activity.
     */
    companion object {
        @JvmStatic
        var mCurrentPhotoPath = ""
        @JvmStatic
        var iOption = 0
    }

    lateinit var options: RequestOptions
    private var adharNumber = ""
    private var mobileNumber = ""
    private var docType = ""
    private var bankImage = ""
    private var bannerIcon = ""
    var divyangjanUForm = ""
        private set
    var requestId = ""
        private set

    private val mReceiver: BroadcastReceiver = BluetoothDiscoveryReceiver()
    private var aepsResponseModel: AEPSResponseModel? = null

    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            aepsBalanceEnquiryBinding = DataBindingUtil.setContentView(this, R.layout.aeps_balance_enquiry)
            pref = PreferenceManager.getDefaultSharedPreferences(this)
            fetchDeviceListViewModle = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
            val result: String? = intent.getStringExtra("result")
            // These extras are required. If one is absent, the "!!" throws, the outer catch logs
            // it, and the screen stays partly filled.
            adharNumber = intent.getStringExtra("adharNumber")!!
            mobileNumber = intent.getStringExtra("mobile")!!
            docType = intent.getStringExtra("docType")!!
            bankImage = intent.getStringExtra("bankImage")!!
            // The "result" extra carries the enquiry response as JSON, and the fields shown below
            // come from it.
            aepsResponseModel = Gson().fromJson(result, AEPSResponseModel::class.java)
            aepsBalanceEnquiryBinding.tvBankName.text = aepsResponseModel?.custBankName + ""
            aepsBalanceEnquiryBinding.tvAmount.text = resources.getString(R.string.rupee_symbol) + aepsResponseModel?.balance
            aepsBalanceEnquiryBinding.tvAdharNumber.text = adharNumber
            aepsBalanceEnquiryBinding.tvMobileNumber.text = mobileNumber
            aepsBalanceEnquiryBinding.tvWithdraw.setOnClickListener(this)
            aepsBalanceEnquiryBinding.tvMiniStatement.setOnClickListener(this)
            // Both values come from the parsed response. If either is null, the "!!" throws into
            // the outer catch and the banner setup after it is skipped.
            divyangjanUForm = aepsResponseModel?.divyangjanUForm!!
            requestId = aepsResponseModel?.requestId!!
            try {
                // The same receiver is registered once per action, so it receives both found
                // devices and the end of discovery.
                registerReceiver(mReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
                registerReceiver(mReceiver,
                    IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                aepsBalanceEnquiryBinding.toolbar
                    .backArrow.setOnClickListener { onBackArrowClick(this, it)}
                aepsBalanceEnquiryBinding.toolbar
                    .titleText.text = getString(R.string.mfs100_balance_enquiry)
            } catch (e: Exception){
                Crashlytics.logException(e)
            }
            try {
                // options is lateinit. If building it failed, the Glide calls that pass it throw,
                // and their own catch logs the error.
                options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.no_operator_bg)
                    .fallback(R.drawable.no_operator_bg)
                    .placeholder(R.drawable.no_operator_bg)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                CommonUtility.setGlideImage(
                    this@AEPSBalanceEnquiry, bankImage,
                    aepsBalanceEnquiryBinding.bankImage, options
                )
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            var bankLogo: String? = aepsResponseModel?.bankLogo
            // bankLogo is read as "flag|url". For example, "Y|x.png" shows the logo view and loads
            // x.png. Any other flag, a missing "|" or null hides the logo.
            if (bankLogo != null && bankLogo.contains("|") && bankLogo.split("|")[0].equals("Y", ignoreCase = true)) {
                aepsBalanceEnquiryBinding.imgBankLogo.visibility = View.VISIBLE
                bankLogo = bankLogo.split("|")[1]
                CommonUtility.setGlideImage(
                    this@AEPSBalanceEnquiry,
                    bankLogo,
                    aepsBalanceEnquiryBinding.imgBankLogo,
                    options
                )
            } else {
                aepsBalanceEnquiryBinding.imgBankLogo.visibility = View.GONE
            }
            // The observer is attached before fetchOperatorFromMobile is called further down, so
            // the operator lookup result has a listener when it arrives.
            attachObserver()

            try {
                // The SMS consent block appears only when the stored flag is "Y". Its description
                // is stored HTML, rendered through Html.fromHtml.
                if (pref.getString("@#consent_flag_sms_be", "").equals("Y", ignoreCase = true)) {
                    aepsBalanceEnquiryBinding.relMobView.visibility = View.VISIBLE
                    aepsBalanceEnquiryBinding.tvSmsDesc.text =
                        Html.fromHtml(pref.getString("@#pref_consent_be", ""))
                    aepsBalanceEnquiryBinding.relSmsSend.setOnClickListener(this)
                } else {
                    aepsBalanceEnquiryBinding.relMobView.visibility = View.GONE
                }

            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            // The campaign flag defaults to "N". When it is "Y", the transaction campaign fills
            // the offer area and the static cross-sell banner is never set up.
            val campaignFlag = defPref(this@AEPSBalanceEnquiry).getString("campaignFlag", "N")
            if ("Y" == campaignFlag) {
                try {
                    postTransactionCampaign(this, AEPSBalanceEnquiry::class.java.simpleName,
                        aepsBalanceEnquiryBinding.layoutOffer,
                        aepsBalanceEnquiryBinding.scroll,
                        aepsBalanceEnquiryBinding.ivBanner1,
                        aepsBalanceEnquiryBinding.indicator, this)

                    // The single banner is hidden here so it does not show alongside the campaign
                    // carousel.
                    aepsBalanceEnquiryBinding.bannerIcon.visibility = View.GONE
                }
                catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
            }
            else {
                try {
                    var banners: List<String?> = listOf()
                    val strValue = defaultPrefInstance()?.getString("lcTransBanners", "")?:""
                    if (strValue.isNotEmpty()) {
                        banners = strValue.split("|")
                    }

                    // lcTransBanners uses the same "flag|url" form, and banners[1] is the image to
                    // load. A "Y" with no second part throws and is logged by the inner catch.
                    if (banners.isNotEmpty() && banners[0] == "Y") {
                        try {
                            aepsBalanceEnquiryBinding.layoutOffer.visibility = View.VISIBLE
                            val options = RequestOptions()
                            Glide.with(this)
                                .load(banners[1])
                                .dontAnimate()
                                .apply(options)
                                .placeholder(R.drawable.placeholder_bannner)
                                .error(R.drawable.placeholder_bannner)
                                .into(aepsBalanceEnquiryBinding.bannerIcon)

                            aepsBalanceEnquiryBinding.bannerIcon.setOnClickListener {
                                onBannerClick(this, it)
                            }
                        }
                        catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                    } else if (pref.getString("cross_selling_aeps_banner_visibility", "").equals("Y", ignoreCase = true)) {
                        aepsBalanceEnquiryBinding.layoutOffer.visibility = View.VISIBLE
                        // An unset language preference counts as Hindi.
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true)) {
                            if (pref.getString("cross_selling_aeps_hindi_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_hindi_banner", "").equals("")) {
                                CommonUtility.setGlideImage(
                                    this@AEPSBalanceEnquiry,
                                    pref.getString("cross_selling_aeps_hindi_banner", ""),
                                    aepsBalanceEnquiryBinding.bannerIcon, null
                                )
                                aepsBalanceEnquiryBinding.bannerIcon.setOnClickListener(this)
                                // The interaction value for the Hindi banner is stored for the
                                // click handler. The lookup passes a non-null default, so the "!!"
                                // has a value to work with.
                                bannerIcon = pref.getString("cross_selling_aeps_hindi_inter", "")!!
                            } else  {
                                aepsBalanceEnquiryBinding.layoutOffer.visibility = View.GONE
                            }
                        } else {
                            if (pref.getString("cross_selling_aeps_english_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_english_banner", "").equals("")
                                    ) {
                                CommonUtility.setGlideImage(
                                    this@AEPSBalanceEnquiry,
                                    pref.getString("cross_selling_aeps_english_banner", ""),
                                    aepsBalanceEnquiryBinding.bannerIcon, null
                                )
                                aepsBalanceEnquiryBinding.bannerIcon.setOnClickListener(this)
                                bannerIcon = pref.getString("cross_selling_aeps_english_inter", "")!!
                            } else {
                                aepsBalanceEnquiryBinding.layoutOffer.visibility = View.GONE
                            }
                        }
                    } else {
                        aepsBalanceEnquiryBinding.layoutOffer.visibility = View.GONE
                    }
                }
                catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Expected format is "flag|textA|textB", for example "Y|A|B". With the language set to
            // "hi" the screen shows B, otherwise it shows A. A value without "|" leaves the view
            // as the layout defines it.
            if(divyangjanUForm.contains("|")){
                val uForm = divyangjanUForm.split("|")
                if(uForm[0].equals("Y",true)){
                    aepsBalanceEnquiryBinding.tvDigViganForm.visibility = View.VISIBLE
                    val langCode = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                    // This compares against the literal "hi", while the banner branch above
                    // compares against Constants.HINDI_PREF.
                    if (langCode != null && langCode.equals("hi", ignoreCase = true)) {
                        aepsBalanceEnquiryBinding.tvDigViganForm.text = uForm[2]
                    }
                    else{
                        aepsBalanceEnquiryBinding.tvDigViganForm.text = uForm[1]
                    }
                    aepsBalanceEnquiryBinding.tvDigViganForm.setOnClickListener {
                        onDigViganFormClick(this, it)

                    }
                }
                else{
                    aepsBalanceEnquiryBinding.tvDigViganForm.visibility = View.GONE
                }
            }

        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            aepsBalanceEnquiryBinding.relPrint.setOnClickListener {
                onPrintClick(this, it)
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // The operator lookup is sent only when recharge cross-selling is enabled. It carries
            // the auth token, the agent id and the customer's mobile number.
            if (pref.getString("cross_selling_aeps_visibility", "") == "Y"){
                try {
                    val jsonObject = CommonUtility.commonParam()
                    jsonObject.addProperty("token", CommonUtility.getAuth())
                    jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
                    jsonObject.addProperty("custMobileNo", mobileNumber)
                    fetchDeviceListViewModle.fetchOperatorFromMobile(jsonObject)
                }
                catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
                aepsBalanceEnquiryBinding.relRechargeView.visibility = View.VISIBLE
                aepsBalanceEnquiryBinding.tvRechargeComm.text = pref.getString("cross_selling_aeps_title", "")
                aepsBalanceEnquiryBinding.tvRechargeMb.text = pref.getString("cross_selling_aeps_desc", "") + " " + mobileNumber
                aepsBalanceEnquiryBinding.relRechargeView.setOnClickListener {
                    onRechargeClick(this, it)
                }
            } else {
                aepsBalanceEnquiryBinding.relRechargeView.visibility = View.GONE
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // This pre-fills the SMS number field with the customer's mobile number from the
            // intent.
            aepsBalanceEnquiryBinding.edMobNumber.setText(mobileNumber)
        }
        catch(ex:Exception)
        {
            Crashlytics.logException(ex)
        }

        try {

            // The survey is shown at the AEPS balance enquiry touch point. The last argument is
            // passed as false.
            SMASurveyFeatureClass(this,
                aepsBalanceEnquiryBinding.llsmasurvey,
                aepsBalanceEnquiryBinding.smasurveyincluded,
                SurveyTouchPoints.AEPS_BE,false)
        }
        catch(ex:Exception)
        {
            Crashlytics.logException(ex)
        }

        try {
            // The VIP nudge is shown only when "vipStripeEnable" is "Y", compared without regard
            // to case.
            if(defPref()?.getString("vipStripeEnable","").equals("Y",true)){

                VipNudgeClass(this,
                    aepsBalanceEnquiryBinding.vipNudgeIncluded,
                    SurveyTouchPoints.AEPS_BE)
            }
        }
        catch(ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }
}
