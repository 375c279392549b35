/*
 * Shows the milestone progress of one offer. onCreateView inflates the data-bound layout, and
 * onViewCreated then reads the offer from the JSON arguments and fills two stage views and a
 * cashback label. The close icon calls back into the OfferContract passed to the constructor.
 * binding is assigned in onCreateView, so it must exist before onViewCreated and setData run.
 */
package spice.mudra.gmspice.spicemoneyoffers.milestoneachieve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentMilestoneAchieveBinding
import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashBoardOfferEntity
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferContract

class MileStoneAchieveFragment(private val contract: OfferContract) : Fragment() {


    private lateinit var binding: FragmentMilestoneAchieveBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone_achieve, container, false)
        // Makes this fragment the lifecycle owner, so LiveData used in the layout's binding
        // expressions can update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the offer from the "data" argument as JSON. If that argument is absent, fromJson
        // of a null string yields null and binding is skipped.
        val entity: GoodMorningDashBoardOfferEntity? = Gson().fromJson(arguments?.getString("data"), GoodMorningDashBoardOfferEntity::class.java)
        setData(entity)
        binding.imgClose.setOnClickListener {
            contract.closeOfferDetail()
        }

    }

    /**
     * When the entity is null, nothing is bound and every view keeps its layout defaults.
     */
    private fun setData(goodMorningDashBoardOfferEntity: GoodMorningDashBoardOfferEntity?) {

        goodMorningDashBoardOfferEntity?.apply {
            var cashBack = 0
            binding.stag2.setSubTitleVisiblity(View.GONE);
            // A null earnings value becomes 0, and the check below then hides the cashback label.
            cashBack = earnings ?: 0
            if (milestones?.isNotEmpty() == true) {
                // Each milestone overwrites stag2's title, so the last one wins. For milestones A
                // then B, the title is B's display.
                milestones?.forEach {
                    binding.stag2.setTitle(it.display)
                    if (it.achieved) {
                        it.apply {
                            // The comparison ignores case. For an achieved milestone, planChange
                            // hides the subtitle, and any other value shows the reward converted
                            // with toInt.
                            if (!redemptionType.isNullOrEmpty() && redemptionType.equals("planChange", true)) {
                                binding.stag2.setSubTitleVisiblity(View.GONE);
                            } else {
                                binding.stag2.setSubTitleVisiblity(View.VISIBLE);
                                binding.stag2.setSubtitle("Won ₹${it.rewardAmount?.toInt().toString()}")
                            }

                        }
                    }
                }
            }


            // && binds tighter than ||, so the label is hidden when the redemption type is
            // planChange or when cashBack is 0.
            if (!redemptionType.isNullOrEmpty() &&
                redemptionType.equals("planChange", true) || cashBack == 0
            ) {
                binding.txtCashback.visibility = View.GONE
            } else {
                binding.txtCashback.visibility = View.VISIBLE
            }
            // The text is set whether or not the label is visible.
            binding.txtCashback.text = "Won ₹${cashBack.toString()}"

            binding.stag1.setTitle("Scan Certificate")
            binding.stag1.setSubtitle("Started On ${this.startDate}")


        }


    }




}
