/*
 * Shows a static pricing screen: newInstance creates the fragment with no arguments, and
 * onCreateView inflates fragment_pricing.
 */
package spice.mudra.dmt2_0.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import `in`.calnoria.R

class PricingFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            PricingFragment().apply {
            }
    }

    /**
     * The layout is inflated with attachToRoot false, so the fragment manager adds the returned
     * view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pricing, container, false)
    }
}
