/*
 * Shows the DMT bank picker. It reads a bank list stored as JSON in private preferences, shows
 * every bank in a RecyclerView through DMTAllBanksAdapter, and fills up to four fixed popular-bank
 * slots. Tapping a slot passes that bank to the host DMTBankSelectionActivity. Text typed in the
 * search box drives the adapter's filter and hides the popular section while a query is present.
 * onViewCreated must bind the view before initViews runs, because setupBanks and listeners both
 * read binding.
 */
package spice.mudra.dmt2_0.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDmtAllBanksBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import spice.mudra.bindingadapters.remoteBankImageUrl
import spice.mudra.dmt2_0.DMTBankSelectionActivity
import spice.mudra.dmt2_0.adapters.DMTAllBanksAdapter
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList.Payload.BankList
import spice.mudra.network.Status
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appString
import spice.mudra.utils.hideKeyboard

class FragmentDMTAllBanks : Fragment(R.layout.fragment_dmt_all_banks)  {

    companion object {
        @JvmStatic
        fun newInstance() = FragmentDMTAllBanks()
    }

    lateinit var binding:FragmentDmtAllBanksBinding
    /**
     * Parsed on first access and then cached for the fragment's lifetime. It stays null when prefs
     * is null or the PREF_BANK_DATA_MODEL key is absent. Gson also returns null for a null JSON
     * string.
     */
    private val allBankList by lazy {
        PrivatePrefInstance.prefs.let { pref ->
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
        }
    }
    lateinit var mAdapterOtherBanks: DMTAllBanksAdapter

    private fun initViews() {
        setupBanks()
        listeners()

    }

    private fun setAllBanks() {
        var bankList: ArrayList<BankList?>? = null
        allBankList?.let {
            bankList = it.payload?.bList?.let { l -> ArrayList<BankList?>(l) }
        }
    }

    /**
     * The adapter gets the full bList as stored, which may be null. The popular slots are filled
     * from a filtered copy of that same list, so a popular bank also appears in the full list.
     */
    private fun setupBanks() {
        binding.rvBanklist.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        var bankList = allBankList?.payload?.bList
        mAdapterOtherBanks = DMTAllBanksAdapter(bankList, requireActivity())
        binding.rvBanklist.adapter = mAdapterOtherBanks

        // Popular banks are the ones flagged in the bank list; the first four fill the fixed slots
        var remainingBanks  = bankList?.filter { it?.fb.equals(DmtConstants.LETTER_Y, ignoreCase = true) }
        remainingBanks?.let {
                // Only indices 0 to 3 match a branch. For example, with six flagged banks, indices
                // 4 and 5 are skipped. With fewer than four, the unused slots keep their layout
                // defaults and get no click listener.
                for(index in it.indices){
                    val item = it[index]
                    when(index){
                        0->{
                            // The item's lu value is loaded into the slot image, and its bn value
                            // becomes the label. Each slot's click listener captures its own item.
                            remoteBankImageUrl(binding.imgBankOne, item?.lu)
                            binding.txtBanknameOne?.text = item?.bn

                            binding.bankLayoutOne.setOnClickListener {
                                (activity as? DMTBankSelectionActivity)?.onDmtBankClick(item)
                            }
                        }
                        1->{
                            remoteBankImageUrl(binding.imgBankTwo, item?.lu)
                            binding.txtBanknameTwo?.text = item?.bn

                            binding.bankLayoutTwo.setOnClickListener {
                                (activity as? DMTBankSelectionActivity)?.onDmtBankClick(item)
                            }
                        }
                        2->{
                            remoteBankImageUrl(binding.imgBankThree, item?.lu)
                            binding.txtBanknameThree?.text = item?.bn

                            binding.bankLayoutThree.setOnClickListener {
                                (activity as? DMTBankSelectionActivity)?.onDmtBankClick(item)
                            }
                        }
                        3->{
                            remoteBankImageUrl(binding.imgBankFour, item?.lu)
                            binding.txtBanknameFour?.text = item?.bn

                            binding.bankLayoutFour.setOnClickListener {
                                (activity as? DMTBankSelectionActivity)?.onDmtBankClick(item)
                            }
                        }
                    }
                }



        }
        // Runs on the main dispatcher and sets the host's status to LOADING, then to SUCCESS 2000
        // ms later. If the host is not a DMTBankSelectionActivity, both assignments do nothing.
        CoroutineScope(Dispatchers.Main).launch {
            (activity as? DMTBankSelectionActivity)?.binding?.mStatus = Status.LOADING
            delay(2000)
            (activity as? DMTBankSelectionActivity)?.binding?.mStatus = Status.SUCCESS
        }
    }

    /**
     * The callback acts only when TypingListener passes false, and only after setupBanks has
     * created the adapter. That check guards the lateinit field.
     */
    private fun listeners() {
        binding.searchBank.addTextChangedListener(TypingListener {
            if (!it) {
                if(::mAdapterOtherBanks.isInitialized){
                    when {
                        // An empty query restores the popular section and the "other banks" label.
                        // Filtering with "" returns the adapter to its full list.
                        binding.searchBank.text.isNullOrBlank() -> {
                            hideKeyboard()
                            binding.popularBankLayout.visibility = View.VISIBLE
                            binding.txtOtherBanks?.text = appString(R.string.other_banks)
                            mAdapterOtherBanks?.filter?.filter("")
                        }
                        else -> {
                            // A non-blank query filters the adapter by the raw text and hides the
                            // popular slots, so only matching results show.
                            mAdapterOtherBanks.filter.filter(binding.searchBank.text.toString())
                            binding.popularBankLayout.visibility.let {
                                binding.popularBankLayout.visibility = View.GONE }
                            binding.txtOtherBanks?.let { it.text = "Search Results" }
                        }
                    }
                }

            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned here before initViews, because every helper dereferences it.
        binding = FragmentDmtAllBanksBinding.bind(view)
        binding?.let {
            it.lifecycleOwner = this
        }
        initViews()
    }
}
