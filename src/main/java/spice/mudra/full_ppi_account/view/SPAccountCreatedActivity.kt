/*
 * Confirmation screen shown after a Full PPI account is created or re-KYC is done. onCreate binds
 * the layout and calls init. init fills the holder name from a serialized WibmoResponse in the
 * "data" extra, takes the account number and application id from private preferences, and shows
 * the current time as the application date. It then retitles the screen for re-KYC and logs an
 * analytics event. Back is ignored, so the home button, which clears back to DashboardActivity, is
 * the only way on.
 */
package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySpaccountCreatedBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.demographicDetails.WibmoResponse
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance

class SPAccountCreatedActivity : AppCompatActivity() {

    var wibmoRes: WibmoResponse? = null
    private var binding: ActivitySpaccountCreatedBinding? = null

    fun init() {
        // The name, account and date fields are filled only when a "data" extra exists; without it
        // they keep their layout text.
        if (intent.getSerializableExtra("data") != null) {
            wibmoRes = intent.getSerializableExtra("data") as WibmoResponse

            binding?.apply {
                accountHolderNameValue?.text = wibmoRes?.data?.aadharDetails?.name ?: ""
            }

            // Null preferences and missing keys both fall back to empty strings.
            val ppiaccno = PrivatePrefInstance.prefs?.getString(Constants.PPI_WALLET_ACCNO, "") ?: ""
            val ppiAppId = PrivatePrefInstance.prefs?.getString(Constants.PPI_WALLET_APPID, "") ?: ""

            binding?.apply {
                accountNumberValue?.text = ppiaccno
                accountTypeValue?.text = "Full PPI Account"
                applicationId?.text = "Application ID: $ppiAppId"

                try {
                    // Locale.ENGLISH keeps month names and AM/PM in English whatever the device
                    // language. The text is the day, short month and year, a bar, then the time in
                    // 12-hour form.
                    val dateFormat = SimpleDateFormat("dd MMM yyyy | hh:mm a",Locale.ENGLISH)
                    val currentDate = dateFormat.format(Date())
                    val mSpannableString = SpannableString(currentDate)
                    binding?.applicationDate?.text =  mSpannableString
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }

        // The title changes only when RE_KYC is present and true.
        if (intent.hasExtra("RE_KYC")&& intent.getBooleanExtra("RE_KYC",false))
        {
            binding?.accountTitle?.text = "Re-KYC Done Successfully"
        }

        try{
            MudraApplication.setGoogleEvent(SPAccountCreatedActivity::class.java.simpleName+"SPAccountCreatedActivity Init", "Clicked", "SPAccountCreatedActivity Init")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        binding?.apply {
            btnBackToHome.setOnClickListener {
                try{
                    // Inside apply, this is the binding, so the event name begins with the binding
                    // class's simple name.
                    MudraApplication.setGoogleEvent(this::class.java.simpleName+"SPAccountCreatedActivity Home", "Clicked", "SPAccountCreatedActivity Home")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                val intent = Intent(this@SPAccountCreatedActivity, DashboardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                this@SPAccountCreatedActivity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spaccount_created)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spaccount_created)
        init()
    }

    /**
     * Left empty so that the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
