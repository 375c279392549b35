package spice.mudra.vip.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.databinding.FragmentLuckyDrawEligibleBinding

/**
 * Shown once on the dashboard after a VIP milestone is completed: the agent is now in the lucky
 * draw. The layout carries the message; tapping it closes the dialog.
 */
class LuckyDrawEligibleDialog : DialogFragment() {

    private var _binding: FragmentLuckyDrawEligibleBinding? = null

    fun newInstance(): LuckyDrawEligibleDialog = LuckyDrawEligibleDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLuckyDrawEligibleBinding.inflate(inflater, container, false)
        _binding = binding
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
