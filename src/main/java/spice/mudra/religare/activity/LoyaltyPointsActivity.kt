package spice.mudra.religare.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.LoyaltyPointsActivityBinding
import spice.mudra.network.Status
import spice.mudra.religare.LoyaltyHistoryAdapter
import spice.mudra.religare.response.RedeemHistoryList
import spice.mudra.religare.response.RedeemInfo
import spice.mudra.religare.response.RedeemPoints
import spice.mudra.religare.viewmodel.LoyaltyViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog

/**
 * The agent's loyalty points: the balance and the redeem limits (redeemInfo), the redeem history a
 * page at a time (redeemHistory, until the reply says eof) and "Redeem now", which redeems the
 * points up to maxRedeem once the balance reaches minRedeem and shows the reply in a
 * LoyaltyRedeemDialog; its Proceed reloads the balance and the history.
 */
class LoyaltyPointsActivity : AppCompatActivity(), LoyaltyRedeemDialog.OnLoyaltyInterface {

    lateinit var binding: LoyaltyPointsActivityBinding
    lateinit var viewModel: LoyaltyViewModel
    private lateinit var adapter: LoyaltyHistoryAdapter
    private var redeemInfo: RedeemInfo? = null
    private var pageNo = 1
    private var isEof = false
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.loyalty_points_activity)
        binding.lifecycleOwner = this
        binding.backArrow.setOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(LoyaltyViewModel::class.java)

        adapter = LoyaltyHistoryAdapter(this, ArrayList())
        val layoutManager = LinearLayoutManager(this)
        binding.recTransaction.layoutManager = layoutManager
        binding.recTransaction.isNestedScrollingEnabled = false
        binding.recTransaction.adapter = adapter
        binding.nestedScrollView.setOnScrollChangeListener { v: androidx.core.widget.NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            // The next page is asked for when the list is scrolled to its end.
            val child = v.getChildAt(0)
            if (child != null && scrollY >= child.measuredHeight - v.measuredHeight && !isEof && !isLoading) {
                fetchHistory()
            }
        }

        binding.tvRendemNow.setOnClickListener { redeem() }

        viewModel.redeemInfoApi.observe(this) { resource ->
            binding.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> showRedeemInfo(resource.data)
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        }
        viewModel.redeemHistoryApi.observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    isLoading = false
                    binding.progressBar.visibility = View.GONE
                    val list: List<RedeemHistoryList>? = resource.data?.list
                    if (!list.isNullOrEmpty()) {
                        adapter.addItems(list)
                        pageNo++
                    }
                    isEof = list.isNullOrEmpty() || resource.data?.eof.equals("true", true) || resource.data?.eof.equals("Y", true)
                    binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                Status.ERROR -> {
                    isLoading = false
                    binding.progressBar.visibility = View.GONE
                    binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    handleHttpCodes(this, resource.message)
                }
                else -> {}
            }
        }
        viewModel.redeemPointsApi.observe(this) { resource ->
            binding.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> {
                    try {
                        LoyaltyRedeemDialog.instanceFragment(resource.data?.title ?: "", resource.data?.msg ?: "")
                            .show(supportFragmentManager, "loyalty_redeem")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        }

        loadAll()
    }

    private fun loadAll() {
        viewModel.fetchRedeemInfo(CommonUtility.getCustomHeaderParams(this))
        pageNo = 1
        isEof = false
        adapter.clearAll()
        fetchHistory()
    }

    private fun fetchHistory() {
        isLoading = true
        val body = JsonObject()
        body.addProperty("pageNo", pageNo.toString())
        viewModel.fetchRedeemHistory(CommonUtility.getCustomHeaderParams(this), body)
    }

    private fun showRedeemInfo(info: RedeemInfo?) {
        redeemInfo = info
        binding.tvTotalPoints.text = info?.loyaltyPoints ?: "0"
        binding.tvRedeemInfo.text = "Min: ${info?.minRedeem ?: ""}  Max: ${info?.maxRedeem ?: ""}"
    }

    /**
     * Redeems min(balance, maxRedeem) points; a balance below minRedeem (or none) is refused.
     */
    private fun redeem() {
        try {
            val points = redeemInfo?.loyaltyPoints?.toDoubleOrNull() ?: 0.0
            val min = redeemInfo?.minRedeem?.toDoubleOrNull() ?: 0.0
            val max = redeemInfo?.maxRedeem?.toDoubleOrNull()
            if (points <= 0.0 || points < min) {
                showAlertDialog(this, "", "Minimum ${redeemInfo?.minRedeem ?: ""} points are needed to redeem.")
                return
            }
            val redeemable = if (max != null && max > 0.0 && points > max) max else points
            val body = Gson().toJsonTree(RedeemPoints(redeemable.toLong().toString())).asJsonObject
            viewModel.redeemPoints(CommonUtility.getCustomHeaderParams(this), body)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onLoyaltyListener() {
        loadAll()
    }
}
