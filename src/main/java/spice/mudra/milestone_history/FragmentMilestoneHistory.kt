/*
 * Shows a paged list of milestone history entries for one sid, loaded through MilestoneViewModel.
 * getInstance puts the sid in the arguments, onCreateView reads it back and resets the list, and
 * onResume starts the first fetch until a result with data arrives. The first-page observer
 * rebuilds mList as category names, each followed by its offerTrans items, and creates the
 * adapter. getPagedData and the page observer then append later pages, using a trailing true entry
 * in mList as the loading row. Errors from either LiveData go to displayErrorMessage, which shows
 * either a logout dialog or a plain alert.
 */
package spice.mudra.milestone_history

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentMilestoneHistoryBinding
import java.util.ArrayList
import org.json.JSONObject
import spice.mudra.adapter.MilestoneHistoryItemAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.milestones.model.MilestoneHistoryModel
import spice.mudra.milestones.viewmodel.MilestoneViewModel
import spice.mudra.network.Status
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertLogoutDialog
import spice.mudra.utils.CommonUtility

class FragmentMilestoneHistory : Fragment(), View.OnClickListener {
    lateinit var viewModel: MilestoneViewModel
    lateinit var mContext: Context
    /**
     * Set true once any result with data arrives; while it is false, each onResume fetches again.
     * onCreateView resets it to false.
     */
    var isExecutePaid: Boolean=false
    lateinit var binding: FragmentMilestoneHistoryBinding
    lateinit var sid: String
    /**
     * Holds mixed items: category name strings, offer objects from offerTrans, and at most one
     * trailing Boolean true for the loading row. The adapter gets this same list, so changes show
     * only after notifyDataSetChanged.
     */
    var mList: ArrayList<Any> = ArrayList<Any>()
    lateinit var mAdapter: MilestoneHistoryItemAdapter
    /**
     * Taken from the first serviceTrans entry of each result; while true, getPagedData adds no
     * loading row and makes no request.
     */
    var eof: Boolean=false;
    /**
     * Page number sent to the view model; getPagedData increments it before a page request, and a
     * page error decrements it again.
     */
    var recNo: Int=0
    var isLoaded:Boolean=false;
    lateinit var mymodel: MilestoneHistoryModel
    lateinit var mymodel2: MilestoneHistoryModel

    /**
     * Messages containing "errorMessage={" are parsed as JSON, and codes 401 or 403 open the
     * logout dialog with its flag set to true. Any other code opens the same dialog with false.
     * Messages without the marker, or that fail to parse, get a timeout-titled alert with the raw
     * text, and the parse failure is logged.
     */
    fun displayErrorMessage(message: String) {
        try {
            if(message.contains("errorMessage={"))
            {
                // The text between the first "={" and the next "}" is wrapped in braces. For
                // example, "...errorMessage={"errorCode":"401","errorMsg":"x"}" becomes
                // {"errorCode":"401","errorMsg":"x"}, so a nested object inside would be cut
                // short.
                val errorJSON="{"+message.substringAfter("={").substringBefore("}")+"}"
                val jsonObject= JSONObject(errorJSON)
                val errorCode=jsonObject.optString("errorCode")
                val errorMsg=jsonObject.optString("errorMsg")
                if(errorCode=="401" || errorCode=="403")
                {
                    showAlertLogoutDialog(mContext,"",errorMsg,true)
                }
                else
                {
                    showAlertLogoutDialog(mContext,"",errorMsg,false)
                }
            }
            else{
                showAlertDialog(
                    this,
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                    message.toString()
                )
            }
        }catch (e:Exception)
        {
            showAlertDialog(
                this,
                MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                message.toString()
            )
            Crashlytics.logException(e)
        }
    }


    companion object {
        @JvmStatic
        fun getInstance(sid:String): FragmentMilestoneHistory {
            val bundle = Bundle()
            bundle.putString("sid", sid)
            val yEncompasserTrans = FragmentMilestoneHistory()
            yEncompasserTrans.arguments = bundle
            return yEncompasserTrans
        }
    }

