/*
 * Shows one team member's details and lets the user call, text, or switch that member between
 * active and inactive. onCreate binds the layout, gets the view model, wires the click handlers,
 * attaches two observers, then requests details for the shared associateId. The details observer
 * fills the binding and caches the mobile number, status and id. The toggle button sends
 * DEACTIVATE or ACTIVATE based on the cached status, and its observer flips that status locally.
 * Both observers send failure codes and HTTP errors to shared alert helpers and copy the resource
 * status into the binding.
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
import `in`.calnoria.databinding.ActivityTeamMemberDetailAfdScreenBinding
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.fragments.FragmentDashEmployees
import spice.mudra.aob_for_distributor.models.ModelAobEmployeeDetails
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert

class TeamMemberDetailAfdScreen : AppCompatActivity() {
    lateinit var binding : ActivityTeamMemberDetailAfdScreenBinding
    lateinit var mViewModel:AOBEmployeeViewModel
    private var employeeStatus:String = ""
    private var empMobNumber:String = ""
    companion object{
        /**
         * Static, so the value outlives this activity; callingApi reads it in onCreate, so it must
         * already hold the member's id when the screen starts, and setupData replaces it with the
         * id from the response.
         */
        var associateId:String = ""
    }
    private val empDetailsObserver =  Observer<Resource<ModelAobEmployeeDetails>> {
        when(it.status){
           Status.SUCCESS ->{
               it.data?.let {

                   // The rs values are matched ignoring case: either success value loads the
                   // payload, either failure value passes rc and rd to failureCaseHandler, and
                   // anything else shows the generic alert; a SUCCESS with null data does nothing.
                   if(it.rs.equals(AOB_S,true) || it.rs.equals(AOB_SU,true)){
                       setupData(it.payLoad)
                   } else if(it.rs.equals(AOB_F,true) || it.rs.equals(AOB_FL,true)){
                       failureCaseHandler(this, it.rc, it.rd)

                   } else {
                       somethingWrongAlert(this)

                   }

               }
           }
           Status.ERROR ->{
               handleHttpCodes(this, it.message)
           }

            else -> {}
       }
        // Runs for every emission, not only success or error, so the layout can react to the
        // current status; a null status shows the generic alert and clears the binding value.
        binding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }
    }
    private val empActiveDeactive =  Observer<Resource<ModelEmpActivation>> {
        when(it.status){
            Status.SUCCESS ->{
                it.data?.let {

                    if(it.rs.equals(AOB_S,true) || it.rs.equals(AOB_SU,true)){
                        // The new status is derived locally rather than read from the response: a
                        // cached "ACTIVE" becomes "DEACTIVE" and the button then reads activate,
                        // while any other cached value becomes "ACTIVE".
                        employeeStatus = if(employeeStatus.equals(AOB_ACTIVE,true)){
                            AOB_DEACTIVE
                        } else {
                            AOB_ACTIVE

                        }
                        // Written to a static field on FragmentDashEmployees after each successful
                        // toggle.
                        FragmentDashEmployees.empStatusChanged = employeeStatus
                        binding.tvdeactivate.text = getString(if(employeeStatus.equals(AOB_ACTIVE,true)){
                            R.string.deactivate
                        } else {
                            R.string.activate

                        })

                    } else if(it.rs.equals(AOB_F,true) || it.rs.equals(AOB_FL,true)){
                        failureCaseHandler(this, it.rc, it.rd)

                    } else {
                        somethingWrongAlert(this)

                    }

                }
            }
            Status.ERROR ->{
                handleHttpCodes(this, it.message)
            }

            else -> {}
        }
        binding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }
    }
    private fun callingApi(){
        mViewModel.apiEmployeeDetails(associateId)
    }
    private fun initViews(){
        binding.ivCall.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                // empMobNumber stays empty until setupData runs; an exception from startActivity,
                // such as no app handling the intent, is logged instead of crashing.
                intent.data = Uri.parse("tel:$empMobNumber")
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        binding.ivMsg.setOnClickListener {
            try {
                val smsIntent = Intent(Intent.ACTION_SENDTO)
                // Uri.encode escapes the number before it goes into the smsto URI.
                smsIntent.data = Uri.parse("smsto:" + Uri.encode(empMobNumber))
                startActivity(smsIntent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        binding.ivback.setOnClickListener {
            finish()
        }
        binding.tvdeactivate.setOnClickListener {
            // Any status other than ACTIVE, including the empty value before details load, sends
            // ACTIVATE.
            if(employeeStatus.equals(AOB_ACTIVE,true)){
                mViewModel.apiEmployeeActivationDeactivation(associateId,"DEACTIVATE")
            } else {
                mViewModel.apiEmployeeActivationDeactivation(associateId,"ACTIVATE")
            }

        }


    }
    private fun observers(){
        try {
            mViewModel.liveEmpDetails.observe(this,empDetailsObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.liveEmpActivationDeactivation.observe(this,empActiveDeactive)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * A null payload leaves the cached values untouched; a null status becomes an empty string and
     * the button shows activate.
     */
    private fun setupData(dataNode: ModelAobEmployeeDetails.PayLoad?){
        dataNode?.let {
            binding.dataNode = it
            empMobNumber = it.mob ?: ""
            employeeStatus = it.status ?: ""
            associateId = it.asscId ?: ""
            binding.tvdeactivate.text = getString(if(it.status.equals(AOB_ACTIVE,true)){
                R.string.deactivate
            } else {
                R.string.activate

            })

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_team_member_detail_afd_screen)
        mViewModel = ViewModelProviders.of(this,AOBEmployeeViewModel.Factory(this)).get(AOBEmployeeViewModel::class.java)
        binding.lifecycleOwner = this@TeamMemberDetailAfdScreen
        initViews()
        // Observers are attached before the request is issued.
        observers()
        callingApi()

    }
}
