/*
 * Implements OfferContract to move between offer screens. Full screens replace one another in the
 * activity's containerParent, and the shared SpiceBottomSheet hosts the how-it-works content. The
 * constants in the companion object are the fragment tags and back-stack names.
 */
package spice.mudra.gmspice.spicemoneyoffers.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import `in`.calnoria.databinding.ActivitySpiceOffersBinding
import spice.mudra.gmspice.spicemoneyoffers.confirmoffer.ConfirmOfferFragment
import spice.mudra.gmspice.spicemoneyoffers.milestoneachieve.MileStoneAchieveFragment
import spice.mudra.gmspice.spicemoneyoffers.offers.HowItWorksFragment
import spice.mudra.gmspice.spicemoneyoffers.offerscan.OfferScanFragment
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferContract
import spice.mudra.gmspice.spicemoneyoffers.utils.SpiceBottomSheet

class Navigation(
    private val spiceBottomSheet: SpiceBottomSheet,
    private val binding: ActivitySpiceOffersBinding,
    private val supportFragmentManager: FragmentManager
) : OfferContract {



    companion object {
        const val OFFER_SCAN = "OFFER_SCAN"
        const val CONFIRM_SCAN = "CONFIRM_SCAN"
        const val MILESTONE_ACHIEVE = "MILESTONE_ACHIEVE"
        const val HOW_IT_WORKS_DIALOGUE = "OFFER_DETAIL"
        const val SPICE_ERROR_DIAOLGE = "ERROR_DIALOGE"
    }




    override fun closeOfferDetail() {
        spiceBottomSheet?.dismiss()
    }

    override fun displayOfferConfirmation(jsonObject: JsonObject) {
        // The pop is queued ahead of the replace transaction, so the current top entry is dropped
        // before the confirmation screen is added. Without it, each switch would add to the stack.
        supportFragmentManager.popBackStack()
        val bundle = Bundle()
        bundle.apply {
            // The scanned JSON is passed as a string under this key for ConfirmOfferFragment to
            // read.
            putString("qrScanSucessData", jsonObject.toString())
        }
        val fragment = ConfirmOfferFragment()
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(binding.containerParent.id, fragment, CONFIRM_SCAN)
            .addToBackStack(CONFIRM_SCAN)
            .commit()


    }

    override fun displayOfferScan() {
        spiceBottomSheet?.dismiss()
        supportFragmentManager.popBackStack()
        supportFragmentManager.beginTransaction()
            .replace(binding.containerParent.id, OfferScanFragment(), CONFIRM_SCAN)
            .addToBackStack(OFFER_SCAN)
            .commit()
    }

    override fun navigateToHowItWorks(data:String?) {
        spiceBottomSheet?.apply {
            // The sheet is dismissed only when it is currently added. It then gets a new
            // HowItWorksFragment that carries data under "response" and is shown again with the
            // OFFER_DETAIL tag.
            if (isAdded) dismiss()
            addFragment(HowItWorksFragment(this@Navigation).apply { arguments = Bundle().apply { putString("response", data) } })
        }
        spiceBottomSheet?.showBottomSheet(
        supportFragmentManager, HOW_IT_WORKS_DIALOGUE
        )

    }

    override fun navigateToMileStoneAchieve() {
        supportFragmentManager.popBackStack()
        // Passing this Navigation as the contract routes the fragment's close icon to
        // closeOfferDetail above. No arguments are set here, so the fragment finds no "data" and
        // binds nothing.
        supportFragmentManager.beginTransaction()
            .replace(binding.containerParent.id, MileStoneAchieveFragment(this), MILESTONE_ACHIEVE)
            .addToBackStack(MILESTONE_ACHIEVE)
            .commit()
    }



}
