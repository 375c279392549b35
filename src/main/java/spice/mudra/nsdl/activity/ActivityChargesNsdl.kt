package spice.mudra.nsdl.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityChargesNsdlBinding
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.activity.esign.WebviewActivityNsdlEsign
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocInitiateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocIntiateResponse
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot

/**
 * The schedule of charges of the NSDL account type being opened; accepting it starts the customer's
 * eSign of the account documents (account/eSignDocs), which opens in the eSign page.
 */
class ActivityChargesNsdl : AppCompatActivity() {

    private var mBinding: ActivityChargesNsdlBinding? = null
    private var mModel: NsdlMainViewModel? = null

    private val esignObserver = Observer<Resource<EsignDocIntiateResponse>?> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? EsignDocIntiateResponse)?.let { response ->
                if (response.respCode == "00") {
                    val intent = Intent(this, WebviewActivityNsdlEsign::class.java)
                    intent.putExtra("url", response.esignurl)
                    intent.putExtra("documentId", PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: "")
                    intent.putExtra("title", "eSign")
                    startActivity(intent)
                } else {
                    CommonUtility.showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "ESIGN_DOC_API")
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_charges_nsdl)
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        try {
            TordaZa.logEvent("Nsdl ActivityChargesNsdl OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getEsignDocInitiateResponse()?.observe(this, esignObserver)
        mBinding?.toolbar?.titleText?.text = "Schedule of Charges"
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        try {
            val staticData = Gson().fromJson(PrivatePrefInstance.prefs?.getString("nsdl_static_data_main", ""), StaticDataNsdlResponse::class.java)
            val current = PrivatePrefInstance.prefs?.getString("nsdl_account_type", "").equals("CA", true)
            val charges = (if (current) staticData?.scheduleChargesCA else staticData?.scheduleCharges) ?: ""
            if (charges.startsWith("http")) {
                mBinding?.webView?.loadUrl(charges)
            } else {
                mBinding?.webView?.loadDataWithBaseURL(null, charges, "text/html", "utf-8", null)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding?.constraintBottom?.setOnClickListener {
            mModel?.hitEsignDocInitate(EsignDocInitiateRequest(PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: "",
                PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "") ?: ""))
        }
    }
}
