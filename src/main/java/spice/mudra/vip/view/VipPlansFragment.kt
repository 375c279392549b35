/*
 * Shows the features and plans of one VIP category, picked by the "planCategory" argument from a
 * parcelable category list that is passed in through newInstance. Once the view exists, init
 * creates a vertical feature list and a horizontal plan list, then filters the categories by name
 * and gives the first match to both adapters. When a plan is tapped, it is stored in selectedPlan
 * and planId and passed to the host activity. onAttach requires the host to implement
 * PlanSelectionListener. The host can call resetSelection to move the plan highlight back to
 * position 0.
 */
package spice.mudra.vip.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.FragmentVipPlansBinding
import spice.mudra.vip.model.VipPlans
import spice.mudra.vip.model.VipPlansCategories
import spice.mudra.vip.view.adapter.VipPlanListAdapter
import spice.mudra.vip.view.adapter.VipSppFeaturesAdapter
import spice.mudra.vip.viewmodel.VipPlansViewModel

class VipPlansFragment : Fragment() {
    private var viewBinding: FragmentVipPlansBinding?= null
    private val binding: FragmentVipPlansBinding
        get() {
            // Throws if it is read before onCreateView inflates the layout, or after inflation
            // failed.
            return viewBinding!!
        }

    private var planId: String?= null
    private var vipPlanListAdapter: VipPlanListAdapter?= null
    private var vipSppFeaturesAdapter: VipSppFeaturesAdapter?= null
    /**
     * Scoped to the activity, so it is the same instance that the host and other fragments of that
     * activity get.
     */
    private lateinit var vipPlansViewModel: VipPlansViewModel
    private var categoryWisePlanList: ArrayList<VipPlansCategories>?= null
    var selectedPlan: VipPlans? = null
    var mCallback: PlanSelectionListener? = null
    var planType: Int? = null
    /**
     * Whenever arguments exist, onViewCreated overwrites this default, and a missing key yields an
     * empty string instead of "BASIC".
     */
    private var planCategory: String = "BASIC"

    private fun addPlanListAdapter(){
        // FOR VIP PLANS RECYCLER
        vipPlanListAdapter = VipPlanListAdapter()
        binding.llVipFeaturesValue.layoutManager = LinearLayoutManager(
            binding.llVipFeaturesValue.context, RecyclerView.HORIZONTAL, false)

        binding.llVipFeaturesValue.adapter = vipPlanListAdapter
        // Null items are ignored, so the previous selectedPlan and planId stay in place.
        vipPlanListAdapter?.setCallback { plansItem, _ ->
            if(plansItem != null){
                selectedPlan = plansItem
                planId = plansItem.id
                mCallback?.onSelect(selectedPlan)
            }
        }
    }

    private fun addSppFeaturesAdapter(){
        // FOR SPP FEATURES RECYCLER
        vipSppFeaturesAdapter = VipSppFeaturesAdapter()
        binding.rvSppPlanFeatureList.layoutManager = LinearLayoutManager(
            binding.rvSppPlanFeatureList.context, RecyclerView.VERTICAL, false)
        binding.rvSppPlanFeatureList.adapter = vipSppFeaturesAdapter
    }

    private fun updatePlanDetails(vipPlansCategories: List<VipPlansCategories>) {
        try {
            if (vipPlansCategories.isNotEmpty()) {
                // Only index 0 is used: with categories [BASIC, PRO] and planCategory "PRO", the
                // filter leaves [PRO], so PRO's features go to both adapters and its plans go only
                // to the horizontal list.
                val vipFeatures = vipPlansCategories[0].features // FEATURES
                val vipPlans = vipPlansCategories[0].plans // VIP PLANS
                vipPlanListAdapter?.updateData(vipFeatures, vipPlans)
                vipSppFeaturesAdapter?.updateData(vipFeatures)
            }
        }
        catch (exception: Exception){
            exception.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail with a ClassCastException
        // whose message names the activity.
        mCallback = try {
            activity as PlanSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PlanSelectionListener ")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            planCategory: String,
           categoryWisePlanList: ArrayList<VipPlansCategories>?) =
            VipPlansFragment().apply {
                val args= Bundle()
                args.putString("planCategory", planCategory)
                // A null list is stored as is, and the later update then does nothing.
                args.putParcelableArrayList("categoryWisePlanList",categoryWisePlanList)
                arguments= args
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
             viewBinding= FragmentVipPlansBinding.inflate(inflater, container, false).apply {
                // Lets binding expressions in the layout observe LiveData for as long as the
                // fragment is alive.
                lifecycleOwner= this@VipPlansFragment
            }
        }
        catch (exception: Exception){
            Crashlytics.logException(exception)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vipPlansViewModel = ViewModelProvider(requireActivity())[VipPlansViewModel::class.java]

        arguments?.let {
            planCategory = it.getString("planCategory") ?: ""
            categoryWisePlanList = it.getParcelableArrayList("categoryWisePlanList")
        }
        init()
    }

    fun init(){
        // Both adapters must exist before the update runs, because data is pushed through their
        // nullable fields and would otherwise be skipped.
        addSppFeaturesAdapter()
        addPlanListAdapter()
        updatePlanDetails(planCategory, categoryWisePlanList)
    }

    private fun updatePlanDetails(planCategory: String, categoryWisePlanList: ArrayList<VipPlansCategories>?) {
        categoryWisePlanList?.let {
            // The name comparison is exact and case-sensitive; when nothing matches, the list is
            // empty and neither adapter is updated.
            val vipPlansCategories= it.filter { cat -> cat.name == planCategory}.toList()
            updatePlanDetails(vipPlansCategories)
        }
    }

    fun resetSelection(){
        // If the highlight was at 3, viewPos becomes 0 and item 3 is rebound so its highlight is
        // redrawn; selectedPlan and planId keep their values.
        val selectedPos = vipPlanListAdapter?.viewPos
        vipPlanListAdapter?.viewPos = 0
        if (selectedPos != null && selectedPos >= 0)
            vipPlanListAdapter?.notifyItemChanged(selectedPos)
    }

    interface PlanSelectionListener {
        /**
         * This fragment calls it only with a non-null plan, because the adapter callback filters
         * out nulls first.
         */
        fun onSelect(vipPlan: VipPlans?)
    }
}
