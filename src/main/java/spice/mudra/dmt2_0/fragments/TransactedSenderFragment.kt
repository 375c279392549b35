/*
 * Shows the senders the user has transacted with, from a list cached in private preferences and
 * kept current by a version string. On each start, the cached list is shown when the stored
 * version matches the init payload's version, or when the payload has none. Otherwise, the
 * activity-scoped view model fetches the changes, and its result arrives at an observer. That
 * observer saves the new version, merges removals and additions into the cache on an IO coroutine,
 * then redraws on the main thread. Search text from the same view model filters the adapter, and
 * tapping a sender starts a number search.
 */
package spice.mudra.dmt2_0.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentTransactedSenderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import spice.mudra.dmt2_0.adapters.SenderAdapter
import spice.mudra.dmt2_0.dmtconstants.ApiVersions
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnSenderItemCLick
import spice.mudra.dmt2_0.modelclass.FavSenderLists
import spice.mudra.dmt2_0.modelclass.GetFavSender
import spice.mudra.dmt2_0.modelclass.ModelAllTransacted
import spice.mudra.dmt2_0.modelclass.asFavSenders
import spice.mudra.dmt2_0.viewmodels.DMTMyCustomersViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.customModel
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.putCustomModel
import spice.mudra.utils.setEvent
import spice.mudra.utils.setValue

/**
 * The adapter reports taps back through OnSenderItemCLick with a String for each sender.
 */
class TransactedSenderFragment : Fragment(R.layout.fragment_transacted_sender), OnSenderItemCLick<String> {
    /**
     * Stays null until a non-empty list is shown, so search text typed before then filters
     * nothing.
     */
    var adapterFav : SenderAdapter?=null
    /**
     * Assigned in onViewCreated, which runs before onStart needs it in getTransactedSenders.
     */
    lateinit var mViewModel : DMTMyCustomersViewModel
    lateinit var binding : FragmentTransactedSenderBinding
    companion object {
        @JvmStatic
        fun newInstance() = TransactedSenderFragment()
    }

    private val allTransactedMasterDataObserver = Observer<Resource<ModelAllTransacted>> {
        when(it!!.status){
            Status.SUCCESS->{
                it.data?.let {resData->
                    if(resData.rs == DmtConstants.RESPONSE_S ||
                                resData.rs == DmtConstants.RESPONSE_SU){
                        // The version saved is the init payload's, not one from the response, so
                        // the next onStart sees a match and reads the cache instead of calling the
                        // API again.
                        PrivatePrefInstance.prefs?.let { prefs ->
                            prefs.setValue(ApiVersions.TRANSACTED_VER.version,
                                    DmtConstants.initPaylaod?.allTransactedVer ?:"")
                            updateTransactedList(resData)
                        }
                    }else{
                        // Any other rs value goes to the shared failure handler, with empty
                        // strings standing in for a missing rc or rd.
                        failureCaseHandler(this, resData.rc?: "", resData.rd?:"")
                    }
                }
            }
            Status.ERROR->{
                handleHttpCodes(this,it.message)
            }
            else->{}
        }
    }

    /**
     * Each search text value is passed to the adapter's filter.
     */
    private val mSearchObserver = Observer<String> {
        Log.wtf("search_","observers: $it")
        adapterFav?.filter?.filter(it)
    }
    private fun getTransactedSenders(){
        // The list is fetched again only when the stored version differs from the one in the init payload
        if(DmtConstants.initPaylaod?.allTransactedVer.isNullOrBlank() || PrivatePrefInstance.prefs?.getString(
                ApiVersions.TRANSACTED_VER.version, DmtConstants.EMPTY_STRING)
                .equals(DmtConstants.initPaylaod?.allTransactedVer,DmtConstants.FLAG_TRUE)){
            PrivatePrefInstance.prefs?.let {
                setAllTransactedData(it
                    .customModel<GetFavSender>(DmtConstants.PREF_ALL_TRANSACTED_MASTER_DATA)?.payload?.favSenderLists)
            }
        }else{
            // Passes the stored version, or an empty string when none is stored, and the answer
            // comes back through liveAlltTransacted.
            mViewModel.apiGetMasterDataForAllTransacted(
                PrivatePrefInstance.prefs?.getString(ApiVersions.TRANSACTED_VER.version,
                    DmtConstants.EMPTY_STRING) ?:"")
        }

    }

