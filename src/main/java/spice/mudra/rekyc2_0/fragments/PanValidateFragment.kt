/*
 * Takes a PAN number from the user, checks its format, and moves on to PanDetailsFragment either
 * directly or after a server validation call made through RekycViewModel. The field is prefilled
 * from the dashboard's fetched payload. On confirm, a PAN equal to the stored one, with a stored
 * name, skips the network and opens the details screen with no argument; any other PAN is posted
 * with stageParam 1, and the observer panResp opens the details screen with the returned agent
 * detail on success. The host must be a RekycDashboard, and viewModel must be created before
 * attachObserver runs.
 */
package spice.mudra.rekyc2_0.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPanValidateBinding
import java.util.regex.Pattern
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.rekyc2_0.viewmodel.RekycViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.addFragment
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

class PanValidateFragment : Fragment() {

    private var mContext: Context?=null
    private var panData: ReKYCFetchModel.Payload.PanPoa?=null
    private lateinit var _binding: FragmentPanValidateBinding
    private val binding get() = _binding
    private lateinit var viewModel: RekycViewModel

    companion object {
        @JvmStatic
        fun newInstance(): PanValidateFragment {
            val fragment = PanValidateFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPanValidateBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so each fragment instance gets its own view model; it must
        // exist before attachObserver below.
        viewModel = ViewModelProvider(this).get(RekycViewModel::class.java)
        panData = (mContext as RekycDashboard).getFetchModel()?.payload?.panPoaDetail
        // A null payload makes the chain null, which counts as empty, so the field keeps its
        // layout default.
        if (!panData?.panNumber.isNullOrEmpty()) {
            binding.edPan.setText(if (panData != null) panData!!.panNumber else null)
        }
        binding.ivCloseB.setOnClickListener {
            (mContext as RekycDashboard).onBackPressed()
        }
        attachObserver()
        // Five capitals, four digits, one capital, checked against the whole string by matches();
        // "ABCDE1234F" passes, while "abcde1234f" (lowercase) and "ABCDE1234" (too short) fail.
        val panNumberPattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
        binding.llConfirm.setOnClickListener {
            hideKeyboard()
            // Input of only spaces is empty after trim and gets the "enter a PAN" toast rather
            // than the format toast.
            if (binding.edPan.text?.trim().isNullOrEmpty()) {
                showToast(resources.getString(R.string.pls_enter_valid_pan_no))
            } else if (!panNumberPattern.matcher(binding.edPan.text.toString().trim()).matches())
                showToast(resources.getString(R.string.valid_pan))
            else
                getPanData()
        }
    }

    /**
     * On SUCCESS, "SU" or "S" pushes the details screen into R.id.mainRL with the returned
     * agentDetail, "F" or "FL" passes code and description to failureCaseHandler, and any other
     * status shows a generic alert with the description or empty text. ERROR hands the message to
     * handleHttpCodes, and other states do nothing in the when.
     */
    private val panResp = Observer<Resource<CommonSubmitResponse>> { authDetail ->
        when (authDetail.status) {
            Status.SUCCESS -> {
                // A success carrying no data produces no navigation and no message.
                if (authDetail.data != null) {
                    val response = authDetail.data as? CommonSubmitResponse
                    when (response?.responseStatus) {
                        "SU", "S" -> {
                            try {
                                addFragment((mContext as RekycDashboard),PanDetailsFragment.newInstance((authDetail.data as CommonSubmitResponse).agentDetail),R.id.mainRL)
                            }
                            catch(e:Exception)
                            {
                                Crashlytics.logException(e)
                            }
                        }
                        "F", "FL" -> {failureCaseHandler(response.responseCode,response.responseDesc)}
                        else -> {
                            somethingWrongAlert(message = response?.responseDesc?:"")
                        }
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(authDetail.message)
            }
            else -> {
            }
        }
        // A null status matches no branch of the when above, so this is the only place it gets a
        // visible alert.
        if(authDetail.status == null){
            somethingWrongAlert()
        }
        // Set on every emission, including loading and error, so the layout's binding variable
        // always mirrors the latest state.
        binding.resource = authDetail.status
    }

    private fun attachObserver() {
        try {
            // Observed with the view lifecycle as owner, so the observer is removed with this
            // fragment's view and registered again on the next onViewCreated.
            viewModel.getValidPan()
                .observe(viewLifecycleOwner, panResp)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun getPanData() {
        try {
            // The stored PAN is reused without a new validation call when it matches the entered one
            if (!panData?.panNumber.isNullOrEmpty() && !panData?.panName.isNullOrEmpty() && panData?.panNumber?.trim().toString() == binding.edPan.text?.trim().toString()) {
                // A null argument makes PanDetailsFragment read the dashboard's fetched payload
                // instead of a server response.
                addFragment((mContext as RekycDashboard),PanDetailsFragment.newInstance(null),R.id.mainRL)
            } else{
                hitPanValidationApi()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun hitPanValidationApi() {
        val json = CommonUtility.commonParam()
        json.addProperty("panNumber", binding.edPan.text.toString().trim())
        // The number is sent trimmed, like the value that was checked against the
        // pattern.
        json.addProperty("stageParam", 1)
        // No navigation happens here; moving on is left to panResp reacting to the data from
        // getValidPan.
        viewModel.hitPanValid(json)
    }
}
