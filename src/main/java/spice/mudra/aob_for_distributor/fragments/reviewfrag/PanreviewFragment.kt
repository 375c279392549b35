/*
 * Shows a read-only PAN card review screen inside the NewLeadsDetailsScreen host. onCreateView
 * inflates the data-bound layout and reads the fetch model from the host. It fills the name,
 * father name and DOB rows, hiding each row whose value is null or empty. It then loads the PAN
 * image with Glide and passes image taps to the host's scaleImage. The host activity must be a
 * NewLeadsDetailsScreen, or the casts throw ClassCastException.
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
import `in`.calnoria.databinding.FragmentPanreviewBinding
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.utils.hide
import spice.mudra.utils.show

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PanreviewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PanreviewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPanreviewBinding
    /**
     * Read from the host each time the view is created, not kept across recreation by this
     * fragment.
     */
    var model: NewAOBFetchModel?=null

    /**
     * Copies the two argument strings only when a bundle exists; newInstance supplies an empty
     * bundle, so both stay null.
     */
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
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_panreview,container,false)
      model=  (activity as NewLeadsDetailsScreen).getFetchModel()
        binding.tittle.setText(getString(R.string.pan_card))
        binding.ivCloseB.setOnClickListener {
            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
        // If model, payload or agentDtls is null the whole block is skipped, so rows keep the
        // layout's default visibility and no image loads.
        model?.payload?.agentDtls?.let {
            // The "== true" check treats null and "" alike, so either one hides the row.
            if (it.panFatherName?.isNotEmpty() == true) {
                binding.edfathername.setText(it.panFatherName)
                binding.fatherLL.show()
            }else{
                binding.fatherLL.hide()
            }

            // Same null-or-empty rule as above; for example, panDob "" hides dobLL.
            if (it.panDob?.isNotEmpty() == true) {
                binding.dobLL.show()
                binding.eddob.setText(it.panDob)

            }else{
                binding.dobLL.hide()
            }
            if (it.panName?.isNotEmpty() == true) {
                binding.edname.setText(it.panName)
                binding.nameLL.show()
            }else{
                binding.nameLL.hide()
            }

            // A null panUrl is passed to Glide as "".
            Glide.with(requireContext()).load(it.panUrl?:"").into(binding.panIV)
            // The click handler reads panUrl again from the model field when tapped, rather than
            // using the value loaded above.
            binding.panIV.setOnClickListener {
                (activity as NewLeadsDetailsScreen)!!.scaleImage(model?.payload?.agentDtls?.panUrl?:"")
            }
            // The PAN number is set with no visibility check, so its row shows even when the value
            // is null.
            binding.edpan.setText(it.panNumber)

        }
        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment PanreviewFragment.
         */
        @JvmStatic
        fun newInstance() =
            PanreviewFragment().apply {
                // The bundle is empty, so onCreate finds no param values.
                arguments = Bundle().apply {

                }
            }
    }
}
