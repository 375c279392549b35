package spice.mudra.nsdlinterestcapture.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics

import `in`.calnoria.databinding.DialogInterestNsdlBinding

import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdlinterestcapture.model.NsdlInterestResponse
import spice.mudra.nsdlinterestcapture.viewmodel.NsdlInterestCapViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showToast

/**
 * Dashboard banner for agents eligible for NSDL account opening: the agent says whether he is
 * interested and, if so, how many accounts he expects to open. The answer goes to the server, and
 * the dashboard is told through the callback (true with the server's message on success).
 */
class NsdlCasaInterestDialog : DialogFragment() {
    private var _binding: DialogInterestNsdlBinding? = null
    private val binding get() = _binding!!
    private var mModel: NsdlInterestCapViewModel? = null
    private var isConfirm: (Boolean, String) -> Unit = { _, _ -> }
    private var isInterested = ""
    private var quantity = ""

    fun newInstance(): NsdlCasaInterestDialog {
        return NsdlCasaInterestDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogInterestNsdlBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = ViewModelProvider(this).get(NsdlInterestCapViewModel::class.java)
        attachObserver()

        // The quantity rows show only after "Yes"; "No" hides them again.
        binding.textHowMany.visibility = View.GONE
        binding.textQuanitity.visibility = View.GONE
        binding.textQuanititySecond.visibility = View.GONE
        binding.imageCross.setOnClickListener { dismiss() }
        binding.textYes.setOnClickListener { selectInterest("Y") }
        binding.textNo.setOnClickListener { selectInterest("N") }
        binding.text10.setOnClickListener { selectQuantity("10", it) }
        binding.text25.setOnClickListener { selectQuantity("25", it) }
        binding.text50.setOnClickListener { selectQuantity("50", it) }
        binding.text100.setOnClickListener { selectQuantity("100", it) }
        binding.btnConfirm.setOnClickListener {
            when {
                isInterested.isEmpty() -> showToast("Please select Yes or No")
                isInterested == "Y" && quantity.isEmpty() -> showToast("Please select the number of accounts")
                else -> saveUserFeedback()
            }
        }
    }

    private fun selectInterest(value: String) {
        isInterested = value
        binding.textYes.isSelected = value == "Y"
        binding.textNo.isSelected = value == "N"
        val quantityVisibility = if (value == "Y") View.VISIBLE else View.GONE
        binding.textHowMany.visibility = quantityVisibility
        binding.textQuanitity.visibility = quantityVisibility
        binding.textQuanititySecond.visibility = quantityVisibility
        if (value == "N") quantity = ""
    }

    private fun selectQuantity(value: String, view: View) {
        quantity = value
        listOf(binding.text10, binding.text25, binding.text50, binding.text100).forEach { it.isSelected = it == view }
    }

    private fun saveUserFeedback() {
        try {
            val headersMap = CommonUtility.getCustomHeaderParams(requireContext())
            val params = CommonUtility.commonParam()
            params.addProperty("token", CommonUtility.getAuth())
            params.addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            params.addProperty("clientId", defPref().getString("client_id", ""))
            params.addProperty("clientType", "APP")
            params.addProperty("eligible", "Y")
            params.addProperty("isInterested", isInterested)
            params.addProperty("noOfAccounts", quantity)
            mModel?.saveUserFeedback(headersMap, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setCallback(isConfirm: (Boolean, String) -> Unit) {
        this.isConfirm = isConfirm
    }

    private val saveFeedbackResponse = Observer<Resource<NsdlInterestResponse>> {
        val viewBinding = _binding ?: return@Observer
        when (it.status) {
            Status.ERROR -> handleHttpCodes(it.message)
            Status.SUCCESS -> if ((it.data as NsdlInterestResponse?) != null) {
                val response = it.data as NsdlInterestResponse
                dismiss()
                if (response.responseStatus == "S" || response.responseStatus == "SU") {
                    isConfirm(true, response.displayMsg ?: response.responseDescription ?: "")
                } else {
                    isConfirm(false, response.responseDescription ?: "")
                    failureCaseHandler(response.responseCode ?: "", response.responseDescription ?: "")
                }
            }
            else -> {}
        }
        viewBinding.resource = it.status
    }

    fun attachObserver() {
        try {
            mModel?.saveUserFeedback?.observe(viewLifecycleOwner, saveFeedbackResponse)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
