/*
 * Shows a read-only proof-of-address review screen inside the NewLeadsDetailsScreen host.
 * onCreateView wires the close button to the host's back action and reads the fetch model from the
 * host, and only then calls getData. getData fills the views from agentDtls and branches on
 * proofName. An Aadhaar proof shows the Aadhaar view, the gender row and the DOB in the expiry
 * slot. Any other proof shows the document number and expiry instead. The front and back images
 * load through Glide, and a tap opens the host's scaleImage.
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
import `in`.calnoria.databinding.FragmentPaoreviewBinding
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.utils.hide
import spice.mudra.utils.show

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PoareviewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PoareviewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentPaoreviewBinding
    var model: NewAOBFetchModel?=null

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
        binding= DataBindingUtil.inflate(inflater,
            R.layout.fragment_paoreview,container,false)
        binding.ivCloseB.setOnClickListener {
            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
        // Must run before getData, which reads model; if model is null, getData sets only the
        // label and name fields.
        model=(activity as NewLeadsDetailsScreen).getFetchModel()
        getData()
        return binding.root
    }
    /**
     * The name and number fields are set before the null check, so they are filled even when
     * agentDtls is null.
     */
    private fun getData(){
        val name=model?.payload?.agentDtls?.proofName
        val num=model?.payload?.agentDtls?.poaName
        // The document-name field shows poaName, while the label below is built from proofName.
        binding.eddocname.setText(num)
        binding.docnameLL.show()
        // A null proofName is rendered as an empty name followed by the number label.
        binding.docname.setText((name?:"")+" "+getString(R.string.number))
        model?.payload?.agentDtls?.let {

            // The gender row appears only for a non-empty poaGender. An exact, case-sensitive
            // "Female" checks rdf, and any other value checks rdm; for example, "female" checks
            // rdm.
            if (it.poaGender?.isNotEmpty()==true){
                binding.genderLL.show()
                if (it.poaGender?.toString()=="Female"){
                    binding.rdf.setChecked(true)
                }else{
                    binding.rdm.setChecked(true)
                }
            }
            // Both radios are always disabled, so the gender can be viewed but not changed.
            binding.rdf.isEnabled=false
            binding.rdm.isEnabled=false
            binding.edaddress.setText(it.poaAddress)
            // Aadhaar is matched when proofName equals "Aadhaar Card" ignoring case, or contains
            // "Aadhaar" case-sensitively. "aadhaar card" matches the first test, "Masked Aadhaar"
            // the second, and "aadhaar copy" neither. A null name matches neither.
            if (name.equals("Aadhaar Card",true) || name?.contains("Aadhaar")==true) {
                binding.adhraview.show()
                binding.otpView.setText(it.proofNo)
                binding.docLL.hide()
                // In this branch the gender row is shown even when poaGender is empty, which
                // overrides the check above.
                binding.genderLL.show()
                // The expiry row is relabelled as date of birth and shows poaDob instead of
                // proofExpiry.
                binding.eddobexp.setText(getString(R.string.dob_vbd))
                if (it.poaDob==null || it.poaDob?.isEmpty()==true){
                    binding.expLL.hide()
                }else{
                    binding.expLL.show()
                    binding.edexp.setText(it.poaDob)
                }

            }else{
                binding.adhraview.hide()
                binding.eddocnum.setText(it.proofNo)
                // A null or empty expiry hides the whole expiry row.
                if (it.proofExpiry==null || it.proofExpiry?.isEmpty()==true){
                    binding.expLL.hide()
                }else{
                    binding.expLL.show()
                    binding.edexp.setText(it.proofExpiry)
                }
                // Other documents never show the gender row, whatever poaGender holds.
                binding.genderLL.hide()
            }

            // With an empty front URL nothing loads and no tap handler is attached; the container
            // stays visible.
            if (it.poaFrontUrl?.isNotEmpty()==true){
                Glide.with(requireContext()).load(it.poaFrontUrl?:"").into(binding.frontIMage)
                binding.frontIMage.setOnClickListener {
                    (activity as NewLeadsDetailsScreen)!!.scaleImage(model?.payload?.agentDtls?.poaFrontUrl?:"")
                }
            }
            // An empty back URL hides the back-image container backFL entirely.
            if (it.poaBackUrl?.isNotEmpty()==true){
                Glide.with(requireContext()).load(it.poaBackUrl?:"").into(binding.backImage)
                binding.backImage.setOnClickListener {
                    (activity as NewLeadsDetailsScreen)!!.scaleImage(model?.payload?.agentDtls?.poaBackUrl?:"")
                }
            }else{
                binding.backFL.hide()
            }

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment PoareviewFragment.
         */
        @JvmStatic
        fun newInstance() =
            PoareviewFragment().apply {
                // The bundle is empty, so onCreate leaves both params null.
                arguments = Bundle().apply {

                }
            }
    }
}
