/*
 * Shows the screen for keeping an existing nominee. It inflates its layout through data binding
 * and, on submit, hands control to the hosting nominee-details activity, which makes the request.
 * The fragment holds no nominee data and takes no arguments. binding is set in onCreateView,
 * before onViewCreated uses it.
 */
package spice.mudra.axis.fixed_deeposit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAxisNomineeAvailableBinding
import spice.mudra.axis.fixed_deeposit.ActivityAxisFdNomineeDetails

class NomieeDetailsYesFragment : Fragment() {




    companion object {
        val EXTRA_VALUE = "TestFragment._EXTRA_VALUE"

        fun newInstance(): NomieeDetailsYesFragment {
            val f = NomieeDetailsYesFragment()
            return f
        }
    }

    lateinit var binding: FragmentAxisNomineeAvailableBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_axis_nominee_available, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Casting the activity throws if this fragment is hosted by any other activity.
        binding.btnSubmit.setOnClickListener {
            (activity as ActivityAxisFdNomineeDetails).hitDatWithExistingNominee()

        }
    }

}
