/*
 * Hosts fragment_new_leads_details: onViewCreated binds the view, sets the lifecycle owner and
 * calls initViews, which is empty.
 */
package spice.mudra.aob_for_distributor.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentNewLeadsDetailsBinding

class FragmentNewLeadsDetail : Fragment(R.layout.fragment_new_leads_details) {

    lateinit var binding: FragmentNewLeadsDetailsBinding
    private var param1: String? = null
    private var param2: String? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            FragmentNewLeadsDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists only after the view is created, so it must not be touched earlier.
        binding = FragmentNewLeadsDetailsBinding.bind(view)
        binding.setLifecycleOwner(this)
        initViews()
    }

    private fun initViews() {

    }
}
