package spice.mudra.ekycsdk.ui.bfd.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentFingerSelectBinding

/**
 * Best finger detection: asks how many fingers to scan (1 to 10, 2 by default). Proceed hands
 * the count to the callback with true; close hands back false.
 */
class FingerSelectFragment : DialogFragment() {

    private lateinit var binding: FragmentFingerSelectBinding
    private var callback: ((onSubmit: Boolean, fingerCount: Int) -> Unit)? = null

    fun setCallback(callback: (onSubmit: Boolean, fingerCount: Int) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finger_select, container, false)
        val counts = (1..10).map { it.toString() }
        binding.spinnerFingerCount.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, counts)
        binding.spinnerFingerCount.setSelection(1)
        binding.btnProceedToScan.setOnClickListener {
            val count = (binding.spinnerFingerCount.selectedItem as? String)?.toIntOrNull() ?: 2
            dismiss()
            callback?.invoke(true, count)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            callback?.invoke(false, 0)
        }
        return binding.root
    }

    companion object {
        fun newInstance(): FingerSelectFragment = FingerSelectFragment()
    }
}
