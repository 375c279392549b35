/*
 * Shows a lead's other details read-only: nominee name and relation, marital status, political
 * exposure, nature of business, highest qualification and annual turnover. onCreateView inflates
 * the binding and fetches the NewAOBFetchModel from the host NewLeadsDetailsScreen. It then calls
 * getData, which must come after both because it reads nmodel and writes into binding.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentOtherreviewBinding
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OtherreviewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var nmodel: NewAOBFetchModel? = null
    lateinit var binding: FragmentOtherreviewBinding

    /**
     * Copies agentDtls fields into the views; the relation, nature, qualification and turnover
     * fields show an empty string when missing.
     */
    private fun getData() {
        binding.entrnoi.setText(nmodel?.payload?.agentDtls?.nomineeName)
        // Matching ignores case, so "married" or "MARRIED" checks radioMar; a null status or any
        // other value, such as "Divorced", checks radioUnm.
        if (nmodel?.payload?.agentDtls?.martialStatus.equals("Married", true)) {
            binding.radioMar.isChecked = true
        } else {
            binding.radioUnm.isChecked = true
        }

        // Only a value equal to "Yes", ignoring case, checks pyes; "No", null or anything else
        // checks pno.
        if (nmodel?.payload?.agentDtls?.isPoliticalExposed.equals("Yes", true)) {
            binding.pyes.isChecked = true
        } else {
            binding.pno.isChecked = true
        }

        // Disabling both political exposure buttons keeps the shown answer from being changed.
        binding.pyes.isEnabled = false
        binding.pno.isEnabled = false
        val rel = nmodel?.payload?.agentDtls?.nomineeRelation ?: ""
        val nature = nmodel?.payload?.agentDtls?.natureOfBusiness ?: ""
        val qual = nmodel?.payload?.agentDtls?.highQualification ?: ""
        val cap = nmodel?.payload?.agentDtls?.annualTurnOver ?: ""
        binding.edcapital.setText(cap)
        binding.edrela.setText(rel)
        binding.edqual.setText(qual)
        binding.ednature.setText(nature)
        binding.titleText.setText(getString(R.string.other_details))


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_otherreview, container, false)
        // Must run before getData, which reads nmodel; a host of any other type makes this cast
        // throw.
        nmodel = (activity as NewLeadsDetailsScreen).getFetchModel()
        getData()
        binding.backArrow.setOnClickListener {
            val screen = activity as NewLeadsDetailsScreen
            screen.onBackPressed()
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            OtherreviewFragment().apply {
                // The bundle is left empty, so onCreate leaves param1 and param2 null.
                arguments = Bundle().apply {

                }
            }
    }
}
