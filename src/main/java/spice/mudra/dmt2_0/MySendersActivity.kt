/*
 * Shows the user's customers in two tabs, favourites and all transacted, and opens a sender's
 * dashboard when a sender search succeeds. onCreate must set the binding before the view model,
 * because initViews and observers both use them. The tabs are built in setupViewPager, and
 * observers subscribes searchSenderObserver to the view model's search result. Each result is
 * routed by status: success codes start DMTSenderDashboardActivity, failure codes go to
 * failureCaseHandler and HTTP errors go to handleHttpCodes. Every emission is also written to
 * binding.resource, which setLoadStatus can set as well.
 */
package spice.mudra.dmt2_0

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMySendersBinding
import spice.mudra.bindingadapters.setAmount
import spice.mudra.dmt2_0.adapters.DMTViewPagerAdapter
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.FavSenderFragment
import spice.mudra.dmt2_0.fragments.TransactedSenderFragment
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.viewmodels.DMTMyCustomersViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.dmtGA
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.RobotoRegularTextView

class MySendersActivity : AppCompatActivity()  {

    lateinit var binding : ActivityMySendersBinding
    lateinit var mViewModel: DMTMyCustomersViewModel
    lateinit var adapter: DMTViewPagerAdapter

    private val searchSenderObserver = Observer<Resource<ModelSearchSenderByNumber>> {
        when(it.status){
            Status.SUCCESS -> {
                it.data?.let {
                    // Only the four listed rs values are handled; any other value, or a null data,
                    // leaves the screen unchanged apart from binding.resource.
                    when(it.rs){
                        DmtConstants.RESPONSE_S,DmtConstants.RESPONSE_SU -> {
                            // The comparison ignores case. A sender whose rc matches
                            // SENDER_NOT_REGISTERED gets no navigation and no alert from this
                            // branch.
                            if (!it.rc.equals(DmtConstants.SENDER_NOT_REGISTERED,true)) {
                                dmtGA(
                                    this,
                                    "CustomerLogin into Dashboard",
                                    "CustomerLogin into Dashboard",
                                    "Clicked"
                                )
                                // The payload object is sent as a single JSON string extra under
                                // SENDER_PAYLOAD_ rather than as a Parcelable.
                                val paylaod = Gson().toJson(it.payload) ?: ""
                                val intentExtras = arrayListOf(
                                    IntentParams(
                                        DmtConstants.SENDER_PAYLOAD_,
                                        paylaod
                                    )
                                )
                                val intent = Intent(
                                    appContext(),
                                    DMTSenderDashboardActivity::class.java
                                )
                                for (params in intentExtras) {
                                    intent.putExtra(params.key, params.value)
                                }
                                // Assigning flags replaces any flags already on the intent instead
                                // of adding to them.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }
                        }
                        DmtConstants.RESPONSE_F,DmtConstants.RESPONSE_FL -> {
                            failureCaseHandler(this,it.rc,it.rd)
                        }
                    }
                }

            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            Status.LOADING -> {

            }
        }

        // This check runs after the when block. A null status matches no branch above, so it only
        // reaches this alert.
        if (it.status == null)
        {
            somethingWrongAlert()
        }

        // The status is written for every emission, including LOADING, so the layout can show or
        // hide progress from it.
        binding.resource = it.status
    }


    private fun initViews(){
        binding.titleText.setText(getString(R.string.myCustomers))
        val viewPager = binding.viewPager
        setupViewPager(viewPager)

    }

    private fun observers(){
        try {
            // Observing with the activity as owner delivers results only while it is started and
            // removes the observer when it is destroyed.
            mViewModel.liveSenderSearchByNumber.observe(this,searchSenderObserver)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Pages are added in tab order: index 0 is favourites and index 1 is all transacted. An
     * exception here is logged, leaving the pager without an adapter.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        try {
            val childFragmentManager: FragmentManager = supportFragmentManager
            // The adapter uses the activity's own fragment manager, not a child manager.
            adapter = DMTViewPagerAdapter(childFragmentManager)
            adapter.addFragment(
                FavSenderFragment.newInstance(),
                getString(R.string.favourites_small)
            )
            adapter.addFragment(
                TransactedSenderFragment.newInstance(),
                getString(R.string.all_transacted)
            )
            viewPager.adapter = adapter
            try {
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                // With only two pages, a limit of 2 keeps both fragments alive while the user
                // switches tabs.
                binding.viewPager.offscreenPageLimit = 2
                binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(this@MySendersActivity, R.color.light_white_tab),
                    ContextCompat.getColor(this@MySendersActivity, R.color.white)
                )
                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EC1C23"))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The pager's own state is not saved or restored when the parent hierarchy saves its
            // state, so the selected tab is not restored by the view system.
            viewPager.setSaveFromParentEnabled(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding  = DataBindingUtil.setContentView(
            this,
            R.layout.activity_my_senders
        )
        // The factory receives this activity. The view model is scoped to the activity and
        // survives configuration changes.
        mViewModel  = ViewModelProviders.of(this,DMTMyCustomersViewModel.Factory(this)).get(DMTMyCustomersViewModel::class.java)
        // Exposes this activity to the layout's binding expressions.
        binding.curRef = this
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        initViews()
        observers()
    }

    /**
     * This is public, so code outside this class can set the same loading state that
     * searchSenderObserver sets.
     */
    fun setLoadStatus(status : Status)
    {
        binding.resource = status
    }


    override fun onStart() {
        super.onStart()
        val llWallet: RobotoRegularTextView = binding.llWallet
        // The balance is read again on each onStart. It is taken from the shared initPaylaod, so a
        // null payload or a null cBal is passed straight to setAmount.
        setAmount(llWallet, DmtConstants.initPaylaod?.cBal)
    }


    fun onBack()
    {
        finish()
    }

    fun onSearch()
    {
        binding.rlSearchTop.visibility = View.VISIBLE
    }

    fun onClear()
    {
        // The search text is cleared before the search bar is hidden, so reopening it with
        // onSearch starts empty.
        mViewModel.edtSearch.value = ""
        binding.rlSearchTop.visibility = View.GONE
    }
}
