/*
 * Collects a customer mobile number and an amount, sends a UPI transaction init request through
 * the view model, and opens the waiting screen when data comes back. The host must be
 * UpiPosActivity, because the note HTML, the video flag, the request headers and the request-state
 * binding all come from it. Setup runs once, the first time the fragment becomes visible, and it
 * needs onAttach to have stored the context and onCreateView to have inflated the binding.
 * Quick-amount buttons and the powered-by image come from shared preferences, and a click on a
 * quick-amount button only fills the amount field.
 */
package spice.mudra.upipos.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.GenerateQrFragmentBinding

import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.upipos.activity.UpiPosActivity
import spice.mudra.upipos.activity.WaitUPITransaction
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class GenerateQrFragment : Fragment(), View.OnClickListener{

    /**
     * Set to true at the start of setUI so that setUI, and the observer it attaches, run only once
     * however often visibility changes.
     */
    var isFragmentVisible = false
    /**
     * Filled from the second part of the host's video setting, and stays empty when the button is
     * hidden.
     */
    var youtubeVideoId = ""
    lateinit var generateQrFragmentBinding: GenerateQrFragmentBinding
    /**
     * Hold the values parsed from the UPI_DEMON preference by position, not by amount: part 0 goes
     * to denom500, part 1 to denom1000, and so on.
     */
    var denom500 = ""
    var denom1000 = ""
    var denom2000 = ""
    var denom5000 = ""
    lateinit var walletRevampViewModel: WalletRevampViewModel
    lateinit var mContext: Context

    companion object {
        fun getInstance(): Fragment {
            return GenerateQrFragment();
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        generateQrFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.generate_qr_fragment, container, false)
        // Scoped to this fragment, so the LiveData observed in attachObserver and the request sent
        // in onClick share one instance.
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)

        return generateQrFragmentBinding.root
    }

    /**
     * Any exception here is only logged, so a failure partway through leaves the remaining views
     * as the layout defines them.
     */
    private fun setUI() {
        try {
            isFragmentVisible = true
            generateQrFragmentBinding.videoWatch.setOnClickListener(this)
            generateQrFragmentBinding.btnProceed.setOnClickListener(this)
            attachObserver()

            // The note from the host's fetched configuration is rendered as HTML with no base URL.
            generateQrFragmentBinding.noteWebView.loadDataWithBaseURL(null, (mContext as UpiPosActivity).getUpiFetchConfigurations().note, "text/html", "utf-8", null)

            // The video setting has the form flag|id. For example, Y|abc shows the button with id
            // abc, while N|abc, or a value with no bar, hides it.
            if ((mContext as UpiPosActivity).getUpiYoutubeVideo().contains("|")) {
                if ((mContext as UpiPosActivity).getUpiYoutubeVideo().split("|")[0] == "Y") {
                    generateQrFragmentBinding.videoWatch.visibility = View.VISIBLE
                    youtubeVideoId = (mContext as UpiPosActivity).getUpiYoutubeVideo().split("|")[1]
                } else {
                    generateQrFragmentBinding.videoWatch.visibility = View.GONE
                }
            } else {
                generateQrFragmentBinding.videoWatch.visibility = View.GONE
            }

            // Only a value containing a bar is parsed. For 100|200, the first two buttons show the
            // rupee symbol with 100 and 200 and get click listeners, and the third and fourth
            // buttons are left untouched. Parts beyond the fourth are ignored because the when has
            // no branch for them.
            var denonimation = PreferenceManager.getDefaultSharedPreferences(mContext).getString("UPI_DEMON", "")
            if (denonimation != null && denonimation.contains("|")) {
                for (i in 0 until denonimation.split("|").size) {

                    when (i) {
                        0 -> {
                            denom500 = denonimation.split("|")[i]
                            generateQrFragmentBinding.plus500.visibility = View.VISIBLE
                            generateQrFragmentBinding.plus500.text = resources.getString(R.string.rupee_symbol) +denonimation.split("|")[i]
                            generateQrFragmentBinding.plus500.setOnClickListener(this)
                        }
                        1 -> {
                            denom1000 = denonimation.split("|")[i]
                            generateQrFragmentBinding.plus1000.text = resources.getString(R.string.rupee_symbol) +denonimation.split("|")[i]
                            generateQrFragmentBinding.plus1000.visibility = View.VISIBLE
                            generateQrFragmentBinding.plus1000.setOnClickListener(this)
                        }
                        2 -> {
                            denom2000 = denonimation.split("|")[i]
                            generateQrFragmentBinding.plus2000.text = resources.getString(R.string.rupee_symbol) +denonimation.split("|")[i]
                            generateQrFragmentBinding.plus2000.visibility = View.VISIBLE
                            generateQrFragmentBinding.plus2000.setOnClickListener(this)
                        }
                        3 -> {
                            denom5000 = denonimation.split("|")[i]
                            generateQrFragmentBinding.plus5000.text = resources.getString(R.string.rupee_symbol) +denonimation.split("|")[i]
                            generateQrFragmentBinding.plus5000.visibility = View.VISIBLE
                            generateQrFragmentBinding.plus5000.setOnClickListener(this)
                        }
                    }
                }
            }

            // The empty-string default is passed straight to the image loader.
            val poweredBy = PreferenceManager.getDefaultSharedPreferences(mContext).getString("UPI_POWERED_BY", "")
            CommonUtility.setGlideImage(mContext, poweredBy, generateQrFragmentBinding.ivPoweredBy, null)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Must run only once, since each call adds another observer; here it is reached only through
     * setUI. The fragment is the lifecycle owner, so updates stop when it is destroyed.
     */
    fun attachObserver() {
        try {
            walletRevampViewModel.upiTransactionInitAPI.observe(this, androidx.lifecycle.Observer {

                // Every non-null result pushes its status to the host binding, which is how the
                // host reflects the request state.
                if (it != null) {
                    (mContext as UpiPosActivity).getUpiPosActivityBinding().resource = it.status
                }

                // A null result means there is no response object at all, and it is shown as a
                // generic error dialog.
                if (it == null) {
                    showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else {
                    if (it.status == Status.ERROR) {
                        (mContext as UpiPosActivity).getUpiPosActivityBinding().resource = it.status
                        CommonUtility.handleError(mContext, it.message)
                    } else if (it.data != null) {
                        val intent = Intent(mContext, WaitUPITransaction::class.java)
                        // The response data is passed as JSON, together with the amount read from
                        // the field at the moment the result arrives.
                        intent.putExtra("result", Gson().toJson(it.data))
                        intent.putExtra("amount", generateQrFragmentBinding.transactionAmt.text.toString())
                        startActivity(intent)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for the casts to UpiPosActivity and for the preference lookups, so it must be set
        // before setUI runs.
        mContext = context
    }


    /**
     * Each branch logs an analytics event first, and a failure while logging is recorded without
     * stopping the action.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.videoWatch -> {
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + " Download QR Youtube dialog", "Clicked", "Download QR Youtube dialog")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                showYoutubeVideos()
            }
            R.id.btnProceed -> {
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + " UPI generate amount", "Clicked", "UPI generate amount")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Checks run in order and stop at the first failure: missing mobile number, then a
                // mobile number not exactly 10 characters long, then a missing amount. For
                // example, a 9-digit number shows the valid-number toast even when the amount is
                // empty. The amount's format and range are not checked here.
                if (generateQrFragmentBinding.edMblNumber.text == null || generateQrFragmentBinding.edMblNumber.text.toString().isEmpty()) {
                    Toast.makeText(mContext, resources.getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show()
                } else if (generateQrFragmentBinding.edMblNumber.text.toString().length != 10) {
                    Toast.makeText(mContext, resources.getString(R.string.enter_valid_mobile_number), Toast.LENGTH_LONG).show()
                } else if (generateQrFragmentBinding.transactionAmt.text == null || generateQrFragmentBinding.transactionAmt.text.toString().isEmpty()) {
                    Toast.makeText(mContext, resources.getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show()
                } else {
                    // The request body adds the auth token, the agent id, the client id and the
                    // two entered values to the common parameters. Preference values that are
                    // missing are sent as empty strings.
                    val jsonObject = CommonUtility.commonParam()
                    jsonObject.addProperty("token", CommonUtility.getAuth())
                    jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""))
                    jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""))
                    jsonObject.addProperty("clientType", "APP")
                    jsonObject.addProperty("userMobileNumber", generateQrFragmentBinding.edMblNumber.text.toString())
                    jsonObject.addProperty("userAmount", generateQrFragmentBinding.transactionAmt.text.toString())

                    // The result arrives through the observer from attachObserver, which must
                    // already be attached for the waiting screen to open.
                    walletRevampViewModel.upiTransactionInitAPI(jsonObject, (mContext as UpiPosActivity).getHeaderMap())
                }
            }
            R.id.plus_500 -> {
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + " UPI amount ${denom500}", "Clicked", "UPI amount ${denom500}")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Replaces any amount already typed with the first preset value.
                generateQrFragmentBinding.transactionAmt.setText(denom500)
            }
            R.id.plus_1000 -> {
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + " UPI amount ${denom1000}", "Clicked", "UPI amount ${denom1000}")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                generateQrFragmentBinding.transactionAmt.setText(denom1000)
            }
            R.id.plus_2000 -> {
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + " UPI amount ${denom2000}", "Clicked", "UPI amount ${denom2000}")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                generateQrFragmentBinding.transactionAmt.setText(denom2000)
            }
            R.id.plus_5000 -> {
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + " UPI amount ${denom5000}", "Clicked", "UPI amount ${denom5000}")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                generateQrFragmentBinding.transactionAmt.setText(denom5000)
            }
        }
    }

    /**
     * The visibility hint is the only trigger for setUI here, so the UI is built the first time
     * the fragment is shown to the user, not when its view is created.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isFragmentVisible) {
            setUI()
        }
    }

    /**
     * Passes the stored video id and contactInfo set to false to the transparent video screen. The
     * button that calls this is visible only when the flag was Y and an id was parsed.
     */
    fun showYoutubeVideos() {
        try {
            val intent = Intent(mContext, TransparentYoutubeActivity::class.java)
            intent.putExtra("youtubeVideoId", youtubeVideoId)
            intent.putExtra("contactInfo", false)
            startActivity(intent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
