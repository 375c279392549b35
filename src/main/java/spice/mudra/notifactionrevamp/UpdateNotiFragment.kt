/*
 * Lists notification updates page by page. onViewCreated binds the view, takes the
 * WalletHistoryViewModel scoped to the hosting activity, registers both observers and requests
 * page 1. Responses arrive through updateNotiResp, and setupRecycle either builds a fresh adapter
 * for page 1 or appends later pages. Adapter callbacks either mark an item and open
 * UpdateDetailActivity after copying the item into that activity's static fields, or ask for the
 * next page. pageNumber, lastPosition and isEof hold the paging state that these callbacks share.
 */
package spice.mudra.notifactionrevamp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentUpdateNotiBinding
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.notifactionrevamp.adapter.AdapterUpdateNoti
import spice.mudra.notifactionrevamp.adapter.OnItemListCallback
import spice.mudra.notifactionrevamp.model.UpdateNotification
import spice.mudra.utils.appContext
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

class UpdateNotiFragment : Fragment(R.layout.fragment_update_noti) {

    private var mAdapter: AdapterUpdateNoti? = null
    var pageNumber : Int = 1
    /**
     * Holds totalCount from the latest successful response; onLoadMore only fetches another page
     * while it is at least 25.
     */
    private var isEof : Int = 0
    /**
     * Position handed to loadMoreData; it stays -1 until the first load-more request.
     */
    private var lastPosition = -1
    lateinit var binding : FragmentUpdateNotiBinding
    var mViewModel: WalletHistoryViewModel? = null

    companion object {
        fun newInstance() = UpdateNotiFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =  FragmentUpdateNotiBinding.bind(view)
        // Activity-scoped, so the model outlives this view. If the fragment has no activity, the
        // model is null and the safe calls skip every observe and fetch.
        mViewModel = activity?.let { ViewModelProviders.of(it).get(WalletHistoryViewModel::class.java) }

        // Reset so that a recreated view starts again from the first page.
        pageNumber = 1
        lastPosition = -1
        observers()
        callingApi()
    }

    /**
     * Statuses S or SU render the page; F or FL go to failureCaseHandler with the server's code
     * and description; any other value, or a null status, shows the generic alert; ERROR goes to
     * handleHttpCodes. The status is then handed to the binding so the layout can react to it.
     */
    private val updateNotiResp = Observer<Resource<UpdateNotification>> { resource ->
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { response ->
                    if (response.responseStatus.equals(AOB_S, true) || response.responseStatus.equals(AOB_SU, true)) {
                        // A missing totalCount becomes 0, which stops further paging.
                        isEof = response.totalCount?.toInt()?:0
                        setupRecycle(response.interactions)
                    } else if (response.responseStatus.equals(AOB_F, true) || response.responseStatus.equals(AOB_FL, true)) {
                        failureCaseHandler(this@UpdateNotiFragment, response.responseCode, response.responseDescription)
                    } else
                        somethingWrongAlert(this)
                }
            }
            Status.ERROR -> handleHttpCodes(this, resource.message)
            else -> Unit
        }

        when (resource.status) {
            null -> somethingWrongAlert(this)
            else -> Unit
        }
        binding.setResource(resource.status)
    }

    /**
     * Same dispatch as updateNotiResp, but a successful mark needs no UI change, so only failures
     * are reported.
     */
    private val markNotiResp = Observer<Resource<UpdateNotification>> { resource ->
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { response ->
                    if (response.responseStatus.equals(AOB_S, true) || response.responseStatus.equals(AOB_SU, true)) {
                    } else if (response.responseStatus.equals(AOB_F, true) || response.responseStatus.equals(AOB_FL, true)) {
                        failureCaseHandler(this@UpdateNotiFragment, response.responseCode, response.responseDescription)
                    } else
                        somethingWrongAlert(this)
                }
            }
            Status.ERROR -> handleHttpCodes(this, resource.message)
            else -> Unit
        }

        when (resource.status) {
            null -> somethingWrongAlert(this)
            else -> Unit
        }
        binding.setResource(resource.status)
    }

    private fun observers() {
        try {
            mViewModel?.updateNotiList?.observe(viewLifecycleOwner, updateNotiResp)
            mViewModel?.markNotiList?.observe(viewLifecycleOwner, markNotiResp)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setupRecycle(mList: ArrayList<UpdateNotification.Interactions>?) {
        // Page 1 replaces the adapter and callback; any later page appends to the existing
        // adapter.
        if(pageNumber == 1){
            if(!mList.isNullOrEmpty()){
                binding.rlEmpty.setVisibility(View.GONE)
                binding.rvNoti.setVisibility(View.VISIBLE)
                binding.rvNoti.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // mList is known to be non-null here because of the isNullOrEmpty check above.
                val mAdapter = AdapterUpdateNoti(mList as ArrayList<UpdateNotification.Interactions>)
                this.mAdapter = mAdapter
                binding.rvNoti.adapter = mAdapter
                mAdapter.mCallback = (object : OnItemListCallback {
                    override fun onItemClick(node: UpdateNotification.Interactions?) {
                        // The mark-as-read result is delivered to markNotiResp; the detail screen
                        // opens without waiting for it.
                        mViewModel?.markUpdateNotiList(node?.interactionId)
                        UpdateDetailActivity.saleId = node?.salesId?:""
                        UpdateDetailActivity.name = node?.salesName?:""
                        UpdateDetailActivity.otherComment = node?.otherComment?:""
                        UpdateDetailActivity.intrType = node?.interactionType?:""
                        UpdateDetailActivity.product = node?.product?:""
                        UpdateDetailActivity.filePath = node?.filePath
                        UpdateDetailActivity.salesProfile = node?.salesProfile?:""
                        val intent = Intent(appContext(), UpdateDetailActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }

                    override fun onLoadMore(pos: Int, node: UpdateNotification.Interactions?) {
                        // For example, totalCount 25 with pageNumber 1 fetches page 2, and its
                        // response takes the append branch at lastPosition; totalCount 10 fetches
                        // nothing more.
                        if(isEof >= 25){
                            lastPosition = pos;
                            pageNumber = pageNumber + 1;
                            mViewModel?.fetchUpdateNotiList(pageNumber)
                        }
                    }
                })
            }else{
                // An empty or null first page shows the empty-state view instead of the list.
                binding.rlEmpty.setVisibility(View.VISIBLE)
                binding.rvNoti.setVisibility(View.GONE)
            }
        }else{
            // Later pages go to the adapter as they arrive, including a null list.
            mAdapter?.loadMoreData(lastPosition, mList)
        }
    }

    /**
     * Requests whatever page pageNumber currently holds; the result comes back through
     * updateNotiResp.
     */
    fun callingApi(){
        mViewModel?.fetchUpdateNotiList(pageNumber);
    }
}
