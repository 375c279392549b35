package spice.mudra.gmspice.spicemoneyoffers.confirmoffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.databinding.FragmentConfirmOfferBinding
import spice.mudra.gmspice.spicemoneyoffers.adapter.ConfirmOfferAdapter
import spice.mudra.gmspice.spicemoneyoffers.offerscan.OfferScanModel
import spice.mudra.gmspice.spicemoneyoffers.utils.ConfirmOfferAnimListener
import spice.mudra.gmspice.spicemoneyoffers.utils.ConfirmOfferClickListener

/**
 * The outcome of an offer scan. Navigation hands it the scan result as a JSON string under
 * "qrScanSucessData"; the scan message and the offers it counted towards are listed, and closing
 * goes back to the offers dashboard.
 */
class ConfirmOfferFragment : Fragment() {

    private var binding: FragmentConfirmOfferBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConfirmOfferBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.imgClose?.setOnClickListener { parentFragmentManager.popBackStack() }
        try {
            val result = Gson().fromJson(arguments?.getString("qrScanSucessData"), OfferScanModel::class.java)
                ?: return
            binding?.txtOfferTittle?.text = result.scanStatusMessage
            binding?.txtOfferDesc?.text = result.statusDesc
            val adapter = ConfirmOfferAdapter(ConfirmOfferAnimListener {}, ConfirmOfferClickListener {
                parentFragmentManager.popBackStack()
            })
            adapter.list = ArrayList(result.offerDetails ?: emptyList())
            binding?.rcvConfirmOffer?.layoutManager = LinearLayoutManager(context)
            binding?.rcvConfirmOffer?.adapter = adapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