    /**
     * Null entries are dropped and the list is copied before it reaches the adapter; a null or
     * empty list shows the no-record text instead.
     */
    fun setAllTransactedData(md:ArrayList<FavSenderLists?>?){
        try {
            if(md!=null && md.isNotEmpty()){
                adapterFav = SenderAdapter(ArrayList(md.filterNotNull()), requireContext(),this)
                binding.transactedRv.adapter = adapterFav
                binding.norecTV.visibility=View.GONE
                binding.transactedRv.visibility=View.VISIBLE
            }else{
                binding.norecTV.visibility=View.VISIBLE
                binding.transactedRv.visibility=View.GONE
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * Starts from the cached list, applies the response's removals and additions, and saves the
     * result.
     */
    private fun updateTransactedList(resD: ModelAllTransacted) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                val list = ArrayList<FavSenderLists?>()
                PrivatePrefInstance.prefs
                    ?.customModel<GetFavSender>(DmtConstants.PREF_ALL_TRANSACTED_MASTER_DATA)?.payload?.favSenderLists?.let {
                        list.clear()
                        list.addAll(it)
                    }
                // Removal matches by sid, so a cache of [A, B, C] with remove [B] becomes [A, C].
                resD.payload?.remove?.let { items->
                    items.forEach {remove->
                        val senderId = remove?.sid
                        list.removeAll {
                            it?.sid?.equals(senderId,DmtConstants.FLAG_TRUE)?:false
                        }
                    }
                }
                // Additions first drop any cached entry with the same sid and are then inserted at
                // the front in response order. For example, [A, C] with addition [C', D] becomes
                // [C', D, A], so an updated sender moves to the top without a duplicate.
                resD.payload?.addition?.takeIf { it.isNotEmpty() }?.let { items->
                    items.forEach {remove->
                        val senderId = remove?.sid
                        list.removeAll {
                            it?.sid?.equals(senderId,DmtConstants.FLAG_TRUE)?:false
                        }
                    }
                    list.addAll(0,items.asFavSenders())
                }
                // The merged list is written back to prefs after the removals and additions.
                PrivatePrefInstance.prefs?.putCustomModel(DmtConstants.PREF_ALL_TRANSACTED_MASTER_DATA, GetFavSender(payload = GetFavSender.Payload(list)))
                // This runs as a child of the IO coroutine, on the main thread, because
                // setAllTransactedData changes views.
                launch(Dispatchers.Main) {
                    setAllTransactedData(list)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    private fun observers(){
        try {
            mViewModel.edtSearch.observe(viewLifecycleOwner, mSearchObserver)
            mViewModel.liveAlltTransacted.observe(viewLifecycleOwner, allTransactedMasterDataObserver)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Both observers were registered with viewLifecycleOwner, so they are also detached when
        // the view is destroyed.
        mViewModel.liveAlltTransacted.removeObserver(allTransactedMasterDataObserver)
        mViewModel.edtSearch.removeObserver(mSearchObserver)

    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes visible, so a version change made while it was away
        // is picked up.
        getTransactedSenders()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTransactedSenderBinding.bind(view)
        // Scoped to the activity, so edtSearch and liveAlltTransacted are shared with anything
        // else that uses this activity's view model store.
        mViewModel = ViewModelProviders.of(requireActivity(), DMTMyCustomersViewModel.Factory(requireActivity())).get(DMTMyCustomersViewModel::class.java)
        binding.lifecycleOwner = this
        observers()
    }

    override fun onSenderClick(data: String) {
        setEvent(resources.getString(R.string.dmt_tag)+" Trans CUST Select",TransactedSenderFragment::class.java.simpleName,"","")
        // The tapped sender's string goes to the view model's search by number, after the
        // analytics event is logged.
        mViewModel.apiSenderSearchByNumber(data)
    }
}
