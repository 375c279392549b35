/*
 * Shows a dialog that records whether the agent is interested, and hands the server's answer back
 * to the caller. Each button builds a request from the shared common params, the auth token and
 * stored agent and client ids, and sends it through AxisMainViewModel. The observer attached in
 * onViewCreated handles the view model's response. It dismisses the dialog and passes the outcome
 * and the response description to the callback set by setCallback. If no callback is set, the
 * default one does nothing.
 */
package spice.mudra.axis.activity.fragment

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

import `in`.calnoria.databinding.CasaInterestDialogBinding

import spice.mudra.axis.model.check_status.UserFeedBackResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.defPref

class CasaInterestDialog : DialogFragment() {
    private var _binding: CasaInterestDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mModel: AxisMainViewModel? = null
    /**
     * Starts as a no-op, so a response that arrives before setCallback runs is dropped silently
     * instead of failing.
     */
    private var isConfirm: (Boolean, String) -> Unit = { _, _ -> }

    fun newInstance(): CasaInterestDialog {
        return CasaInterestDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CasaInterestDialogBinding.inflate(inflater, container, false)
        // Back presses and outside taps cannot close the dialog, so it stays open until the
        // observer dismisses it after a response.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background
        // leaves only the inflated layout visible at full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this dialog, so the view model and its pending request live only as long as
        // this fragment.
        mModel = ViewModelProvider(this).get(AxisMainViewModel::class.java)
        // The observer is registered before the buttons are wired, so any response to a click
        // already has a handler.
        attachObserver()

        binding.btnInterested.setOnClickListener { saveUserFeedback("Y") }
        binding.btnNotInterested.setOnClickListener { saveUserFeedback("N") }
    }

    private fun saveUserFeedback(isInterested: String) {
        try {
            // If building or sending the request throws, the exception is only logged, and the
            // dialog stays open with nothing sent.
            val headersMap = CommonUtility.getCustomHeaderParams(requireContext())
            val params = CommonUtility.commonParam()
            params.addProperty("token", CommonUtility.getAuth())
            // A missing preference is sent as an empty string rather than omitted.
            params.addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            params.addProperty("clientId", defPref().getString("client_id", ""))
            params.addProperty("clientType", "APP")
            params.addProperty("isInterested", isInterested)
            mModel?.saveUserFeedback(headersMap, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setCallback(isConfirm: (Boolean, String) -> Unit) {
        this.isConfirm = isConfirm
    }

    private val getUserFeedBackResponse = Observer<Resource<UserFeedBackResponse>> {
        // Binding is taken before handling; the status is written back once the response is processed
        val viewBinding = binding
        when (it.status) {
            Status.ERROR -> handleHttpCodes(it.message)
            Status.SUCCESS -> if ((it.data as UserFeedBackResponse?) != null) {
                val response = it.data as? UserFeedBackResponse
                val responseStatus = response?.responseStatus
                // Both success codes are treated alike; any other status, including null, takes
                // the failure branch.
                if (responseStatus == DmtConstants.RESPONSE_S || responseStatus == DmtConstants.RESPONSE_SU) {
                    try {
                        dismiss()
                        // The callback fires only when responseDesc is non-null; otherwise the
                        // dialog closes without notifying the caller.
                        response!!.responseDesc?.let { it1 -> isConfirm(true, it1) }
                    } catch (e: Exception) {
                        dismiss()
                        response!!.responseDesc?.let { it1 -> isConfirm(false, it1) }
                        Crashlytics.logException(e)
                    }
                } else {
                    dismiss()
                    response?.responseDesc?.let { it1 -> isConfirm(false, it1) }
                    // Null code or description are passed on as empty strings.
                    failureCaseHandler(response?.responseCode ?: "", response?.responseDesc ?: "")
                }
            }
            else -> {}
        }
        // Every emission, whatever its status, is pushed into the layout's resource variable.
        viewBinding.resource = it.status
    }

    fun attachObserver() {
        try {
            // Tied to viewLifecycleOwner, so observation stops at onDestroyView, before the
            // binding is cleared; this must run after the view exists.
            mModel?.saveUserFeedback?.observe(viewLifecycleOwner, getUserFeedBackResponse)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
