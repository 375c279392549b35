/*
 * Shows a PAN card's details in editable fields and hands them, with a PAN image URL, back to the
 * hosting RekycDashboard. The text comes either from an AgentPanDetail passed as a serialized
 * argument through newInstance or, when that argument is null, from the dashboard's fetched re-KYC
 * payload, which also supplies the existing image. The host must be a RekycDashboard, because
 * every click handler casts the attached context to it. setBitmap is called from outside to show a
 * newly picked picture and switch the upload box to its edit state.
 */
package spice.mudra.rekyc2_0.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPanDetailsBinding
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.model.ReKYCFetchModel

class PanDetailsFragment : Fragment() {

    private var mContext: Context?=null
    private var panData: ReKYCFetchModel.Payload.PanPoa?=null
    /**
     * Assigned in onCreateView, so anything reading binding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentPanDetailsBinding
    private val binding get() = _binding

    companion object {
        @JvmStatic
        fun newInstance(agentDetail: CommonSubmitResponse.AgentPanDetail?): PanDetailsFragment {
            val fragment = PanDetailsFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated; a null agentDetail is stored as
            // null, which makes onViewCreated fall back to the fetched payload.
            bundle.putSerializable("data_string", agentDetail)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPanDetailsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        val panDetail = arguments?.getSerializable("data_string") as CommonSubmitResponse.AgentPanDetail?
        if(panDetail != null){
            setNewData(panDetail)
        }
        else {
            // Throws ClassCastException if the host is not a RekycDashboard; a null payload or PAN
            // section reaches setOldData as null, which then fills nothing.
            var fetchModel = (mContext as RekycDashboard).getFetchModel()?.payload?.panPoaDetail
            setOldData(fetchModel)
        }
        binding.ivCloseB.setOnClickListener {
            (mContext as RekycDashboard).onBackPressed()
        }
        binding.llPanBox.setOnClickListener {
            (mContext as RekycDashboard).selectImage("panCardPic")
        }
        // The URL sent always comes from the fetched payload, or is empty when there is none, and
        // the other values are the fields' current text, so user edits are included and gender
        // goes out as the shown label, not the code.
        binding.llConfirm.setOnClickListener {
            (mContext as RekycDashboard).hitPan(((mContext as RekycDashboard).getFetchModel()?.payload?.panPoaDetail?.panUrl?:""),binding.edName.text.toString(),binding.edFname.text.toString(),binding.edPan.text.toString(),binding.edGender.text.toString(),binding.editTextDobET.text.toString())
        }
    }

    private fun setNewData (panDetail : CommonSubmitResponse.AgentPanDetail){
        binding.edPan.setText(panDetail.panNumber)
        binding.edName.setText(panDetail.panName)
        binding.edFname.setText(panDetail.fatherName)
        // Codes are compared ignoring case, so "f" also gives the female label; any other code,
        // including null, leaves the gender field unchanged.
        if (panDetail.gender.equals("F", ignoreCase = true))
            binding.edGender.setText(resources.getString(R.string.female_))
        else if (panDetail.gender.equals("M", ignoreCase = true))
            binding.edGender.setText(resources.getString(R.string.male))
        else if (panDetail.gender.equals("TG", ignoreCase = true))
            binding.edGender.setText(resources.getString(R.string.transgender))
        binding.editTextDobET.setText(panDetail.dob)
    }

    private fun setOldData (panPoaDetail : ReKYCFetchModel.Payload.PanPoa?){
        if (panPoaDetail != null) {
            binding.edPan.setText(panPoaDetail.panNumber)
            binding.edName.setText(panPoaDetail.panName)
            binding.edFname.setText(panPoaDetail.panFatherName)
            if (panPoaDetail.panGender.equals("F", ignoreCase = true))
                binding.edGender.setText(resources.getString(R.string.female_))
            else if (panPoaDetail.panGender.equals("M", ignoreCase = true))
                binding.edGender.setText(resources.getString(R.string.male))
            else if (panPoaDetail.panGender.equals("TG", ignoreCase = true))
                binding.edGender.setText(resources.getString(R.string.transgender))
            binding.editTextDobET.setText(panPoaDetail.panDob)

            // Only this path loads an existing image and switches the upload box to its edit look;
            // setNewData leaves the box as the layout defines it.
            Glide.with(requireActivity()).load(panPoaDetail.panUrl).into(binding.ivPan)
            binding.llPanBg.setBackground(mContext?.getResources()?.getDrawable(R.drawable.aob_imagebg_grey));
            binding.panCam.setImageResource(R.drawable.doc_edit);
            binding.tvClick.setText(getString(R.string.edit_new));
        }
    }

    /**
     * Exceptions, such as a call made before onCreateView has set the binding, are logged to
     * Crashlytics rather than thrown to the caller.
     */
    fun setBitmap(bitmap: Bitmap?) {
        try{
            binding.ivPan.setImageBitmap(bitmap)
            binding.llPanBg.setBackground(mContext?.getResources()?.getDrawable(R.drawable.aob_imagebg_grey));
            binding.panCam.setImageResource(R.drawable.doc_edit);
            binding.tvClick.setText(getString(R.string.edit_new));
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }
}
