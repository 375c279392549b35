package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletNetbankingFragmentBinding
import spice.mudra.activity.WalletRechargeWebActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.WalletRevampNetbankingResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * The earlier net-banking tab of the wallet top-up: the amount typed on the wallet screen with
 * the processing fee of the NETBANKING method and the total, and a gateway payment for it. The
 * gateway transaction comes from the net-banking init call; its page opens in
 * WalletRechargeWebActivity.
 */
class WalletNetbankingFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var mViewModel: WalletRevampViewModel
    lateinit var walletNetbankingFragmentBinding: WalletNetbankingFragmentBinding
    private var amount = ""
    private var bankId = 0

    companion object {
        fun getInstance(count: Int): Fragment {
            val fragment = WalletNetbankingFragment()
            fragment.arguments = Bundle().apply { putInt("count", count) }
            return fragment
        }
    }

    private val netbankingObserver = Observer<Resource<WalletRevampNetbankingResponse>> {
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> (it.data as? WalletRevampNetbankingResponse)?.let { response ->
                if (response.responseStatus.equals("S", true) || response.responseStatus.equals("SU", true)) {
                    val intent = Intent(mContext, WalletRechargeWebActivity::class.java)
                    intent.putExtra("url", Constants.WALLET_PAYU_URL + "netbanking/redirect/v1?pgTransId=" +
                            response.payload.pgTransId + "&bankId=" + bankId + "&amount=" + amount)
                    startActivity(intent)
                } else {
                    showAlertDialog(this, "", response.responseDesc)
                }
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        walletNetbankingFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.wallet_netbanking_fragment, container, false)
        mViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        mViewModel.fetchWalletNetbanking.observe(viewLifecycleOwner, netbankingObserver)
        val notes = (mContext as? WalletRevampActivity)?.netBankingNotes ?: ""
        if (notes.isNotEmpty()) {
            walletNetbankingFragmentBinding.noteWebView.loadDataWithBaseURL(null, notes, "text/html", "utf-8", null)
        } else {
            walletNetbankingFragmentBinding.notesLinear.visibility = View.GONE
        }
        walletNetbankingFragmentBinding.btnProceed.setOnClickListener { onProceed(bankId, true, false) }
        return walletNetbankingFragmentBinding.root
    }

    /**
     * Shows the amount with the NETBANKING method's fee: a "P" commission type is a percentage of
     * the amount, any other a flat fee.
     */
    fun amountEntered(amount: String?) {
        this.amount = amount?.trim() ?: ""
        try {
            val method = (mContext as? WalletRevampActivity)?.homeResponse?.paymentMethods?.lastOrNull { it.serviceId == "NETBANKING" }
            val value = this.amount.toDoubleOrNull() ?: 0.0
            val fee = method?.processingFees?.toDoubleOrNull() ?: 0.0
            val charges = if (method?.commType.equals("P", true)) value * fee / 100 else fee
            walletNetbankingFragmentBinding.tvAmountEntered.text = getString(R.string.rupee_symbol) + this.amount
            walletNetbankingFragmentBinding.tvProcessingFee.text = getString(R.string.rupee_symbol) + String.format("%.2f", charges)
            walletNetbankingFragmentBinding.tvFinalAmount.text = getString(R.string.rupee_symbol) + String.format("%.2f", value + charges)
            walletNetbankingFragmentBinding.tvMaxLimit.text = method?.maxAmount ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Pays the entered amount by net banking: bankId is the agent's registered bank (0 for none),
     * newBank is set when the agent has no registered bank.
     */
    fun onProceed(bankId: Int, newBank: Boolean, redirect: Boolean) {
        this.bankId = bankId
        if (amount.isEmpty() || amount.startsWith("0")) {
            showAlertDialog(this, "", getString(R.string.enter_valid_amount))
            return
        }
        mViewModel.fetchWalletNetbanking(amount)
    }
}
