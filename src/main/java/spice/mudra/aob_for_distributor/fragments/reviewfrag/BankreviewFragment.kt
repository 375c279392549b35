/*
 * Shows a lead's bank details as a read-only review inside a NewLeadsDetailsScreen host, which
 * every activity cast here assumes. onCreateView inflates the binding, takes the fetch model from
 * the activity, then calls getData to fill the views. The account type decides whether the GST
 * section is shown. Tapping an image passes its URL to the activity's scaleImage.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentBankreviewBinding
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.utils.hide
import spice.mudra.utils.show

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BankreviewFragment : Fragment() {
    lateinit var binding: FragmentBankreviewBinding
    private var param1: String? = null
    private var param2: String? = null
    var model: NewAOBFetchModel? = null

    private fun getData() {

        // If the model or its bankDtls is null, nothing is filled and the inflated layout shows as
        // it is.
        model?.let {
            it.payload?.bankDtls?.let {
                // A null URL is passed to Glide as an empty string, and loader_down is the
                // placeholder image.
                Glide.with(requireContext()).load(it.photoFrontUrl ?: "").placeholder(R.drawable.loader_down).into(binding.bankIV)
                binding.bankIV.setOnClickListener {
                    (activity as NewLeadsDetailsScreen).scaleImage(model?.payload?.bankDtls?.photoFrontUrl ?: "")
                }
                binding.edacno.setText(it.accountNo)
                binding.edifsc.setText(it.ifsc)
                // The match ignores case, so "Current" also counts; any other value, null
                // included, takes the savings branch.
                if (it.accountType.equals("current", true)) {
                    show(binding.gstLL)
                    binding.rdcurrent.isChecked = true
                    Glide.with(requireContext()).load(it.gstCertificateUrl ?: "").into(binding.FrontIV)
                    binding.FrontIV.setOnClickListener {
                        (activity as NewLeadsDetailsScreen).scaleImage(model?.payload?.bankDtls?.gstCertificateUrl ?: "")
                    }
                    binding.edgst.setText(it.gstNumber)
                } else {
                    hide(binding.gstLL)
                    binding.savRd.isChecked=true
                }
                // Both radio buttons are disabled after the right one is checked, so the user
                // cannot change the choice.
                binding.rdcurrent.isEnabled=false
                binding.savRd.isEnabled=false
                binding.bankname.text=it.bankName ?: ""
                hide(binding.nameLL)
            }

        }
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
        // binding must be assigned here before getData runs, because getData writes to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankreview, container, false)
        binding.ivCloseB.setOnClickListener {
            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
        model = (activity as NewLeadsDetailsScreen).getFetchModel()
        getData()
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(
        ) =
                BankreviewFragment().apply {
                    // newInstance supplies an empty Bundle, so param1 and param2 stay null.
                    arguments = Bundle().apply {
                    }
                }
    }
}
