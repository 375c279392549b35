/*
 * Shows repair component charges: the activity inflates its data-bound layout, gets
 * DeviceRepairViewModel, sets up the adapter and toolbar, asks the view model to fetch the
 * charges, and then observes its LiveData. Each emitted Resource sets the binding's status. A
 * success whose rs matches a success code is shared through CreateRepairFragment.mCompWiseCharges
 * and listed with a service-charges row added, while other codes and HTTP errors go to the shared
 * failure handlers.
 */
package spice.mudra.devicerepair

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityComponentWiseChargesBinding

import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.adapter.AdapterComponentWiseAdapter
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes

class ComponentWiseCharges : AppCompatActivity() {
    lateinit var binding : ActivityComponentWiseChargesBinding
    lateinit var mViewModel: DeviceRepairViewModel
    lateinit var mAdapter : AdapterComponentWiseAdapter
    lateinit var headerMap: java.util.HashMap<String, String>


    private fun initView() {
        headerMap = CommonUtility.getCustomHeaderParams(this)
        mAdapter = AdapterComponentWiseAdapter()
        binding.rvCharges.adapter = mAdapter

        val cToolbar = binding.toolbar
        cToolbar.titleText.text = getString(R.string.component_wise_charges)
        cToolbar.backArrow.setOnClickListener { finish() }

        // The fetch starts here, before observers() registers the observer in onCreate.
        mViewModel.fetchComponentWise()

    }

    private fun observers() {
        try {
            // Any exception thrown while registering is logged to Crashlytics and not rethrown.
            mViewModel.liveComponentWCharges.observe(this, compWiseChargesObserver)
           } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private val compWiseChargesObserver: Observer<Resource<ModelComponentWiseCharges>> = Observer { resource ->
        when (resource.status) {
            Status.SUCCESS -> {
                if (resource != null && resource.data != null) {
                    val lNode = resource.data
                    // Either success code is accepted; a null rs fails both checks and falls to
                    // the failure handler, with empty strings for a missing rc or rd.
                    if (lNode?.rs.equals(DmtConstants.RESPONSE_S) || lNode?.rs.equals(DmtConstants.RESPONSE_SU)) {
                        try {
                            MudraApplication.setGoogleEvent(resource.data!!.javaClass.simpleName+" Response Component wise charges", "api","Response Component wise charges")
                        } catch (ex: java.lang.Exception) {
                            Crashlytics.logException(ex)
                        }
                        // The static field keeps the latest successful response for
                        // CreateRepairFragment to read.
                        CreateRepairFragment.mCompWiseCharges = lNode
                        setupList(lNode)
                    }else{
                        failureCaseHandler(this,lNode?.rc ?:"",lNode?.rd ?:"")
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, resource.message)
            }
            else ->{

            }
        }
        // Runs for every emission, including statuses with no branch above, so the layout always
        // reflects the current status.
        binding.setResource(resource.status)
    }

    private fun setupList(lNode: ModelComponentWiseCharges?) {
        val chargesList = lNode?.componentAndChargesModelList

        // The service charges are appended as the last row of the list
        if(lNode!=null && chargesList != null){
            // The row is added to the model's own list, so the same list held in mCompWiseCharges
            // also has it; a null serviceCharges shows as an empty amount.
            chargesList.add(ModelComponentWiseCharges.ComponentAndChargesModel(lNode.serviceCharges ?: "","SERVICE CHARGES"))
        }
        // toMutableList hands the adapter a new list instance, and a null list is passed as null.
        mAdapter.submitList(chargesList?.toMutableList())
    }
 override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_component_wise_charges)
        mViewModel = ViewModelProviders.of(this, DeviceRepairViewModel.Factory(this)).get(DeviceRepairViewModel::class.java)
        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        initView()
        observers()

    }
}