    override fun onResume() {
        super.onResume()
        // After a load with data, later resumes keep the list already shown and make no new
        // request.
        if (!this.isExecutePaid)
        {
            this.fetchCustDetails()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for header params and dialogs; onAttach runs before onResume, so it is set before
        // fetchCustDetails uses it.
        mContext = context
    }

    override fun onClick(v: View?) {
        v?.id

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone_history, container, false)
        // ViewModelProviders.of(this) scopes the view model to the fragment, so the same instance
        // and its LiveData outlive a recreated view.
        viewModel = ViewModelProviders.of(this).get(MilestoneViewModel::class.java)
        binding.lifecycleOwner = this
        try {
            // toString is applied to a nullable String, so missing arguments or a missing key give
            // the text "null" as sid.
            this.sid= arguments?.getString("sid").toString()
            isExecutePaid = false
            // Clears entries from an earlier view; if an adapter from that view exists, it is
            // notified of the empty list.
            mList.clear()
            if(::mAdapter.isInitialized)
            {
                mAdapter.notifyDataSetChanged()
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        return binding.root
    }

    /**
     * Requests page recNo, then attaches both observers with this fragment as owner. First-page
     * results fill the list through setData, and page results append through setNewPagedData.
     */
    fun fetchCustDetails() {
            // Each call to fetchCustDetails replaces the observers on both LiveData with this
            // fragment as owner, so repeated resumes before data arrives do not stack observers.
            viewModel.fetchHistoryOffer(CommonUtility.getCustomHeaderParams(mContext),this.sid,this.recNo)
            viewModel.getAllHistorysModel().removeObservers(this)
            viewModel.getAllHistorysModel().observe(this) {
                try {
                    // A null resource clears the bound status and shows a generic error dialog.
                    if (it == null) {
                        binding.resource = null
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                    } else {
                        if (it.status == Status.ERROR) {
                            // Binding the status lets the layout react to the error state.
                            binding.resource = it.status
                            val message = it.message
                            if (message != null) {
                                displayErrorMessage(message)
                            }
                        } else {
                            binding.resource = it.status
                            if (it.data != null) {
                                // The flag is set even when serviceTrans is empty; in that case no
                                // list or adapter is built.
                                isExecutePaid = true
                                var model: MilestoneHistoryModel = it.data as MilestoneHistoryModel
                                this.mymodel = model
                                if (this.mymodel.serviceTrans.size > 0) {
                                    val msts = model.serviceTrans[0]
                                    // Only the first serviceTrans entry decides eof for the whole
                                    // result.
                                    eof = msts.eof
                                    setData(mymodel)

                                    try {
                                        // An analytics event with sid in its name is sent on each
                                        // first-page result that has entries; a failure here is
                                        // only logged.
                                        MudraApplication.setGoogleEvent(
                                            "MILESTONE_HIST_" + sid,
                                            "CLICK",
                                            "MILESTONE_HIST_" + sid
                                        )
                                    } catch (ex: Exception) {
                                        Crashlytics.logException(ex)
                                    }

                                }
                            }

                        }

                    }
                }catch (e:Exception)
                {
                    Crashlytics.logException(e)
                }

            }
            viewModel.allHistorysModelpage.removeObservers(this)
            viewModel.allHistorysModelpage.observe(this) {
                try{
                    // only a pending page request (trailing loading row) is handled here
                    if (!mList.contains(true)) return@observe
                    if (it == null) {
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                    } else {
                        if (it.status == Status.ERROR) {
                            // Drops the loading row, undoes the recNo increment from getPagedData,
                            // and sets eof so no further pages are requested.
                            mList.remove(true)
                            this.recNo--
                            eof = true
                            mAdapter.notifyDataSetChanged()

                            val message = it.message
                            if (message != null) {
                                displayErrorMessage(message)
                            }
                        } else {
                            if (it.data != null) {
                                isExecutePaid = true
                                var model: MilestoneHistoryModel = it.data as MilestoneHistoryModel
                                this.mymodel2 = model
                                // An empty page is treated as the end of the data; the loading
                                // row is still removed by setNewPagedData.
                                eof = model.serviceTrans.isEmpty() || model.serviceTrans[0].eof
                                setNewPagedData(mymodel2)
                            }

                        }

                    }
                }catch (e:Exception)
                {
                    Crashlytics.logException(e)
                }

            }
    }

    /**
     * Hides the progress bar only when it is currently visible.
     */
    fun hideProgress() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE)
        }
    }

    /**
     * Flattens serviceTrans, then categories, then offerTrans, in order. For example, one category
     * "A" with offers o1 and o2 gives ["A", o1, o2]. Each call replaces the list contents and
     * installs a new layout manager and adapter.
     */
    fun setData(model: MilestoneHistoryModel) {
        mList.clear()
        for (i in model.serviceTrans.indices) {
            val msts = model.serviceTrans[i]
            for (j in msts.categories.indices) {
                mList.add(msts.categories[j].name)
                for (k in msts.categories[j].offerTrans.indices) {
                    mList.add(msts.categories[j].offerTrans[k])
                }
            }
        }

        binding.recyclerBusinessTranaction.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        mAdapter = MilestoneHistoryItemAdapter(
            context,
            mList,
            binding.recyclerBusinessTranaction,
            this
        )
        binding.recyclerBusinessTranaction.adapter = mAdapter

    }


    /**
     * The loading row is shown at once, and the request is posted 1000 ms later on the looper of
     * the calling thread. recNo changes only when that delayed block runs.
     */
    fun getPagedData() {
        try {
            // a trailing "true" entry marks the loading row while the next page is fetched
            if (!this.eof && !mList.contains(true)) {
                // The loading row goes in before the delayed request, and the contains(true) check
                // above blocks a second request until the page or error result removes it.
                mList.add(true)
                mAdapter.notifyDataSetChanged()
                Handler().postDelayed({
                    this.recNo++;
                    viewModel.getPagedHistoryOffer(CommonUtility.getCustomHeaderParams(mContext),this.sid,this.recNo)
                }, 1000)
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    fun setNewPagedData(model: MilestoneHistoryModel) {
        try {
            val list = ArrayList<Any>()

            // Removes the last element, which is expected to be the loading row added by
            // getPagedData; the page observer only gets here when mList contains true.
            mList.removeAt(mList.size - 1)
            for (i in model.serviceTrans.indices) {
                val msts = model.serviceTrans[i]
                for (j in msts.categories.indices) {
                    list.add(msts.categories[j].name)
                    for (k in msts.categories[j].offerTrans.indices) {
                        list.add(msts.categories[j].offerTrans[k])
                    }
                }
            }
            // New items go after the existing ones; each page adds its own category headers, so a
            // category name can appear again in the list.
            mList.addAll(list)
            // Hides the progress bar once a page is added.
            binding.progressBar.visibility = View.GONE
            mAdapter.notifyDataSetChanged()
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if(menuVisible)
        {
            isResumed
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
