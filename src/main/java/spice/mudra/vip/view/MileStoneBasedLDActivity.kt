/*
 * Shows a milestone-based lucky draw screen from data passed in the launching intent: an
 * eligibility-criteria list, a milestones list and a current GTV string. onCreate reads all three
 * extras into fields before calling init. init then binds them to three RecyclerViews: a vertical
 * eligibility list and two horizontal timelines. Both timelines receive the same milestones list,
 * and only the first one is also given the current GTV.
 */
package spice.mudra.vip.view

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.calnoria.databinding.ActivityMileStonebasedLdactivityBinding
import spice.mudra.vip.model.EligibilityCriteria
import spice.mudra.vip.model.Milestones
import spice.mudra.vip.view.adapter.EligibilityCriteriaAdapter
import spice.mudra.vip.view.adapter.MileStoneAdapter
import spice.mudra.vip.view.adapter.MileStoneLuckyDrawAdapter

class MileStoneBasedLDActivity : AppCompatActivity() {

    private var eligibilityCriteria: ArrayList<EligibilityCriteria>? = null
    private var milestones: ArrayList<Milestones>? = null
    private var currentGtv: String? = null

    private var _binding: ActivityMileStonebasedLdactivityBinding? = null
    /**
     * Non-null view of _binding, which is valid only after onCreate assigns it; any earlier access
     * throws.
     */
    private val binding get() = _binding!!



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMileStonebasedLdactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        eligibilityCriteria = if (intent != null) {
            // API 33 and later use the typed overload, and older versions use the untyped one. A
            // missing extra leaves the field null, so the matching adapter is never given a list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    "eligibilityCriteria",
                    EligibilityCriteria::class.java
                )
            } else {
                intent.getParcelableArrayListExtra("eligibilityCriteria")
            }
        } else {
            null
        }

        milestones = if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("milestones", Milestones::class.java)
            } else {
                intent.getParcelableArrayListExtra("milestones")
            }
        } else {
            null
        }


        // This is null when the extra is absent; addMileStoreAdapter later turns that into "0".
        currentGtv = intent.getStringExtra("currentGtv")

        // This must run after the fields above are read, because each adapter is handed its list
        // only once, during setup.
        init()
    }

    fun init() {
        binding.vipToolBar.backArrow.setOnClickListener {
            finish()
        }


        val eligibilityAdapter = EligibilityCriteriaAdapter()
        binding.recEligibilityCr.apply {
            layoutManager = LinearLayoutManager(this@MileStoneBasedLDActivity)
            adapter = eligibilityAdapter
        }

        // With no eligibility extra, the adapter keeps no list and the section renders empty.
        eligibilityCriteria?.let {
            eligibilityAdapter.submitList(it)
        }

        addMileStoreAdapter()

        addMileStoreLuckyDrawAdapter()

    }

    private fun addMileStoreAdapter() {
        val milestoneAdapter = MileStoneAdapter().apply {

            // A missing GTV is passed as "0" rather than null.
            setCurrentGtv(this@MileStoneBasedLDActivity.currentGtv ?: "0")
        }


        binding.rvTimeline.apply {
            // The milestone timeline scrolls horizontally, in non-reversed order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = milestoneAdapter
        }

        milestones?.let {
            milestoneAdapter.submitList(it)
        }
    }

    /**
     * This second timeline is fed the same milestones list as rvTimeline but gets no GTV value.
     */
    private fun addMileStoreLuckyDrawAdapter() {
        val milestoneAdapter = MileStoneLuckyDrawAdapter()

        binding.rvTimelineLuckyDraw.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = milestoneAdapter
        }

        milestones?.let {
            milestoneAdapter.submitList(it)
        }

    }
}
