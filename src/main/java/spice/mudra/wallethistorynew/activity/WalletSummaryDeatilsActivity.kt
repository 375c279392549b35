package spice.mudra.wallethistorynew.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.adapter.RelatedSummaryTransactionAdapter
import spice.mudra.wallethistorynew.responses.WalletHistoryModel
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * The transactions behind one line of the wallet summary: the product's history between the
 * summary's dates, filtered to the line's category ("categoryId"). A row that can't be opened
 * shows the reply's notClickableMsg.
 */
class WalletSummaryDeatilsActivity : AppCompatActivity() {

    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    private lateinit var recyclerView: RecyclerView
    private var clickmsg = ""

    private val historyObserver = Observer<Resource<WalletHistoryModel>> {
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> (it.data as? WalletHistoryModel)?.let { model ->
                if (model.responseStatus.equals("S", true) || model.responseStatus.equals("SU", true)) {
                    clickmsg = model.WalletHistoryPayload.notClickableMsg ?: ""
                    recyclerView.adapter = RelatedSummaryTransactionAdapter(this, model.WalletHistoryPayload.walletHistoryList)
                } else if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutWithClearTask()
                } else {
                    showAlertDialog("", model.responseDesc)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_summary_all)
        // The layout is a bare container: the heading and the list are added here.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(this)
        title.text = (intent.getStringExtra("categoryName") ?: "") + "  " + getString(R.string.rupee_symbol) + (intent.getStringExtra("amount") ?: "")
        title.setPadding(32, 32, 32, 32)
        root.addView(title)
        recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        root.addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)
        walletHistoryViewModel.fetchWalletViewModel.observe(this, historyObserver)
        try {
            val filter = JsonArray()
            filter.add(JsonObject().apply {
                addProperty("key", "categoryId")
                addProperty("value", intent.getStringExtra("categoryId") ?: "")
            })
            walletHistoryViewModel.fetchServiceWalletHistory(
                intent.getStringExtra("productID") ?: "",
                intent.getStringExtra("fromDate") ?: "",
                intent.getStringExtra("toDate") ?: "",
                0, filter
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun showClickToast() {
        Toast.makeText(this, clickmsg, Toast.LENGTH_LONG).show()
    }
}
