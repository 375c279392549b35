/*
 * Shows a lead's saved workplace details read-only: shop name, pincode, district, gram panchayat,
 * address, opening hours, work-proof images and working weeks. onCreateView inflates the binding,
 * takes the fetch model from the hosting NewLeadsDetailsScreen, sets the title and back arrow, and
 * then calls setPrevData to fill the fields. Proof images are loaded with Glide, and their upload
 * cards switch to the edit look; tapping an image asks the activity to enlarge it. The weeks
 * appear in a horizontal list driven by a WeekAdapter that cannot be edited.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentWorkreviewBinding
import spice.mudra.aob4.adapter.WeekAdapter
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.utils.hide
import spice.mudra.utils.show

class WorkreviewFragment : Fragment(){

   private var param1: String? = null
   private var param2: String? = null

    lateinit var binding:FragmentWorkreviewBinding
    var nmodel:NewAOBFetchModel?=null
    /**
     * Assigned only when the payload has weeks; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wadapter: WeekAdapter

    /**
     * Switches the back proof card to its filled look: edit icon, grey background, edit label, and
     * the back section shown.
     */
    private fun activateBackImage(){
        binding.backcam.setImageResource(R.drawable.doc_edit)
        binding.backbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))
        binding.uploadB.text = getString(R.string.edit_new)
        binding.poaBack.show()
    }
    /**
     * Does the same as activateBackImage for the front card, but leaves the section's visibility
     * to the caller.
     */
    private fun activateFrontImage(){
        binding.frontcam.setImageResource(R.drawable.doc_edit)
        binding.frontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))
        binding.uploadF.text = getString(R.string.edit_new)

    }
    private fun setPrevData(){
        val model = nmodel?.payload

        binding.edshopname.setText(model?.shoName ?: "")
        // A pincode of "0" (case ignored) or a null pincode leaves the field blank, because a null
        // result is not equal to false; for example, "560001" gives false and is shown.
        if(model?.wpPincode?.equals("0",true)==false){
            binding.edPincode.setText(model?.wpPincode?:"")
        }

        binding.districtET.setText(model?.wpDistrict ?: "")
        binding.gramPanchyatET.setText(model?.wpGrampanchayat ?: "")
        binding.shopAddress.setText(model?.wpAddress ?: "")

        binding.edopen.setText(model?.wpOpenTime ?: "")
        binding.edclose.setText(model?.wpCloseTime ?: "")

        // Without a front image the workproofLL section is hidden, whatever the back image holds.
        if (!model?.wpProofpathfront.isNullOrEmpty()) {

            Glide.with(requireContext()).load(model?.wpProofpathfront).into(binding.FrontIV)
            activateFrontImage()
            binding.FrontIV.setOnClickListener {
                (activity as NewLeadsDetailsScreen).scaleImage(
                    model?.wpProofpathfront ?: ""
                )
            }
            binding.workproofLL.show()

        } else {
            binding.workproofLL.hide()
        }
        // The back image is handled on its own, so it loads and shows poaBack even when the front
        // branch hid workproofLL.
        if (!model?.wpProofpathback.isNullOrEmpty()) {
            Glide.with(requireContext()).load(model?.wpProofpathback).into(binding.backIV)
            activateBackImage()
            binding.poaBack.show()
            binding.backIV.setOnClickListener {
                (activity as NewLeadsDetailsScreen).scaleImage(
                    model?.wpProofpathback ?: ""
                )
            }
        }

        // The layout manager is set even when there are no weeks, which leaves the list empty.
        binding.dsweekRV.layoutManager=LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
        model?.weeks?.let { weeks ->
            wadapter= WeekAdapter(requireContext(), weeks)
            wadapter.isEditableItem = false
            binding.dsweekRV.adapter=wadapter


        }



    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance puts nothing in the bundle, so with that factory param1 and param2 stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_workreview, container, false)
        // This must run before setPrevData, which reads nmodel, and the cast throws if any other
        // activity hosts this fragment.
        nmodel=(activity as NewLeadsDetailsScreen).getFetchModel()
        binding.root.findViewById<TextView>(R.id.title_text).text = getString(R.string.workplace)
        binding.backArrow.setOnClickListener {
            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
        setPrevData()
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            WorkreviewFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
