/*
 * Shows a two-tab bank picker and, when a bank is chosen, passes it on and closes the screen.
 * onCreate inflates the binding and calls initViews, which sets up the toolbar and then builds the
 * pager inside a lifecycle-bound coroutine. The binding's mStatus field is shared: both the pager
 * setup and the pick handler set it to LOADING first and to SUCCESS at the end. A pick arriving
 * through onDmtBankClick ends in onBackPressed, which finishes the activity.
 */
package spice.mudra.dmt2_0

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.AepsFavbankActivityBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import spice.mudra.dmt2_0.adapters.DMTViewPagerAdapter
import spice.mudra.dmt2_0.fragments.FragmentDMTAllBanks
import spice.mudra.dmt2_0.fragments.FragmentDMTGraminBanks
import spice.mudra.dmt2_0.interfaces.OnDmtBankClick
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.network.Status

class DMTBankSelectionActivity : AppCompatActivity(),
    OnDmtBankClick<ModelDMTBankList.Payload.BankList?> {

    lateinit var binding: AepsFavbankActivityBinding
    lateinit var adapter: DMTViewPagerAdapter
    /**
     * Holds the running pick coroutine so a later pick can cancel it; null until the first pick.
     */
    private var bankPickJob: Job? = null

    private fun initViews() {
        binding.toolbar.titleText.text = getString(R.string.select_bene_bank)
        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }

        lifecycleScope.launchWhenCreated {
            binding.mStatus = Status.LOADING
            // Suspends 10 ms between setting LOADING and building the pager, so the two status
            // changes do not happen in one uninterrupted step.
            delay(10L)
            val viewPager: ViewPager = binding.viewPager
            setupViewPager(viewPager)
            binding.mStatus = Status.SUCCESS
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        try {
            // Tabs follow the order fragments are added: index 0 is all banks and index 1 is
            // gramin banks.
            adapter = DMTViewPagerAdapter(supportFragmentManager)
            val activeRequestFrag = FragmentDMTAllBanks.newInstance()
            adapter.addFragment(activeRequestFrag, getString(R.string.all_banks))
            val storageRequest = FragmentDMTGraminBanks.newInstance()
            adapter.addFragment(storageRequest, getString(R.string.gramin_banks))
            viewPager.adapter = adapter
            try {
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.viewPager.offscreenPageLimit = 2
                binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.light_white_tab
                    ), ContextCompat.getColor(this, R.color.white)
                )
                // This runs after the white indicator colour above, so this is the colour that
                // stays.
                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EC1C23"))
            } catch (e: Exception) {
                // A styling failure is only logged; the adapter is already attached and the outer
                // block goes on.
                Crashlytics.logException(e)
            }
            // Stops the pager from saving and restoring its own state as part of the activity
            // hierarchy.
            viewPager.setSaveFromParentEnabled(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onBackPressed() {
        try {
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.aeps_favbank_activity)
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onDmtBankClick(data: ModelDMTBankList.Payload.BankList?) {
        // The bank is stored and the screen closed only after a fixed 1000 ms loading state; this
        // scope is tied to the activity lifecycle, and a newer pick replaces an earlier one.
        bankPickJob?.cancel()
        bankPickJob = lifecycleScope.launch {
            binding.mStatus = Status.LOADING
            delay(1000L)
            // Skips the hand-off if the activity began closing during the wait.
            if (isFinishing) return@launch
            binding.mStatus = Status.SUCCESS
            // The picked bank, which may be null, is handed to AddCustomerBeneficiary before the
            // screen closes.
            AddCustomerBeneficiary.setMBankNode(data)
            data.toString()
            onBackPressed()
        }

    }
}
