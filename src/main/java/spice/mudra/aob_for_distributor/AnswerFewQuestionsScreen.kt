/*
 * Loads a lead's questionnaire, shows it in a list and submits the chosen answers. onCreate
 * attaches two observers to AOBLeadsViewModel and then starts the fetch, and a successful fetch
 * builds AdapterQuesAnsOuter and records the question count. Submit walks the adapter's items,
 * makes one JSON entry per answered question and sends them only when every question has one. The
 * lead id comes from PendingVerificationDetailsScreen.leadId, and a successful submit sets that
 * screen's isquesSubmited and closes this one.
 */
package spice.mudra.aob_for_distributor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.AnswerFewQuestionsScreenBinding
import spice.mudra.aob_for_distributor.adapters.AdapterQuesAnsOuter
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.ModelAobQuesAns
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

class AnswerFewQuestionsScreen: AppCompatActivity() {

    lateinit var binding: AnswerFewQuestionsScreenBinding
    lateinit var mViewModel: AOBLeadsViewModel
    lateinit var adapTerQuestions: AdapterQuesAnsOuter
    /**
     * Stays 0 until a non-empty question list arrives; submit compares the number of answered
     * questions against it.
     */
    private var questionsSize : Int = 0

    companion object {
        /**
         * Process-wide, true by default, and read only at submit time when it is passed to
         * hitSumitQuesAnswer.
         */
        var isExistingAdhikari = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.answer_few_questions_screen)
        mViewModel = ViewModelProviders.of(
            this,
            AOBLeadsViewModel.Factory(this)
        ).get(AOBLeadsViewModel::class.java)
        binding.lifecycleOwner = this

