/*
 * Lists only the Gramin banks. It reads the same JSON bank list from private preferences and keeps
 * the entries whose bct equals BankTypes.G.type. It shows them in a RecyclerView through
 * DMTAllBanksAdapter. When no data is stored or nothing matches, it shows a no-banks message with
 * an image instead. It reuses the aeps_fav_bank_frag layout and replaces that layout's header text
 * with the Gramin title.
 */
package spice.mudra.dmt2_0.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsFavBankFragBinding
import spice.mudra.dmt2_0.adapters.DMTAllBanksAdapter
import spice.mudra.dmt2_0.dmtconstants.BankTypes
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList.Payload.BankList
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appString

class FragmentDMTGraminBanks : Fragment(R.layout.aeps_fav_bank_frag) {

    companion object {
        @JvmStatic
        fun newInstance() = FragmentDMTGraminBanks()
    }

    lateinit var binding: AepsFavBankFragBinding
    lateinit var mAdapterOtherBanks: DMTAllBanksAdapter

    private fun initViews() {
        binding.tvFavbank?.text = getString(R.string.gramin_banks)
        // A vertical LinearLayoutManager lays out the rows and matches the vertical divider added
        // in setupBanks.
        binding.relFavBanks?.layoutManager = LinearLayoutManager(requireContext())
        binding.relFavBanks.setHasFixedSize(true)
        setupBanks()
    }

    private fun setupBanks() {

        var gramin_banks:List<BankList?>? = null
         // The preferences are parsed again on each call, with no caching. The result is null when
         // prefs is null, when the key is missing, or when payload or bList is null.
         var bankList = PrivatePrefInstance.prefs.let { pref ->
            var modelDMTBankList: ModelDMTBankList? = null
            pref?.let {
                if (it.contains(DmtConstants.PREF_BANK_DATA_MODEL)) {
                    val json = it.getString(DmtConstants.PREF_BANK_DATA_MODEL, null)
                    val gson = Gson()
                    modelDMTBankList = gson.fromJson(
                        json,
                        ModelDMTBankList::class.java
                    )
                }
            }
            modelDMTBankList
        }?.payload?.bList

        bankList?.let {
            gramin_banks=it.filter { it?.bct == BankTypes.G.type }.takeIf { list -> list.isNotEmpty() }
        }


        // Only a null list reaches the empty-state branch; a list with no matching banks is
        // set to null above, so it also shows the no-banks message.
        gramin_banks?.let {
            binding.tvNoFavBank.visibility = View.GONE
            binding.relFavBanks.visibility = View.VISIBLE
            // Null entries are dropped before the list goes to the adapter. For example, [A, null,
            // B] becomes [A, B].
            val graminlist = ArrayList<BankList>(it.filterNotNull())
            mAdapterOtherBanks = DMTAllBanksAdapter(graminlist, requireActivity())
            // The decoration is added inside setupBanks, which initViews calls once per
            // onViewCreated.
            binding.relFavBanks.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            binding.relFavBanks.adapter = mAdapterOtherBanks
        } ?: run{
            binding.relFavBanks.visibility = View.GONE
            binding.tvNoFavBank.visibility = View.VISIBLE
            binding.tvNoFavBank.text = appString(R.string.no_banks)
            // The drawable is placed above the message text, since only the top slot is non-zero.
            binding.tvNoFavBank.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.no_fav,0,0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before initViews, because every view access goes through it.
        binding = AepsFavBankFragBinding.bind(view)
        binding.lifecycleOwner = this
        initViews()
    }
}
