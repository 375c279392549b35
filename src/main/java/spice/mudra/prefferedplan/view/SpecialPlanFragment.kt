package spice.mudra.prefferedplan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.FragmentSpecialPlanBinding
import spice.mudra.prefferedplan.model.SpecialPlanPayload
import spice.mudra.prefferedplan.view.adapter.SpecialPlansAdapter

/**
 * The slabs of a special plan (transaction slab and commission), in a bottom sheet the cross
 * closes.
 */
class SpecialPlanFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentSpecialPlanBinding? = null
    private val binding get() = _binding!!

    fun newInstance(payload: ArrayList<SpecialPlanPayload>): SpecialPlanFragment {
        val fragment = SpecialPlanFragment()
        val args = Bundle()
        args.putParcelableArrayList("specialPlans", payload)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpecialPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            @Suppress("DEPRECATION")
            val plans = arguments?.getParcelableArrayList<SpecialPlanPayload>("specialPlans") ?: ArrayList()
            binding.recyclerSpecialPlan.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerSpecialPlan.adapter = SpecialPlansAdapter(plans)
            binding.cross.setOnClickListener { dismiss() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
