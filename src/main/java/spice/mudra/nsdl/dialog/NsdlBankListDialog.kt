package spice.mudra.nsdl.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.calnoria.databinding.FragmentNsdlBankListDialogBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.axis.adapter.NsdlBankAdapter
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.babnk.NsdlBankResponse
import spice.mudra.nsdl.model.fetchOtp.babnk.NsdlBankResponseItem
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusRequest
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance

/**
 * The banks an Aadhaar can be mapped from (remapping consent): the list comes from the server,
 * the name field filters it, and the picked bank goes to the callback.
 */
class NsdlBankListDialog : DialogFragment(), AddaPollCallBack {

    private var _binding: FragmentNsdlBankListDialogBinding? = null
    private val binding get() = _binding!!
    private var callback: (NsdlBankResponseItem?) -> Unit = {}
    private var all: List<NsdlBankResponseItem> = emptyList()
    private var shown: List<NsdlBankResponseItem> = emptyList()
    private var adapter: NsdlBankAdapter? = null

    fun newInstance(): NsdlBankListDialog = NsdlBankListDialog()

    fun setCallback(callback: (NsdlBankResponseItem?) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNsdlBankListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this).get(NsdlMainViewModel::class.java)
        adapter = NsdlBankAdapter(requireContext(), ArrayList(), this)
        binding.recyclerBank.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBank.adapter = adapter
        binding.imageCross.setOnClickListener { dismiss() }
        binding.edtBankName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = show(s?.toString() ?: "")
        })
        model.getBankDataResponse().observe(viewLifecycleOwner, Observer<Resource<NsdlBankResponse>?> {
            when (it?.status) {
                Status.SUCCESS -> {
                    all = (it.data as NsdlBankResponse?) ?: emptyList()
                    show(binding.edtBankName.text?.toString() ?: "")
                }
                Status.ERROR -> CommonUtility.handleNsdlError(activity, it.message, "NSDL_BANK_LIST_API")
                else -> {}
            }
            binding.mStatus = it?.status
        })
        model.getBankNsdlData(CheckUserStatusRequest(PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: ""))
    }

    private fun show(filter: String) {
        shown = all.filter { filter.isBlank() || (it.key ?: "").contains(filter.trim(), true) }
        adapter?.updateList(shown)
    }

    override fun onAddaPollItemClickListener(position: Int) {
        callback(shown.getOrNull(position))
        dismiss()
    }
}
