/*
 * Shows a bank picker for an AEPS flow hosted by AEPSBankSelectionActivity: up to six popular
 * banks as fixed cards, above a searchable RecyclerView of the other banks. setBanksFromList reads
 * topBankArray and allBanksList from the host activity, fills the cards, and builds an
 * AepsFavBankAdapter whose Filter is kept for the search box. Typing a query sends it to that
 * filter and hides the popular cards; clearing the box shows them again and rebuilds everything. A
 * card tap or star tap goes through onBankSelectedListener, which clears the search and hands the
 * bank to the activity's triggerBankoutageApi. Almost every step is wrapped so that exceptions are
 * logged to Crashlytics instead of propagating.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsAllBankFragmentBinding
import java.util.Locale
import spice.mudra.EKYCModule.BankList
import spice.mudra.aeps.adapters.AepsFavBankAdapter
import spice.mudra.aeps.aepsrevamp.activity.AEPSBankSelectionActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility

class AEPSAllBankListFragment : Fragment(), AepsFavBankAdapter.OnBankSelectedInterface {
    /**
     * Shared Glide options for every card logo: the same drawable covers loading, failure and a
     * null source, images are resized to 200 by 150, and the decoded resource is what gets cached
     * on disk.
     */
    var options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.no_operator_bg)
            .error(R.drawable.no_operator_bg)
            .override(200, 150)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).fallback(R.drawable.no_operator_bg)

    companion object {
        // Passes the chosen module through the fragment's arguments under SERVICE_TYPE, the key
        // onCreateView reads back, so the value is still there if the system recreates the
        // fragment.
        fun getInstance(moduleSelected : String): Fragment {
            val fragment = AEPSAllBankListFragment() as Fragment
            val bundle  = Bundle()
            bundle.putString("SERVICE_TYPE", moduleSelected)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var aepsAllBankFragmentBinding: AepsAllBankFragmentBinding
    /**
     * Created by setBanksFromList and replaced with a new instance each time that method runs.
     */
    var adapter: AepsFavBankAdapter? = null
    /**
     * Read from the SERVICE_TYPE argument in onCreateView; it becomes null if that argument is
     * absent.
     */
    var moduleSelected: String? = ""
    /**
     * Set in onAttach. Every access to the host's bank lists casts it to
     * AEPSBankSelectionActivity, so a host of another type throws a ClassCastException that the
     * surrounding catch logs.
     */
    var mContext: Context? = null
    /**
     * The adapter's Filter, held so the search watcher can reuse it. It stays null until
     * setBanksFromList creates an adapter, so queries typed before that are dropped by the safe
     * call.
     */
    var filter : Filter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        aepsAllBankFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.aeps_all_bank_fragment, container,false)
        try {
            moduleSelected = arguments?.getString("SERVICE_TYPE")
            // The search watcher is attached once per created view; it only filters after
            // setBanksFromList has set filter.
            addTextWatcher()

        }catch (e: java.lang.Exception){
            // Failures reading arguments or attaching the watcher are logged, and the inflated
            // view is still returned.
            Crashlytics.logException(e)
        }

        val view: View = aepsAllBankFragmentBinding.getRoot()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored before onCreateView runs, so inflation and the later casts to the host activity
        // can use it.
        mContext = context
    }

    /**
     * Fills the popular cards from topBankArray, then rebuilds the full-list adapter from
     * allBanksList. It runs again whenever the search box becomes empty, so each call reassigns
     * the click listeners and replaces adapter and filter. This method only makes cards visible
     * and never hides them, so a card shown earlier stays shown.
     */
    fun setBanksFromList() {
        try {
            // Each half needs its host list to be non-null and non-empty. With an empty
            // topBankArray the cards and the popular heading are left untouched, but the full list
            // below is still built.
            if (mContext!=null&&(mContext as AEPSBankSelectionActivity).topBankArray!=null&&!(mContext as AEPSBankSelectionActivity).topBankArray!!.isEmpty()){
                var count = 0
                for(list in (mContext as AEPSBankSelectionActivity).topBankArray!!){
                    // Set on every pass, so the heading appears only when at least one popular
                    // bank exists.
                    aepsAllBankFragmentBinding.tvPopular.setVisibility(View.VISIBLE)
                    // Only the first six entries of topBankArray get a card; count keeps climbing
                    // past 5 but no branch matches, so extra banks get no card here.
                    when (count) {
                        0 -> {
                            CommonUtility.setGlideImage(mContext, list.logo,
                                    aepsAllBankFragmentBinding.imgBankOne, options)
                            aepsAllBankFragmentBinding.txtBanknameOne.setText(list.bankName)
                            // isFav is compared with the string "true"; any other value, null
                            // included, shows the empty star.
                            if (list.isFav == "true") aepsAllBankFragmentBinding.ivFavIcon.setImageResource(R.drawable.star_filled) else aepsAllBankFragmentBinding.ivFavIcon.setImageResource(R.drawable.star_unfilled)

                            // Tapping a card passes true and tapping its star passes false to
                            // onBankSelectedListener. Only this first card also logs an analytics
                            // event first, in its own try so that a failed event still lets the
                            // selection go through.
                            aepsAllBankFragmentBinding.bankLayoutOne.setOnClickListener {
                                try {
                                    MudraApplication.setGoogleEvent("AEPS Make Fav/UnFav Bank","Clicked","AEPS Make Fav/UnFav Bank")
                                }catch (e : Exception){
                                    Crashlytics.logException(e)
                                }
                                // list is the loop variable captured in each iteration, so every
                                // card's listener keeps its own bank.
                                onBankSelectedListener(list, true)
                            }

                            aepsAllBankFragmentBinding.ivFavIcon.setOnClickListener {
                                onBankSelectedListener(list, false)
                            }

                            // Made visible only after its listeners are set, so a card that is
                            // shown can always be tapped.
                            aepsAllBankFragmentBinding.bankLayoutOne.visibility = View.VISIBLE

                        }
                        1 -> {
                            CommonUtility.setGlideImage(mContext, list.logo,
                                    aepsAllBankFragmentBinding.imgBankTwo, options)
                            aepsAllBankFragmentBinding.txtBanknameTwo.setText(list.bankName)
                            if (list.isFav == "true") aepsAllBankFragmentBinding.ivFavIcon2.setImageResource(R.drawable.star_filled) else aepsAllBankFragmentBinding.ivFavIcon2.setImageResource(R.drawable.star_unfilled)
                            aepsAllBankFragmentBinding.bankLayoutTwo.setOnClickListener {
                                onBankSelectedListener(list, true)
                            }

                            aepsAllBankFragmentBinding.ivFavIcon2.setOnClickListener {
                                onBankSelectedListener(list, false)
                            }
                            aepsAllBankFragmentBinding.bankLayoutTwo.visibility = View.VISIBLE
                        }
                        2 -> {
                            CommonUtility.setGlideImage(mContext, list.logo,
                                    aepsAllBankFragmentBinding.imgBankThree, options)
                            aepsAllBankFragmentBinding.txtBanknameThree.setText(list.bankName)
                            if (list.isFav == "true") aepsAllBankFragmentBinding.ivFavIcon3.setImageResource(R.drawable.star_filled) else aepsAllBankFragmentBinding.ivFavIcon3.setImageResource(R.drawable.star_unfilled)
                            aepsAllBankFragmentBinding.bankLayoutThree.setOnClickListener {
                                onBankSelectedListener(list, true)
                            }

                            aepsAllBankFragmentBinding.ivFavIcon3.setOnClickListener {
                                onBankSelectedListener(list, false)
                            }
                            aepsAllBankFragmentBinding.bankLayoutThree.visibility = View.VISIBLE
                        }
                        3 -> {
                            CommonUtility.setGlideImage(mContext, list.logo,
                                    aepsAllBankFragmentBinding.imgBankFour, options)
                            aepsAllBankFragmentBinding.txtBanknameFour.setText(list.bankName)
                            if (list.isFav == "true") aepsAllBankFragmentBinding.ivFavIcon4.setImageResource(R.drawable.star_filled) else aepsAllBankFragmentBinding.ivFavIcon4.setImageResource(R.drawable.star_unfilled)
                            aepsAllBankFragmentBinding.bankLayoutFour.setOnClickListener {
                                onBankSelectedListener(list, true)
                            }
                            aepsAllBankFragmentBinding.ivFavIcon4.setOnClickListener {
                                onBankSelectedListener(list, false)
                            }
                            aepsAllBankFragmentBinding.bankLayoutFour.visibility = View.VISIBLE
                        }
                        4 -> {
                            CommonUtility.setGlideImage(mContext, list.logo,
                                    aepsAllBankFragmentBinding.imgBankFive, options)
                            aepsAllBankFragmentBinding.txtBanknameFive.setText(list.bankName)
                            if (list.isFav == "true") aepsAllBankFragmentBinding.ivFavIcon5.setImageResource(R.drawable.star_filled) else aepsAllBankFragmentBinding.ivFavIcon5.setImageResource(R.drawable.star_unfilled)
                            aepsAllBankFragmentBinding.bankLayoutFive.setOnClickListener {
                                onBankSelectedListener(list, true)
                            }
                            aepsAllBankFragmentBinding.ivFavIcon5.setOnClickListener {
                                onBankSelectedListener(list, false)
                            }
                            aepsAllBankFragmentBinding.bankLayoutFive.visibility = View.VISIBLE
                        }
                        5 -> {
                            CommonUtility.setGlideImage(mContext, list.logo,
                                    aepsAllBankFragmentBinding.imgBankSix, options)
                            aepsAllBankFragmentBinding.txtBanknameSix.setText(list.bankName)
                            if (list.isFav == "true") aepsAllBankFragmentBinding.ivFavIcon6.setImageResource(R.drawable.star_filled) else aepsAllBankFragmentBinding.ivFavIcon6.setImageResource(R.drawable.star_unfilled)
                            aepsAllBankFragmentBinding.bankLayoutSix.setOnClickListener {
                                onBankSelectedListener(list, true)
                            }
                            aepsAllBankFragmentBinding.ivFavIcon6.setOnClickListener {
                                onBankSelectedListener(list, false)
                            }
                            aepsAllBankFragmentBinding.bankLayoutSix.visibility = View.VISIBLE
                        }
                    }
                    count++
                }
            }
                // Built fresh on each call, so repeated calls never pile up duplicate entries.
                val listAll = ArrayList<BankList>()
                if (mContext != null && (mContext as AEPSBankSelectionActivity).allBanksList != null && !(mContext as AEPSBankSelectionActivity).allBanksList!!.isEmpty()) {
                    // Banks not already shown among the popular ones
                    val shownTopBanks = (mContext as AEPSBankSelectionActivity).topBankArray?.take(6)
                    for (bankLists in (mContext as AEPSBankSelectionActivity).allBanksList!!) {
                        // Only the first six of topBankArray filter listAll; banks at index 6 or
                        // beyond get no card and stay in listAll, and duplicates by bankID are skipped.
                        // An empty or null topBankArray leaves listAll with every bank.
                        if(shownTopBanks?.none { it.bankID == bankLists.bankID } ?: true){
                            listAll.add(bankLists)
                        }
                    }
                    // A new layout manager and a new adapter are set on each call. The adapter
                    // receives both the complete list and listAll, plus two flags and this
                    // fragment as its selection callback.
                    aepsAllBankFragmentBinding.bankList.layoutManager = LinearLayoutManager(mContext)
                    adapter = AepsFavBankAdapter(if (mContext != null) mContext!! else requireContext(),
                            (mContext as AEPSBankSelectionActivity).allBanksList!!, listAll, true, false, this@AEPSAllBankListFragment)
                    aepsAllBankFragmentBinding.bankList.adapter = adapter
                    // Kept so that later text changes filter this adapter; the previous filter is
                    // dropped along with the previous adapter.
                    filter = adapter!!.filter

                }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Receives selections from the popular cards through the listeners above, and from the list
     * through the adapter, which gets this fragment as its OnBankSelectedInterface. Clearing the
     * search box fires the watcher with empty text, so the popular layout is restored and
     * setBanksFromList runs again before the host activity hears about the bank.
     */
    override fun onBankSelectedListener(aepsBankSelected: BankList, isBankSelected: Boolean) {
        try {
            aepsAllBankFragmentBinding.searchBank.setText("")
            CommonUtility.hideKeyboard(requireActivity())
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
        // Analytics and the host call sit in separate try blocks, so a failed event still lets the
        // selection reach the activity.
        try {
            try {
                MudraApplication.setGoogleEvent("AEPS All banks selected","Clicked","AEPS All banks selected")
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            // From the popular cards, isBankSelected is true for a card tap and false for a star
            // tap; the flag is passed on unchanged with the bank.
            try {
                (mContext as AEPSBankSelectionActivity).triggerBankoutageApi(aepsBankSelected, isBankSelected)
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Wires the search box so that whether it holds text decides between the popular-card view and
     * the filtered list.
     */
    private fun addTextWatcher(){
        try {
            aepsAllBankFragmentBinding.searchBank.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try { // When no text is entered
                        // Empty text, such as after onBankSelectedListener clears the box,
                        // rebuilds the cards and a new unfiltered adapter through
                        // setBanksFromList.
                        if (s == null || s.length == 0) {
                            aepsAllBankFragmentBinding?.let {fragmentBind ->
                                fragmentBind.popularBankLayout.visibility = View.VISIBLE
                                fragmentBind.tvPopular.visibility = View.VISIBLE
                                setBanksFromList()
                            }

                        } else {
                            // The query is read from the field rather than from s, then trimmed
                            // and lowercased with the default locale; for example, "  Abc "
                            // becomes "abc". The matching itself is done by the adapter's Filter.
                            val query = aepsAllBankFragmentBinding.searchBank.getText().toString().trim().lowercase(Locale.getDefault())
                            filter?.filter(query)
                            aepsAllBankFragmentBinding?.let {fragmentBind ->
                                fragmentBind.popularBankLayout.visibility = View.GONE
                                fragmentBind.tvPopular.visibility = View.GONE
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows or hides each of the six cards by whether its bank name contains the query, ignoring
     * case; a card whose text is null is hidden. For example, the query "ban" keeps a card named
     * "City Bank" visible. The popular heading is hidden only in the sixth card's hide branches.
     */
    private fun setViewVisibility( query: String)
    {
        try {
            aepsAllBankFragmentBinding?.let {
                if (it.txtBanknameOne.text != null) {
                    if (it.txtBanknameOne.text.contains(query, true)) {
                        it.bankLayoutOne.visibility = View.VISIBLE
                    } else {
                        it.bankLayoutOne.visibility = View.GONE
                    }
                } else {
                    it.bankLayoutOne.visibility = View.GONE
                }
                if (it.txtBanknameTwo.text != null) {
                    if (it.txtBanknameTwo.text.contains(query, true)) {
                        it.bankLayoutTwo.visibility = View.VISIBLE
                    } else {
                        it.bankLayoutTwo.visibility = View.GONE
                    }
                } else {
                    it.bankLayoutTwo.visibility = View.GONE
                }
                if (it.txtBanknameThree.text != null) {
                    if (it.txtBanknameThree.text.contains(query, true)) {
                        it.bankLayoutThree.visibility = View.VISIBLE
                    } else {
                        it.bankLayoutThree.visibility = View.GONE
                    }
                } else {
                    it.bankLayoutThree.visibility = View.GONE
                }
                if (it.txtBanknameFour.text != null) {
                    if (it.txtBanknameFour.text.contains(query, true)) {
                        it.bankLayoutFour.visibility = View.VISIBLE
                    } else {
                        it.bankLayoutFour.visibility = View.GONE
                    }
                } else {
                    it.bankLayoutFour.visibility = View.GONE
                }
                if (it.txtBanknameFive.text != null) {
                    if (it.txtBanknameFive.text.contains(query, true)) {
                        it.bankLayoutFive.visibility = View.VISIBLE
                    } else {
                        it.bankLayoutFive.visibility = View.GONE
                    }
                } else {
                    it.bankLayoutFive.visibility = View.GONE
                }
                if (it.txtBanknameSix.text != null) {
                    if (it.txtBanknameSix.text.contains(query, true)) {
                        it.bankLayoutSix.visibility = View.VISIBLE
                    } else {
                        it.bankLayoutSix.visibility = View.GONE
                        it.tvPopular.setVisibility(View.GONE)
                    }
                } else {
                    it.bankLayoutSix.visibility = View.GONE
                    it.tvPopular.setVisibility(View.GONE)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }
}
