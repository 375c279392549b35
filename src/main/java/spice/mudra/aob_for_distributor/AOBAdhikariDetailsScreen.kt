/*
 * Shows the details fetched for the id held in the companion's cid_, and lets the user dial or
 * text the number in them. onCreate binds the layout, gets an AOBEmployeeViewModel from its
 * Factory, wires the buttons, subscribes to liveAdhikariDetails and then requests the details. The
 * observer routes each response by status and rs code: success fills the binding's dataNode and
 * empMobNumber, failure codes go to failureCaseHandler, and any other code raises a generic alert.
 * The call and message buttons read empMobNumber only when tapped, so they use the number from the
 * last successful response.
 */
package spice.mudra.aob_for_distributor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAOBAdhikariDetailsScreenBinding
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikariDetails
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert

class AOBAdhikariDetailsScreen : AppCompatActivity() {

    /**
     * Stays empty until a successful response arrives, so a tap before then opens the dialer or
     * SMS screen with no number.
     */
    private var empMobNumber: String = ""
    companion object {
        /**
         * onCreate reads this once as the id to fetch, so the caller must set it before starting
         * the screen; being shared, it keeps its last value.
         */
        var cid_: String = ""
    }
    lateinit var mViewModel : AOBEmployeeViewModel
    lateinit var binding : ActivityAOBAdhikariDetailsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_a_o_b_adhikari_details_screen)
        mViewModel = ViewModelProviders.of(this, AOBEmployeeViewModel.Factory(this)).get(
            AOBEmployeeViewModel::class.java)
        binding.lifecycleOwner = this
        initViews()
        observers()
        mViewModel.apiAdhikariDetails(cid_)
    }

    private fun initViews() = with(binding) {
        ivCall.setOnClickListener {

            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$empMobNumber")
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        ivMsg.setOnClickListener {
            try {
                val sendIntent = Intent(Intent.ACTION_SENDTO)
                // Uri.encode escapes characters such as spaces or a leading plus in the number
                // before it goes into the smsto URI.
                sendIntent.data = Uri.parse("smsto:" + Uri.encode(empMobNumber))
                startActivity(sendIntent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        ivback.setOnClickListener {
            finish()
        }
    }

    private fun observers()  {
        try {
            mViewModel.liveAdhikariDetails.observe(this, adhikariDetailsObserver)
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Created with the activity, before onCreate, so observers() can register it; SUCCESS with
     * null data and statuses other than ERROR and SUCCESS change only binding.resource.
     */
    private val adhikariDetailsObserver = Observer<Resource<ModelAOBMyAdhikariDetails>> {
        when(it.status) {
            Status.ERROR ->
                handleHttpCodes(this, it.message)
            Status.SUCCESS ->
                it.data?.let { data ->
                    data.apply {
                        when {
                            (rs.equals(AOB_S, true) || rs.equals(AOB_SU, true)) -> {
                                setupData(dataNode = data.details)
                            }
                            (rs.equals(AOB_F, true) || rs.equals(AOB_FL, true)) -> {
                                failureCaseHandler(this@AOBAdhikariDetailsScreen, this.rc, this.rd)
                            } else -> somethingWrongAlert(this@AOBAdhikariDetailsScreen)
                        }
                    }
                }
            else -> {}
        }
        binding.resource = if (it.status == null)  {
            somethingWrongAlert(this)
            null
        } else it.status
    }

    private fun setupData(dataNode : spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikariDetails.Details?) = with(binding) {
        dataNode?.let {
            this.dataNode = it
            // A null mno leaves an empty string, never null, for the call and message intents.
            empMobNumber = it.mno?:""
        }
    }
}
