/*
 * Shows the steps for setting a RuPay card PIN as a vertical list, and lets the user leave, open
 * help or share a link from this screen. onCreate inflates the layout through data binding and
 * gets SpicePayViewModel, and only then calls init, because init needs both. init wires the
 * toolbar and the confirm button, builds the steps adapter and feeds it whatever list the view
 * model's observable emits. Each click handler first records an analytics event inside its own try
 * block, so a logging failure goes to Crashlytics without stopping the action that follows.
 */
package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySetRupayCardPinBinding
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.view.adapter.RupayCardStepsAdapter
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel
import spice.mudra.utils.Constants

class SetRupayCardPinActivity : BaseSPActivity() {
    private var binding: ActivitySetRupayCardPinBinding? = null
    private lateinit var spicePayViewModel: SpicePayViewModel
    private lateinit var rupayCardStepsAdapter: RupayCardStepsAdapter
    private var mainStaticData: PayloadDataInternalString? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_rupay_card_pin)
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes and keeps the steps list it already loaded.
        spicePayViewModel = ViewModelProvider(this).get(SpicePayViewModel::class.java)
        init()

    }

    fun init() {
        try {
            MudraApplication.setGoogleEvent(SetRupayCardPinActivity::class.java.simpleName + "SetRupayCardPinActivity Init",
                "Clicked",
                "SetRupayCardPinActivity Init")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // binding was assigned in onCreate before init ran, so this block runs; the safe call only
        // guards the nullable field type.
        binding?.apply {
            toolbar.titleText.text = getString(R.string.set_rupay_card_pin)
            // Inside this block javaClass is the binding's class
            toolbar.backArrow.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "SetRupayCardPinActivity Back",
                        "Clicked",
                        "SetRupayCardPinActivity Back")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                finish()
            }
            toolbar.linearHelp.visibility = View.VISIBLE
            // The TordaZa event and the analytics event each sit in their own try block, so a
            // failure in the first skips neither the second nor goToVideoActivity.
            toolbar.linearHelp.setOnClickListener {
                try {
                    TordaZa.logEvent("SpicePay SetRupayCardPinActivity Help Clicked")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "SetRupayCardPinActivity Link Help",
                        "Clicked",
                        "SetRupayCardPinActivity Link Help")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                goToVideoActivity()
            }
        }
        binding?.txtConfirm?.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "SetRupayCardPinActivity Confirm",
                    "Clicked",
                    "SetRupayCardPinActivity Confirm")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Confirm only closes the screen; nothing is submitted here.
            finish()
        }

        rupayCardStepsAdapter = RupayCardStepsAdapter()
        // The adapter reports a Boolean. Both values log the CallBack event, but only true also
        // logs the share event and opens the share sheet through shareLink.
        rupayCardStepsAdapter.setCallback { applyClicked ->
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "SetRupayCardPinActivity CallBack",
                    "Clicked",
                    "SetRupayCardPinActivity CallBack")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            if (applyClicked) {
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "SetRupayCardPinActivity Share Link",
                        "Clicked",
                        "SetRupayCardPinActivity Share Link")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                shareLink()
            }
        }
        binding?.reyclerCardSteps?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = rupayCardStepsAdapter
        }
        // If getRupayCardPinSteps returns null, no observer is attached and the list stays empty;
        // null emissions are ignored. The observer is bound to this activity's lifecycle, so
        // updates arrive only while it is active and stop when it is destroyed.
        spicePayViewModel.getRupayCardPinSteps()?.observe(this, { termsList ->
            termsList?.let { rupayCardStepsAdapter.submitList(termsList) }
        })
    }

    /**
     * Reads the cached static-data JSON and shows setPINScreen.title as the heading. When the key
     * is missing, the empty-string default skips parsing and mainStaticData keeps its earlier
     * value. A null at any step from payload to title sets the heading text to null. Parse errors
     * are caught and logged.
     */
    fun setStaticData() {
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val result = prefs.getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""

            if (!result.equals("")) {
                mainStaticData = Gson().fromJson(result, PayloadDataInternalString::class.java)
            }

            binding?.txtSetPinHeading?.text = mainStaticData?.payload?.setPINScreen?.title
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the fixed text "Spice Pay Link" as plain text through ACTION_SEND, started directly
     * rather than through a chooser.
     */
    fun shareLink() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Spice Pay Link")
            type = "text/plain"
        }
        startActivity(sendIntent)
    }


}
