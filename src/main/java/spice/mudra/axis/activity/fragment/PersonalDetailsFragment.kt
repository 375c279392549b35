/*
 * Shows the personal details step, whose send OTP button only asks the hosting ActivityAxisMain to
 * move on with changePage. No entered details are read or sent here.
 */
package spice.mudra.axis.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import `in`.calnoria.databinding.ActivityAxisPersonalDetailsBinding

import spice.mudra.axis.activity.ActivityAxisMain

class PersonalDetailsFragment : Fragment() {
    companion object {
        val EXTRA_VALUE: String = "TestFragment._EXTRA_VALUE"
        fun newInstance(): PersonalDetailsFragment{
            return PersonalDetailsFragment()
        }
    }
    private var _binding: ActivityAxisPersonalDetailsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityAxisPersonalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // btnSendOtp is nullable in the binding, so the safe call skips the listener when the view
        // is absent; a wrong host type is caught and ignored.
        binding.btnSendOtp?.setOnClickListener {
            try { (activity as ActivityAxisMain).changePage() } catch (e: Exception) { }
        }
    }
}
