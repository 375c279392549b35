package spice.mudra.rekyc2_0.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.PoalistFragmentBinding
import spice.mudra.aob4.AOBStaticAPi.PoaMapping
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.adapter.POAListAdapter
import spice.mudra.utils.addFragment

/**
 * The re-KYC address-proof step: the proofs the static data lists (POAListAdapter). An Aadhaar
 * card is scanned (POAOcrFragment, which falls back to typing when the scan fails); any other
 * proof is typed in with its pictures (POAManualFragment).
 */
class SelectPOAList : Fragment() {
    lateinit var mContext: Context
    lateinit var binding: PoalistFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.poalist_fragment, container, false)
        binding.ivCloseB.setOnClickListener { (mContext as RekycDashboard).onBackPressed() }
        try {
            val poaMappings: List<PoaMapping>? = (mContext as RekycDashboard).staticModel?.payload?.poaMappingDetails?.poaMapping
            if (poaMappings != null) {
                binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
                binding.recyclerView.adapter = POAListAdapter(mContext, ArrayList<PoaMapping?>(poaMappings), this)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    /** Opens the chosen proof: Aadhaar by scan, the others typed in. */
    fun uploadDocs(card: String?, isExpiry: String?, bothsides: String?, docNumberPattern: String?) {
        try {
            val fragment = if ((card ?: "").contains("Aadhaar")) {
                POAOcrFragment.newInstance(card ?: "", isExpiry, bothsides, docNumberPattern, "true", "")
            } else {
                POAManualFragment.newInstance(card ?: "", isExpiry, bothsides, docNumberPattern, "false", "")
            }
            addFragment(mContext as RekycDashboard, fragment, R.id.mainRL)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SelectPOAList()
    }
}
