/*
 * Shows a list of favourite senders, taken either from a copy cached in private preferences or
 * from a server call made through the view model. onViewCreated binds the view, gets the view
 * model scoped to the activity and attaches two LiveData observers: one passes search text to the
 * adapter's filter, the other handles the favourite-sender response. onStart then chooses between
 * the cache and the network. A successful response is cached with its version and rendered through
 * setFavAdapter, and tapping a sender starts a search by that number.
 */
package spice.mudra.dmt2_0.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentFavSenderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import spice.mudra.dmt2_0.adapters.SenderAdapter
import spice.mudra.dmt2_0.dmtconstants.ApiVersions
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnSenderItemCLick
import spice.mudra.dmt2_0.modelclass.GetFavSender
import spice.mudra.dmt2_0.viewmodels.DMTMyCustomersViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.putCustomModel
import spice.mudra.utils.setEvent
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.PrivatePrefInstance

class FavSenderFragment : Fragment(R.layout.fragment_fav_sender), OnSenderItemCLick<String> {
    lateinit var mViewModel: DMTMyCustomersViewModel
    lateinit var binding: FragmentFavSenderBinding
    private var senderRv: RecyclerView? = null
    var adapterFav: SenderAdapter? = null
    lateinit var mContext: Context

    companion object {
        @JvmStatic
        fun newInstance(): FavSenderFragment {
            return FavSenderFragment()
        }
    }

    /**
     * Filtering only works once adapterFav exists, so search text that arrives before the list
     * loads is not applied again later.
     */
    private val mSearchObserver: Observer<String> = Observer<String> {
        Log.wtf("search_", "observers: $it")
        adapterFav?.filter?.filter(it)
    }

    /**
     * Only rs codes S or SU cache and show the list, and F or FL pass rc and rd to
     * failureCaseHandler. Any other code changes nothing, though the status still reaches the
     * binding.
     */
    private val favouriteListObserver: Observer<Resource<GetFavSender>> = Observer<Resource<GetFavSender>> { it ->
        when (it.status) {
            Status.SUCCESS -> {

            if (it.data != null) {
                val md = it.data as? GetFavSender
                if (md?.rs == DmtConstants.RESPONSE_S || md?.rs == DmtConstants.RESPONSE_SU) {
                    // Cache the list and the version it belongs to off the main thread
                    GlobalScope.launch(Dispatchers.Default) {
                        PrivatePrefInstance.prefs?.let {
                            it.putCustomModel(DmtConstants.PREF_FAV_SENDER_LIST_DATA, md)
                            it.setValue(ApiVersions.FAV_VER.version, DmtConstants.initPaylaod?.favVer ?: "")
                        }
                    }
                        // The list is drawn at once with md and does not wait for the background
                        // write to finish.
                        setFavAdapter(md)

                } else if (md?.rs == DmtConstants.RESPONSE_F || md?.rs == DmtConstants.RESPONSE_FL) {

                    failureCaseHandler(md?.rc, md?.rd)
                }
            }
        }
            Status.ERROR ->  handleHttpCodes(it.message)
            else -> {}
        }
        // A null status is handled apart from the when block and shows the generic alert.
        if (it.status == null ) {
            somethingWrongAlert()
        }
        // The status is always copied into the binding so the layout can react to loading, success
        // or error.
        binding.resource = it.status

    }

    /**
     * Does nothing when prefs is null. The version check ignores case because FLAG_TRUE is passed
     * as ignoreCase. For example, a cached version of "3" with a current version of "4" calls
     * getSenderList, and that result comes back through favouriteListObserver.
     */
    private fun GetFavsenders() {

        PrivatePrefInstance.prefs?.let {
            // Reload from the server only when the cached version differs from the current one
            if (!DmtConstants.initPaylaod?.favVer.equals(it.getString(ApiVersions.FAV_VER.version, DmtConstants.EMPTY_STRING), DmtConstants.FLAG_TRUE)) {
                mViewModel.getSenderList()
            } else {
                // If the versions match but no list was stored, model is null and setFavAdapter
                // leaves the views as they are.
                val model: GetFavSender? = if (it.contains(DmtConstants.PREF_FAV_SENDER_LIST_DATA)) Gson().fromJson(
                        it.getString(DmtConstants.PREF_FAV_SENDER_LIST_DATA, null),
                        GetFavSender::class.java
                ) else null
                setFavAdapter(model)
            }

        }

    }


    private fun attachObserver() {
        try {
            // A failure to observe is logged to Crashlytics instead of crashing the fragment.
            mViewModel.favSender.observe(viewLifecycleOwner, favouriteListObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun observers() {
        // LiveData throws if the same observer is attached with a different owner.
        // viewLifecycleOwner changes when the view is recreated, so the observer is removed first.
        mViewModel.edtSearch.removeObserver(mSearchObserver)
        mViewModel.edtSearch.observe(viewLifecycleOwner, mSearchObserver)
    }

    private fun setFavAdapter(md: GetFavSender?) {
        try {
            // A null payload or list leaves the visibility unchanged, and only an empty list shows
            // norecTV.
            if (md?.payload != null && md.payload?.favSenderLists != null) {
                val temp = md.payload?.favSenderLists
                if (!temp.isNullOrEmpty()) {
                    // Null entries are dropped. A new adapter is built on each call, so any
                    // earlier filter is lost.
                    adapterFav = SenderAdapter(ArrayList(temp.filterNotNull()), requireContext(), this)
                    binding.senderRv.adapter = adapterFav
                    binding.norecTV.visibility = View.GONE
                    binding.senderRv.visibility = View.VISIBLE
                } else {
                    binding.norecTV.visibility = View.VISIBLE
                    binding.senderRv.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }


    override fun onStart() {
        super.onStart()

        // Runs each time the fragment starts, after onViewCreated has set mViewModel and binding,
        // so the version check is repeated every time.
        GetFavsenders()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFavSenderBinding.bind(view)
        // Scoping to the activity means edtSearch and favSender are shared with anything else that
        // uses this view model in the same activity.
        mViewModel = ViewModelProviders.of(requireActivity(), DMTMyCustomersViewModel.Factory(requireActivity())).get(DMTMyCustomersViewModel::class.java)
        binding.lifecycleOwner = this
        observers()
        attachObserver()

    }

    /**
     * The clicked item's string is logged as an event and then used as the number for the sender
     * search.
     */
    override fun onSenderClick(data: String) {
        setEvent(resources.getString(R.string.dmt_tag) + " Fav CUST Select", FavSenderFragment::class.java.simpleName, "","")
        mViewModel.apiSenderSearchByNumber(data)
    }
}
