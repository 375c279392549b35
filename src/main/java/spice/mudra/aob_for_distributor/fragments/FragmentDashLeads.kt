/*
 * Shows the lead lists in a tabbed ViewPager and decides, each time the fragment starts, which tab
 * to reload and switch to. It makes that choice from static flags on FragmentNewLeads and
 * FragmentPendingVerifications. onViewCreated binds the layout and creates the adapter, then a
 * coroutine sets LOADING, suspends briefly, fills the pager through setupViewPager and sets
 * SUCCESS. For AOB employees setupViewPager adds two tabs (pending verifications, submitted); for
 * everyone else it adds three, with new leads first. Every tab index used in onStart therefore
 * shifts by one between the two cases. Selecting a page also reloads that page when its flag is
 * set.
 */
package spice.mudra.aob_for_distributor.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDashLeadsBinding

import kotlinx.coroutines.delay

import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.devicerepair.adapter.ViewPagerCustomAdapter
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * A simple [Fragment] subclass.
 * Use the [FragmentDashLeads.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentDashLeads : Fragment(R.layout.fragment_dash_leads) {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * This stays null until onViewCreated and has no pages until the coroutine runs
     * setupViewPager, so onStart can see a count of zero.
     */
    private var adapter: ViewPagerCustomAdapter? = null
    lateinit var binding: FragmentDashLeadsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; when they are absent, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Checks the flags in priority order (new-lead refresh, new-lead approved, pending refresh,
     * submitted for approval) and acts only on the first one that is set. Each flag is cleared
     * only after the matching page's callingApi returns without throwing.
     */
    override fun onStart() {
        super.onStart()
        try {
            CommonUtility.hideKeyboard(activity)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        var fragment: Fragment?
        if (FragmentNewLeads.refresh == true) {
            if (FragmentNewLeads.refresh == true) {
                // Returns early while the pager is still empty; the flag stays set, so a later
                // start retries.
                if ((adapter?.count ?: 0) <= 0) return
                // Index 0 is FragmentNewLeads only for non-employees. For employees it holds
                // pending verifications, so the type check fails and the flag stays set.
                fragment = adapter?.getItem(0)
                if (fragment is FragmentNewLeads) {
                    try {
                        fragment.callingApi("")
                        FragmentNewLeads.refresh = false
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }

        } else if (FragmentNewLeads.isNewLeadApproved == true) {
            if ((adapter?.count ?: 0) <= 0) return
            // Tab 1 is pending verifications for non-employees.
            binding.viewPager.currentItem = 1
            fragment = adapter?.getItem(1)
            if (fragment is FragmentPendingVerifications) {
                try {
                    fragment.callingApi()
                    FragmentNewLeads.isNewLeadApproved = false
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        } else {
            if (FragmentPendingVerifications.refreshfornewLead == true) {
                if ((adapter?.count ?: 0) <= 0) return
                // Employees have no new-leads tab, so pending verifications sits at index 0 for
                // them and at index 1 otherwise.
                fragment = if (isAOBEmployee()) {
                    adapter?.getItem(0)
                } else {
                    adapter?.getItem(1)
                }
                if (fragment is FragmentPendingVerifications) {
                    try {
                        fragment.callingApi()
                        FragmentPendingVerifications.refreshfornewLead = false
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }

            } else if (FragmentPendingVerifications.isSubmittedForApproval == true) {
                if ((adapter?.count ?: 0) <= 0) return
                // The submitted tab is always last: index 1 of two for employees, index 2 of three
                // otherwise.
                binding.viewPager.currentItem = if (isAOBEmployee()) {
                    1
                } else {
                    2
                }
                fragment = if (isAOBEmployee()) {
                    adapter?.getItem(1)
                } else {
                    adapter?.getItem(2)
                }
                if (fragment is FragmentSubmittingForApproval) {
                    fragment.callingApi()
                    FragmentPendingVerifications.isSubmittedForApproval = false
                    // Raising refreshfornewLead after a submission makes pending verifications
                    // reload when it is next selected or on a later start.
                    FragmentPendingVerifications.refreshfornewLead=true
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashLeadsBinding.bind(view)
        // Using childFragmentManager ties the page fragments to this fragment's lifecycle.
        adapter = ViewPagerCustomAdapter(childFragmentManager)
        // Status goes from LOADING to SUCCESS around a 10 ms suspension, and the binding can show
        // the loading state during that time.
        lifecycleScope.launchWhenCreated {
            binding.resource =  Status.LOADING
            delay(10)
            setupViewPager(binding.viewPager)
            binding.resource =  Status.SUCCESS

        }

    }

    private fun setupViewPager(viewPager: ViewPager) {
        try {
            // Employees get fixed tabs and an offscreen limit of 1, which keeps both pages alive.
            // Others get scrollable tabs and a limit of 2, which keeps all three pages alive.
            if (isAOBEmployee()) {
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                binding.viewPager.offscreenPageLimit=1
            } else {
                // The spaces pad the first tab's title on both sides.
                var string = "  " + getString(R.string.new_leads) + "  "
                adapter?.addFragment(FragmentNewLeads.newInstance(), string)
                binding.viewPager.offscreenPageLimit=2
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }



            adapter?.addFragment(FragmentPendingVerifications.newInstance(),getString(R.string.pending_veri))

            adapter?.addFragment(FragmentSubmittingForApproval.newInstance(), getString(R.string.sub_by_partner))

            viewPager.adapter = adapter

            try {

                // setupWithViewPager builds the tabs from the adapter's page titles, so it must
                // run after viewPager.adapter is assigned.
                binding.tabLayout.setupWithViewPager(binding.viewPager)


                binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(this.requireContext(), R.color.grey_text_color),
                    ContextCompat.getColor(this.requireContext(), R.color.blue_background_light)
                )
                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EC1C23"))
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            // This stops the pager's state from being saved and restored through its parent's view
            // hierarchy.
            viewPager.isSaveFromParentEnabled = false

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Reloads the newly selected page when its flag is set. Unlike onStart, it leaves
                // the flags set, and a new-leads page with both flags set calls callingApi twice.
                override fun onPageSelected(position: Int) {
                    try {
                        var i=binding.viewPager.currentItem
                        val fragment: Fragment ? = adapter?.getItem(i)
                        if (fragment is FragmentNewLeads) {

                            if (FragmentNewLeads.isNewLeadApproved == true) {
                                fragment.callingApi("")
                            }
                            if (FragmentNewLeads.refresh == true) {
                                fragment.callingApi("")
                            }
                        }
                        if (fragment is FragmentPendingVerifications) {

                            if (FragmentPendingVerifications.refreshfornewLead == true) {
                                fragment.callingApi()

                            }
                        }
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FragmentDashLeads.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            FragmentDashLeads().apply {
                // Keeping the params in the arguments Bundle lets them survive fragment
                // recreation; onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