        initViews()
        observers()
        mViewModel.apiFetchQuesAnswer()

    }

    private fun initViews() {
        binding.ivback.setOnClickListener {
            onBackPressed()
        }
        binding.btnSubmit.setOnClickListener {
            try {
                val parentObj = JsonObject()
                val QuestionsAnswerArray = JsonArray()


                val leadId = PendingVerificationDetailsScreen.leadId


                // The adapter exists only after a non-empty list has loaded; otherwise the array
                // stays empty and the user gets the 'answer all' toast.
                if (this::adapTerQuestions.isInitialized) {
                    val listAdapterTemp = adapTerQuestions.pojo
                    listAdapterTemp?.let {
                        // Declared outside the per-question loop, but every selected option
                        // overwrites it, so each added entry carries text from its own question's
                        // options.
                        var optionsFreeText = ""
                        listAdapterTemp.forEach { questionAnswerObj ->
                            val parentLinkedTotalHashMap = JsonObject()
                            val listAnswer = arrayListOf<String>()
                            questionAnswerObj?.options?.forEach { options ->
                                if (options?.isSelected == true) {
                                    val selectedAnswer = options.id ?: ""
                                    listAnswer.add(selectedAnswer)
                                    optionsFreeText = options.freeText ?: ""
                                }
                            }

                            // A question with no selection adds no entry, which the count check
                            // below relies on.
                            if (listAnswer.isNotEmpty()) {
                                parentLinkedTotalHashMap.addProperty(
                                    "qid",
                                    questionAnswerObj?.id
                                )
                                parentLinkedTotalHashMap.addProperty(
                                    "qtype",
                                    questionAnswerObj?.type
                                )
                                // Multiple selections are joined with '|', e.g. selected ids 3 and
                                // 7 give ansId "3|7".
                                parentLinkedTotalHashMap.addProperty(
                                    "ansId",
                                    listAnswer.joinToString("|").toString()
                                )
                                // free text of the last selected option seen so far
                                parentLinkedTotalHashMap.addProperty("freeText", optionsFreeText)

                                QuestionsAnswerArray.add(parentLinkedTotalHashMap)
                            }
                        }
                    }


                }

                if (QuestionsAnswerArray.size() > 0) {

                    // Example: 5 questions loaded and 4 answered gives 4 != 5, so nothing is sent
                    // and the toast is shown.
                    if (QuestionsAnswerArray.size() != questionsSize){
                        showToast(this, "Please answer all questions")
                    } else {
                        parentObj.addProperty("leadId", leadId.toString())
                        parentObj.add("questionAnswers", QuestionsAnswerArray)
                        mViewModel.hitSumitQuesAnswer(isExistingAdhikari,parentObj)
                    }

                }else{
                    showToast(this, "Please answer all questions")
                }

            }catch (e:Exception){
                // Any exception while building the request is only logged, and the user sees no
                // message.
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Each observe call has its own try, so a failure on the first doesn't stop the second from
     * being attached.
     */
    private fun observers() {
        try {
            mViewModel.liveQuesAnswer.observe(this, quesAnsObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.liveQuesAnswerSubmit.observe(this, quesAnsSubmitObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * rs equal to AOB_S or AOB_SU (ignoring case) fills the list, and AOB_F or AOB_FL goes to
     * failureCaseHandler with rc and rd. Any other rs shows the generic alert. A SUCCESS with null
     * data does nothing, and ERROR passes the message to handleHttpCodes.
     */
    private val quesAnsObserver = Observer<Resource<ModelAobQuesAns?>> {
        when (it.status) {
            Status.SUCCESS -> {
                val data = it.data
                if (data != null) {
                    if (data.rs.equals(AOB_S, ignoreCase = true) || data.rs.equals(AOB_SU, ignoreCase = true)) {
                        setupQuesAnswerRecycle2(data.payLoad)

                    } else if (data.rs.equals(AOB_F, ignoreCase = true) || data.rs.equals(AOB_FL, ignoreCase = true)) {
                        failureCaseHandler(this, data.rc,data.rd)
                    } else {
                        somethingWrongAlert(this)
                    }
                }
            }

            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            else -> {}
        }

        // After the dispatch the status itself goes into the binding's resource variable; a null
        // status also raises the generic alert and clears it.
        if (it.status == null) {
            somethingWrongAlert(this)
            binding.resource = null
        }

        else binding.resource = it.status
    }
    /**
     * Same dispatch as the fetch observer, but success marks the questions submitted on
     * PendingVerificationDetailsScreen and closes this screen.
     */
    private val quesAnsSubmitObserver = Observer<Resource<ModelEmpActivation?>> {
        when (it.status) {
            Status.SUCCESS -> {
                val activation = it.data
                if (activation != null) {
                    if (activation.rs.equals(AOB_S, ignoreCase = true) || activation.rs.equals(AOB_SU, ignoreCase = true)) {
                        PendingVerificationDetailsScreen.isquesSubmited = true
                        finish()
                    } else if (activation.rs.equals(AOB_F, ignoreCase = true) || activation.rs.equals(AOB_FL, ignoreCase = true)) {

                        failureCaseHandler(this, activation.rc,activation.rd)
                    } else {
                        somethingWrongAlert(this)
                    }
                }
            }

            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            else -> {}
        }

        if (it.status == null) {
            somethingWrongAlert(this)
            binding.resource = null
        }

        else binding.resource = it.status
    }


    private fun setupQuesAnswerRecycle2(mList: ArrayList<ModelAobQuesAns.PayLoad?>?) {


        // A null or empty list shows the no-data view and leaves questionsSize and any earlier
        // adapter as they were.
        if (mList != null && mList.size > 0) {
            questionsSize = mList.size
            binding.tvNoData.visibility = View.GONE
            binding.rvUsers.visibility = View.VISIBLE
            // Each successful load replaces the adapter, and submit reads answers from this
            // instance's pojo.
            adapTerQuestions = AdapterQuesAnsOuter(this, mList)
            binding.rvUsers.adapter = adapTerQuestions
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvUsers.visibility = View.GONE
        }
    }


    override fun onBackPressed() {
        try {
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
