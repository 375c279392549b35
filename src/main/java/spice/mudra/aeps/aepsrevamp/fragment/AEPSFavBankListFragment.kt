/*
 * Shows the host activity's popular banks as a list the user can pick from. onCreateView builds
 * the binding and an AepsFavBankAdapter over aepsBanksList. addItemsToList later refills that list
 * and switches between the list and a no-favourites message. Banks are loaded once, the first time
 * the fragment becomes visible, or whenever setBanksFav is called; both read
 * categoriesBankListPopular from the host. A tap on a bank comes back through
 * onBankSelectedListener and is forwarded to the host's triggerBankoutageApi, so the host must be
 * an AEPSBankSelectionActivity.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.AepsFavBankFragBinding

import spice.mudra.EKYCModule.BankList
import spice.mudra.aeps.adapters.AepsFavBankAdapter
import spice.mudra.aeps.aepsrevamp.activity.AEPSBankSelectionActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility

class AEPSFavBankListFragment : Fragment(), AepsFavBankAdapter.OnBankSelectedInterface {
    
    /**
     * Backing list handed to the adapter when it is created; addItemsToList replaces its contents.
     */
    var aepsBanksList = ArrayList<BankList>()
    /**
     * Nothing in this class adds to this list; it is passed to the adapter as it is.
     */
    var aepsEmptyList = ArrayList<BankList>()
    lateinit var aepsFavBankAdapter: AepsFavBankAdapter
    lateinit var aepsFavBankFragBinding: AepsFavBankFragBinding
    /**
     * Set on the first visible hint and never reset, so setUserVisibleHint loads banks at most
     * once per instance.
     */
    var isFragmentVisible = false

    companion object {

        fun getInstance(): Fragment {
            return AEPSFavBankListFragment()
        }
    }

    /**
     * onCreateView must have run first, because the adapter and binding are lateinit; an earlier
     * call throws and is only logged. An empty list shows tvNoFavBank and hides the list and its
     * heading.
     */
    fun addItemsToList(banks: ArrayList<BankList>) {
        try {
            if (banks.size > 0) {
                aepsBanksList.clear()
                aepsBanksList.addAll(banks)
                aepsFavBankAdapter.addItemsToList(aepsBanksList)
                aepsFavBankFragBinding.tvNoFavBank.visibility = View.GONE
                aepsFavBankFragBinding.relFavBanks.visibility = View.VISIBLE
                aepsFavBankFragBinding.tvFavbank.visibility = View.VISIBLE
            } else {
                aepsFavBankFragBinding.tvNoFavBank.visibility = View.VISIBLE
                aepsFavBankFragBinding.relFavBanks.visibility = View.GONE
                aepsFavBankFragBinding.tvFavbank.visibility = View.GONE
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    var mContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Each step has its own try, so a failed keyboard hide or analytics call still lets the
     * selection reach the host activity.
     */
    override fun onBankSelectedListener(aepsBankSelected: BankList, isBankSelected: Boolean) {
        try {
            CommonUtility.hideKeyboard(requireActivity())
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setGoogleEvent("AEPS Fav banks selected", "Clicked", "AEPS Fav banks selected")
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
        try {
            (mContext as AEPSBankSelectionActivity).triggerBankoutageApi(aepsBankSelected, isBankSelected);
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        aepsFavBankFragBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.aeps_fav_bank_frag,
            container,
            false
        )

        // If mContext is null, the !! throws here and the adapter stays uninitialized, so later
        // addItemsToList calls fail into their catch.
        try {
            aepsFavBankFragBinding.relFavBanks.layoutManager = LinearLayoutManager(mContext)
            aepsFavBankAdapter =
                AepsFavBankAdapter(mContext!!, aepsBanksList, aepsEmptyList, false, true, this)
            aepsFavBankFragBinding.relFavBanks.adapter = aepsFavBankAdapter
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        return aepsFavBankFragBinding.root
    }

    fun setBanksFav() {
        try {
            val popularBanks = (mContext as AEPSBankSelectionActivity).categoriesBankListPopular
            if (popularBanks != null)
                addItemsToList(popularBanks)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // This cast is outside any try, so the fragment must already be attached to an
        // AEPSBankSelectionActivity when it first becomes visible.
        if (isVisibleToUser) {
            if (!isFragmentVisible) {
                isFragmentVisible = true
                val popularBanks = (mContext as AEPSBankSelectionActivity).categoriesBankListPopular
                if (popularBanks != null)
                    addItemsToList(popularBanks)
            }
        }
    }


}
