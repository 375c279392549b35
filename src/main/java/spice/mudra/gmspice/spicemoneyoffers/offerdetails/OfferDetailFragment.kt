/*
 * Shows the details of one offer, which arrive as a JSON string in the "data" argument and are
 * parsed with Gson into a GoodMorningDashBoardOfferEntity. onCreateView inflates the binding.
 * onViewCreated then wires both close controls to the contract and calls setData, which fills the
 * views. setData reads binding, so it can only run after onCreateView has assigned it.
 */
package spice.mudra.gmspice.spicemoneyoffers.offerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentOfferDetailBinding
import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashBoardOfferEntity
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferContract

/**
 * The close icon and the confirm button both go through contract.closeOfferDetail(), and the
 * fragment does not remove itself.
 */
class OfferDetailFragment(private val contract: OfferContract) : Fragment() {
    private lateinit var binding: FragmentOfferDetailBinding
    /**
     * A null entity returns without touching any view, so the layout keeps its inflated defaults.
     */
    private fun setData(goodMorningDashBoardOfferEntity: GoodMorningDashBoardOfferEntity?) {
        if (goodMorningDashBoardOfferEntity!=null) {
            // Earnings fall back to 0, so a null earnings value shows as "₹0" in txtAmount.
            var totalAmount: Int? =0
            ImageLoader.getInstance().displayImage(goodMorningDashBoardOfferEntity.iconUrl, binding.imgLogo)
            if (goodMorningDashBoardOfferEntity.earnings != null) {
                totalAmount=goodMorningDashBoardOfferEntity.earnings
            }
            if (goodMorningDashBoardOfferEntity.milestones != null) {
                // Every milestone writes to the same stage2 view, so only the last one stays on
                // screen. For example, with two milestones the second one's display and reward are
                // what remain.
                for (goodMorningMileStone in goodMorningDashBoardOfferEntity.milestones) {
                    binding.stage2.setTitle(goodMorningMileStone.display)
                    binding.stage2.setSubTitleVisiblity(View.GONE)
                    // The match ignores case, so "PLANCHANGE" also hides the reward subtitle.
                    if (!goodMorningDashBoardOfferEntity.redemptionType.isNullOrEmpty()
                        && goodMorningDashBoardOfferEntity.redemptionType.equals("planChange", true)
                    ) {
                        binding.stage2.setSubTitleVisiblity(View.GONE)
                    } else {
                        binding.stage2.setSubTitleVisiblity(View.VISIBLE)
                        // A null rewardAmount is concatenated as text, which shows "Won ₹null".
                        binding.stage2.setSubtitle("Won ₹"+goodMorningMileStone.rewardAmount?.toInt())
                    }
                    binding.stage2.setSubTitleTextColor(R.color.black)
                    binding.stage2.setSubTitleBackground(R.drawable.stroke_grey_progress_amount)
                }
            }
            binding.txtAmount.text = "₹" + totalAmount
            binding.txtOfferTittle.text = goodMorningDashBoardOfferEntity.offerHeading
            binding.txtOfferDesc.text = goodMorningDashBoardOfferEntity.description
            binding.txtOfferStatus.text = goodMorningDashBoardOfferEntity.status
            binding.txtTncDetail.text = goodMorningDashBoardOfferEntity.tnc
            binding.txtValid.text = "Valid upto: "+goodMorningDashBoardOfferEntity.expireDate
            binding.stage1.setTitle("Scan Certificate")
            // The stage1 title is fixed text, and only its start date comes from the entity.
            binding.stage1.setSubtitle("Started On "+goodMorningDashBoardOfferEntity.startDate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_offer_detail, container, false
        )
        // Ties data-binding observers in the layout to this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnClickListener {
            contract.closeOfferDetail()
        }
        // If the "data" argument is absent, Gson returns null for the null string, and setData
        // then leaves the screen unfilled.
        val data = arguments?.getString("data")
        val entity: GoodMorningDashBoardOfferEntity? =
            Gson().fromJson(
                data,
                GoodMorningDashBoardOfferEntity::class.java
            )
        setData(entity)
        binding.btnOkGotIt.setOnClickListener {
            contract.closeOfferDetail()
        }
    }
}
