package spice.mudra.aob4.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentOtherBinding
import java.io.File
import java.io.FileOutputStream
import spice.mudra.LockDown.GetCertificateCallback
import spice.mudra.LockDown.UploadCertificate
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBViewModel
import spice.mudra.aob4.adapter.OtherDetailsAdapter
import spice.mudra.aob4.model.SurveyQuesModel
import spice.mudra.aob4.model.UserProfileDetailsRequest
import spice.mudra.aob4.model.UserProfileDetailsRequestItem
import spice.mudra.network.Status
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * The "other details" step: the onboarding survey's questions (free text, drop down, single
 * choice, image). An answer that names a next question shows that question and hides the ones
 * the other answers lead to. Proceed checks the mandatory questions and sends the answers; the
 * onboarding dashboard then moves on, a distributor reviewing a lead (fromDistributor) goes back.
 */
class OtherFragment : Fragment(), GetCertificateCallback, UploadCertificate {

    lateinit var binding: FragmentOtherBinding
    lateinit var viewModel: AOBViewModel
    private lateinit var mContext: Context
    private var fromDistributor = false
    private var questions = ArrayList<SurveyQuesModel.Result>()
    private var adapter: OtherDetailsAdapter? = null
    private var imagePosition = -1
    private var imageQuestionId: String? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { uploadImage(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        fromDistributor = arguments?.getBoolean(ARG_FROM_DISTRIBUTOR) ?: false
        viewModel = ViewModelProviders.of(this).get(AOBViewModel::class.java)
        binding.rvQuestion.layoutManager = LinearLayoutManager(mContext)
        binding.backArrow.setOnClickListener { activity?.onBackPressed() }
        binding.proceed.setOnClickListener { submit() }
        observe()
        viewModel.hitSurveyQes()
        return binding.root
    }

    private fun observe() {
        viewModel.surveyQuesResp.observe(viewLifecycleOwner) { resource ->
            binding.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> {
                    val model = resource.data
                    if (model?.statusCode == "200") {
                        questions = ArrayList(model.results ?: emptyList())
                        adapter = OtherDetailsAdapter(mContext, questions, this, this)
                        binding.rvQuestion.adapter = adapter
                    } else {
                        showAlertDialog(this, "", model?.message ?: getString(R.string.something_wrong))
                    }
                }
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        }
        val answered = androidx.lifecycle.Observer<spice.mudra.network.Resource<spice.mudra.aob4.model.SurveyQuesModelNew>> { resource ->
            binding.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> {
                    val model = resource.data
                    if (model?.statusCode == "200") {
                        if (fromDistributor) {
                            activity?.onBackPressed()
                        } else {
                            (mContext as? AOB4Dashboard)?.hitfetchApi(true, model.result.stagFlag ?: "")
                        }
                    } else {
                        showAlertDialog(this, "", model?.message ?: getString(R.string.something_wrong))
                    }
                }
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        }
        viewModel.submitSurveyResp.observe(viewLifecycleOwner, answered)
        viewModel.updateSurveyResp.observe(viewLifecycleOwner, answered)
        viewModel.certificateUpload.observe(viewLifecycleOwner) { resource ->
            binding.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> {
                    val uploaded = resource.data?.results
                    val question = questions.getOrNull(imagePosition)
                    if (resource.data?.statusCode == "200" && question != null) {
                        question.selectedAnswers = arrayListOf(SurveyQuesModel.Result.SelectedAnswer(
                            question.answers?.getOrNull(0)?.id, uploaded?.path, question.answers?.getOrNull(0)?.next_question,
                            uploaded?.signedUrl))
                        adapter?.notifyItemChanged(imagePosition)
                    } else {
                        showAlertDialog(this, "", resource.data?.message ?: getString(R.string.something_wrong))
                    }
                }
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        }
    }

    /** An answer was chosen: the question it leads to shows, the others' follow-ups hide. */
    override fun onGetCertificateListener(position: Int, type: Int) {
        val question = questions.getOrNull(position) ?: return
        val next = question.answers?.getOrNull(type)?.next_question
        var changed = false
        question.answers?.forEach { answer ->
            val followUp = questions.firstOrNull { it.id == answer.next_question && it.id != question.id }
            val shown = if (answer.next_question == next) "1" else "0"
            if (followUp != null && followUp.isVisbile != shown) {
                followUp.isVisbile = shown
                if (shown != "1") followUp.selectedAnswers = null
                changed = true
            }
        }
        // A bound row repeats its answer's callback: only a change of what shows redraws the list.
        if (changed) binding.rvQuestion.post { adapter?.notifyDataSetChanged() }
    }

    override fun onCertificateListener(position: Int, questionId: String?) {
        imagePosition = position
        imageQuestionId = questionId
        pickImage.launch("image/*")
    }

    private fun uploadImage(uri: Uri) {
        try {
            val file = File(mContext.filesDir, "survey_${imageQuestionId ?: "image"}.jpg")
            mContext.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            viewModel.hitCertificateUpload(imageQuestionId, file.absolutePath)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            showAlertDialog(this, "", getString(R.string.something_wrong))
        }
    }

    private fun submit() {
        val shown = questions.filter { it.isVisbile == "1" }
        val missing = shown.firstOrNull { it.is_mandatory == "1" && it.selectedAnswers.isNullOrEmpty() }
        if (missing != null) {
            showToast(this, missing.question ?: getString(R.string.something_wrong))
            return
        }
        val request = UserProfileDetailsRequest()
        shown.filter { !it.selectedAnswers.isNullOrEmpty() }.forEach { question ->
            val chosen = question.selectedAnswers!!
            request.add(UserProfileDetailsRequestItem(
                ArrayList(chosen.map { it.id ?: "" }),
                ArrayList(chosen.map { it.answer ?: "" }),
                chosen.firstOrNull()?.next_question ?: "",
                question.id ?: "",
                question.survey_id ?: ""))
        }
        if (questions.any { it.isUpdate == true }) viewModel.hitUpdateServey(request) else viewModel.hitSubmitSurvey(request)
    }

    companion object {
        private const val ARG_FROM_DISTRIBUTOR = "fromDistributor"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(fromDistributor: Boolean, type: Int): OtherFragment = OtherFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FROM_DISTRIBUTOR, fromDistributor)
                putInt(ARG_TYPE, type)
            }
        }
    }
}
