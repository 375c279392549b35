/*
 * Shows a list of commission plans with a title, a subtitle and an HTML note, all filled from the
 * commission LiveData of a WalletRevampViewModel scoped to this fragment. After the view is
 * created, initView subscribes commissionResponse to that LiveData and attaches CommissionAdapter
 * over mList. Each time the fragment becomes menu-visible, setMenuVisibility asks the ViewModel to
 * fetch again. On success the observer refills mList, passes the response to setData and refreshes
 * the adapter; on error it hands the message to CommonUtility.handleError. The ViewModel exists
 * only from onViewCreated on, so a fetch requested earlier throws, and the exception is logged.
 */
package spice.mudra.upipos.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentCommissionBinding

import java.util.ArrayList

import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.upipos.CommissionAdapter
import spice.mudra.upipos.responses.FetchCommission
import spice.mudra.upipos.responses.PlanDetails
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class CommissionFragment : Fragment(R.layout.fragment_commission) {
    lateinit var binding: FragmentCommissionBinding
    companion object {
        @JvmStatic
        fun getInstance(): CommissionFragment {
            return CommissionFragment()
        }
    }



    lateinit var mContext: Context
    /**
     * List handed to CommissionAdapter at construction; on each success commissionResponse clears
     * and refills this same instance instead of assigning a new list.
     */
    var mList = ArrayList<PlanDetails>()
    lateinit var mAdapter: CommissionAdapter
    lateinit var walletRevampViewModel: WalletRevampViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Inflating here and returning the root replaces the constructor's layout id, and binding must
     * be set before onViewCreated and the observer use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner lets LiveData expressions in the layout update while the fragment is
        // active.
        binding.lifecycleOwner = this
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        walletRevampViewModel = ViewModelProvider(this).get(WalletRevampViewModel::class.java)
        initView()
    }
    private fun initView() {
        // Using viewLifecycleOwner ties the subscription to the view, so it is removed when the
        // view is destroyed and added again when the view is recreated.
        walletRevampViewModel.commissionAPI.observe(viewLifecycleOwner, commissionResponse)
        mAdapter = CommissionAdapter(activity, mList)
        binding.recylerview.apply {
            // requireContext throws if the fragment is detached; that exception is logged, and the
            // list stays without a layout manager or adapter.
            try {
                layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
                adapter = mAdapter
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun setMenuVisibility(isvisible: Boolean) {
        super.setMenuVisibility(isvisible)
        // Only becoming visible triggers a fetch. If this runs before onViewCreated has set
        // walletRevampViewModel, the lateinit access throws, and the catch logs it.
        if (isvisible) {
            try {
                hitFetchCommission()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    private fun hitFetchCommission() {
        walletRevampViewModel.fetchCommissionApi()
    }
    private fun observer() {
        try {
            walletRevampViewModel.commissionAPI.observe(viewLifecycleOwner, object : Observer<Resource<FetchCommission>?> {
                override fun onChanged(resource: Resource<FetchCommission>?) {
                    if (null != resource) {
                        binding.setResource(resource.status)
                    }
                    if (null == resource) {
                        showAlertDialog(this@CommissionFragment,MudraApplication.getAppContext().getResources().getString(R.string.error), MudraApplication.getAppContext().getResources().getString(R.string.something_wrong))
                        return
                    }
                    if (resource.status == Status.ERROR) {
                        binding.setResource(resource.status)
                        CommonUtility.handleError(mContext, resource.message)
                        return
                    } else if (resource.data != null) {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Single handler for the commission LiveData. Any exception is
     * logged and swallowed so a bad response never crashes the screen.
     */
    private val commissionResponse = Observer<Resource<FetchCommission>>{ resource ->
        try {
            // A null status takes the empty else branch and is then handled by the alert check
            // below.
            when (resource.status) {
                Status.ERROR -> {
                    CommonUtility.handleError(activity, resource.message)
                }
                Status.SUCCESS -> {
                    mList.clear()
                    // Null data or a null details list leaves the list empty, and the binding
                    // status update below still runs.
                    (resource.data as FetchCommission?)?.details?.let { mList.addAll(it) }
                    // setData receives only non-null data, so the title, subtitle and note keep
                    // their old values when data is null.
                    if ((resource.data as FetchCommission?) != null) {
                        setData((resource.data as FetchCommission))
                    }
                    mAdapter.notifyDataSetChanged()
                }
                else -> {

                }
            }
            if (resource.status == null) {
                somethingWrongAlert(this@CommissionFragment)
            }
            // Runs after every branch, including loading, so the layout always gets the latest
            // status unless an exception was thrown above.
            binding.resource = resource.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A null note loads an empty HTML page; null title or subtitle values clear those text views.
     */
    private fun setData(data: FetchCommission?) {
        data?.let {
            binding.noteWebView.loadDataWithBaseURL(null, data.note ?: "", "text/html", "utf-8", null)
        }
        binding.tvTitle.text = data?.titleText
        binding.tvSubTitle.text = data?.subTitleText
    }

}
