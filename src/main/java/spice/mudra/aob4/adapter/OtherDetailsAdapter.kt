/*
 * Renders a list of survey questions in a RecyclerView and writes each answer straight back into
 * the shared list as a one-element selectedAnswers list. The row layout for each question comes
 * from its question_type and its visibility flag. Free-text rows store the typed text, and
 * dropdown and two-option rows store the chosen answer's id, text and next_question. Image rows
 * pass the tap to the UploadCertificate callback and show the stored signedUrl. Dropdown and
 * single-choice selections also report the row position and chosen answer index through
 * GetCertificateCallback, and every handler looks up its question by absoluteAdapterPosition when
 * it runs.
 */
package spice.mudra.aob4.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.InflatorImageUploadBinding
import `in`.calnoria.databinding.InflatorSingleChoiceBinding
import `in`.calnoria.databinding.NoViewBinding
import `in`.calnoria.databinding.WcEdittextBinding
import `in`.calnoria.databinding.WcSpinnerBinding
import spice.mudra.LockDown.GetCertificateCallback
import spice.mudra.LockDown.UploadCertificate
import spice.mudra.aob4.model.SurveyQuesModel

/**
 * Holds the question list by reference, so answers written by the holders are visible to whoever
 * built the list.
 */
class OtherDetailsAdapter (context: Context?, private var list: ArrayList<SurveyQuesModel.Result>,private var callback: GetCertificateCallback?,private var imageCallBack: UploadCertificate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only to build the dropdown ArrayAdapter; while it is null, setSpinner sets no adapter
     * or listeners on the spinner.
     */
    var context: Context? = null
    /**
     * Shared by every dropdown row: a row's bind resets it to false, a touch on any spinner sets
     * it true, and onItemSelected stores a choice only while it is true or the row's isUpdate flag
     * is set.
     */
    var calledTouch: Boolean = false
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; EMPTY_TYPE is the fallback for hidden or unmatched questions.
     */
    private val TEXT_TYPE = 1
    private val DROP_DOWN_TYPE = 2
    private val EMPTY_TYPE = 3
    private val SINGLE_CHOICE_TYPE = 4
    private val IMAGE_TYPE = 5

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * question_type is compared ignoring case, but isVisbile must equal "1" exactly. A null entry,
     * a position past the end, an unmatched type or any other visibility value falls through to
     * EMPTY_TYPE. For example, type "free text" with isVisbile "1" gives TEXT_TYPE, while the same
     * type with isVisbile "0" gives an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            if (list.getOrNull(position)?.question_type.equals("Free Text", true) && list.getOrNull(position)?.isVisbile.equals("1") ) {
                return TEXT_TYPE
            } else if(list.getOrNull(position)?.question_type.equals("Drop Down", true) && list.getOrNull(position)?.isVisbile.equals("1")){
                return DROP_DOWN_TYPE
            } else if(list.getOrNull(position)?.question_type.equals("Single Choice", true) && list.getOrNull(position)?.isVisbile.equals("1")){
                return SINGLE_CHOICE_TYPE
            }else if(list.getOrNull(position)?.question_type.equals("Image File", true) && list.getOrNull(position)?.isVisbile.equals("1")){
                return IMAGE_TYPE
            }
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }


        return EMPTY_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stops RecyclerView from reusing this holder for another position, so the listeners set
        // in each holder's init and the views filled by bind stay tied to one row.
        holder.setIsRecyclable(false)
        // Dispatches on the holder's own view type, which onCreateViewHolder paired with the
        // holder class; EMPTY_TYPE rows are not bound.
        val itemViewType = holder.itemViewType
        if (itemViewType == TEXT_TYPE) {
            try {
                (holder as ViewHolderText).bind()
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)            }
        }
        else if (itemViewType == DROP_DOWN_TYPE) {
            try {
                (holder as MyViewHolder).bind()
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)            }
        }
        else if (itemViewType == SINGLE_CHOICE_TYPE) {
            try {
                (holder as SingleViewHolder).bind()
            }catch (e: java.lang.Exception){            }
        }
        else if (itemViewType == IMAGE_TYPE) {
            try {
                (holder as ImageViewHolder).bind()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Inflates the layout matching the view type from getItemViewType; each holder wires its
     * listeners once in init, and values are filled later in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from( parent.context )
        val holder: RecyclerView.ViewHolder?
        if (viewType == TEXT_TYPE) {
            val binding =
                WcEdittextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            holder = ViewHolderText(binding)
        }
        else if(viewType == DROP_DOWN_TYPE){
            val binding =
                WcSpinnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            holder = MyViewHolder(binding)
        }
        else if(viewType == SINGLE_CHOICE_TYPE){
            val binding =
                InflatorSingleChoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            holder = SingleViewHolder(binding)
        }
        else if(viewType == IMAGE_TYPE){
            val binding =
                InflatorImageUploadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            holder = ImageViewHolder(binding)
        }
        else if(viewType == EMPTY_TYPE){
            val binding =
                NoViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            holder = ViewHolderEmpty(binding)
        }else{
            holder = null
        }
        return holder as RecyclerView.ViewHolder

    }

    /**
     * The id is just the position, so it follows the slot and not the question if the list is
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Free-text row: an EditText whose every change is written back into the question's
     * selectedAnswers.
     */
    inner class ViewHolderText  constructor(val binding: WcEdittextBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            try {
                binding.editTextView?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.editTextView?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {}
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int, i2: Int
                    ) {
                    }

                    // Blank or whitespace-only input sets the selection to an empty list, so
                    // clearing the field clears the stored answer.
                    override fun onTextChanged(
                        charSequence: CharSequence,
                        i: Int, i1: Int, i2: Int
                    ) {
                        // Non-blank text becomes one SelectedAnswer carrying the first configured
                        // answer's id and next_question plus the untrimmed text. For example,
                        // typing " 42" with answers [{id "7"}] stores id "7" and answer " 42". If
                        // the question has no answers list, the selection becomes empty.
                        if (charSequence.toString().trim().isNotEmpty()) {
                            // The position is read on every keystroke, so the text goes to
                            // whichever question the holder shows at that moment; getOrNull turns
                            // a -1 position into a no-op.
                            list.getOrNull(absoluteAdapterPosition)?.answers?.let { answers ->
                                val id =  answers.getOrNull(0)?.id ?: ""
                                val next_question =  answers.getOrNull(0)?.next_question ?: ""

                                val selectedAnswers = ArrayList<SurveyQuesModel.Result.SelectedAnswer>()
                                selectedAnswers.add(
                                    SurveyQuesModel.Result.SelectedAnswer(id, charSequence.toString(),
                                    next_question,"")
                                )


                                list.getOrNull(absoluteAdapterPosition)?.selectedAnswers = selectedAnswers
                            } ?: run {
                                // no answers for this question: clear the selection
                                var selectedAnswers = ArrayList<SurveyQuesModel.Result.SelectedAnswer>()
                                list.getOrNull(absoluteAdapterPosition)?.selectedAnswers = selectedAnswers

                            }
                        } else {
                            list.getOrNull(absoluteAdapterPosition)?.selectedAnswers = ArrayList<SurveyQuesModel.Result.SelectedAnswer>()
                        }


                    }
                })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        /**
         * Shows the question, uses the first answer's text as the hint, and restores any stored
         * answer.
         */
        fun bind() {
            try {
                // Direct indexing throws when the holder has no valid position; the catch below
                // logs that and leaves the row unfilled.
                list[absoluteAdapterPosition]?.let { result ->
                    binding.tvTitleText?.text = result.question

                    val answers =  result.answers

                    var hint = answers?.getOrNull(0)?.answer ?: ""
                    binding.editTextView?.hint = hint

                    var selectedAns =  result.selectedAnswers

                    if(!selectedAns.isNullOrEmpty()){
                        var text = selectedAns?.getOrNull(0)?.answer ?: ""
                        // setText fires the TextWatcher above, which rebuilds selectedAnswers from
                        // this same text and the first answer's id.
                        binding.editTextView?.setText(text)
                    }
                }


            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    inner class ViewHolderEmpty  constructor(val binding: NoViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    /**
     * Two-option row: the first configured answer is the "yes" radio and the second is the "no"
     * radio.
     */
    inner class SingleViewHolder  constructor(val binding: InflatorSingleChoiceBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            try {
                // Each click swaps the radio images at once, then stores the answer at index 0 or
                // 1.
                binding.llRadioYes.setOnClickListener {
                    binding.imgRadioYes.setImageResource(R.drawable.radio_blue)
                    binding.imgRadioNo.setImageResource(R.drawable.radio_unselect)
                    handleRadioClick(0)
                }

                binding.llRadioNo.setOnClickListener {
                    binding.imgRadioYes.setImageResource(R.drawable.radio_unselect)
                    binding.imgRadioNo.setImageResource(R.drawable.radio_blue)
                    handleRadioClick(1)
                }
            }catch (e:java.lang.Exception){

            }
        }

        /**
         * type indexes the question's answers; a missing answer or field is stored as an empty
         * string rather than skipped, and the callback receives the row position and the same
         * index.
         */
        private fun handleRadioClick(type: Int) {
            try {
                val answersList = ArrayList<SurveyQuesModel.Result.SelectedAnswer>()
                list.getOrNull(absoluteAdapterPosition)?.let { list ->
                    val answers = list.answers
                    val id = answers?.getOrNull(type)?.id ?: ""
                    val next_question = answers?.getOrNull(type)?.next_question  ?: ""
                    val ans = answers?.getOrNull(type)?.answer ?: ""

                    answersList.add( SurveyQuesModel.Result.SelectedAnswer(id, ans, next_question,"") )

                    list.selectedAnswers = answersList
                    callback?.onGetCertificateListener(absoluteAdapterPosition,type)
                }
            }catch (e:java.lang.Exception){
                Crashlytics.logException(e)
            }

        }

        /**
         * Fills the labels and radio state only when the question has at least two answers; with
         * fewer, only the question text is set.
         */
        fun bind(){
            try {
                list.getOrNull(absoluteAdapterPosition)?.let { list ->
                    val answers = list.answers


                    binding?.questionChoice?.apply {
                        text = list.question
                    }

                    if (answers != null) {
                        if (answers.size > 1) {
                            val yesAnswer = answers.getOrNull(0)
                            val noAnswer = answers.getOrNull(1)

                            binding.textRadioYes.text = yesAnswer?.answer
                            binding.textRadioNo.text = noAnswer?.answer

                            // A stored id equal to the first answer's id marks "yes" and reports
                            // index 0 through the callback on every bind; any other stored id
                            // marks "no" without a callback.
                            if(!list.selectedAnswers.isNullOrEmpty()) {
                                if(list.selectedAnswers?.get(0)?.id == yesAnswer?.id) {
                                    binding.imgRadioYes.setImageResource(R.drawable.radio_blue)
                                    binding.imgRadioNo.setImageResource(R.drawable.radio_unselect)

                                    callback?.onGetCertificateListener(absoluteAdapterPosition,0)
                                }
                                else {
                                    binding.imgRadioYes.setImageResource(R.drawable.radio_unselect)
                                    binding.imgRadioNo.setImageResource(R.drawable.radio_blue)

                                }
                            }
                        }

                    }
                }
            }catch (e: Exception){
            }
        }
    }
    /**
     * Image row: the tap area passes the row position and question id to UploadCertificate, and
     * bind shows the stored image.
     */
    inner class ImageViewHolder  constructor(val binding: InflatorImageUploadBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            try {
                binding.selfieBoxLL?.setOnClickListener {
                    // Position and id are read at tap time, so a holder without a valid position
                    // passes -1 and a null id.
                    imageCallBack.onCertificateListener( absoluteAdapterPosition, list.getOrNull(absoluteAdapterPosition)?.id )
                }

            }catch (e:java.lang.Exception){
                Crashlytics.logException(e)
            }
        }

        fun bind(){
            try {
                val list = this@OtherDetailsAdapter.list.getOrNull(absoluteAdapterPosition)
                list?.let {
                    val answers = list.answers

                    binding?.textTitle?.apply {
                        text = list.question  ?: ""
                    }

                    // The first answer's text is shown as the description under the title.
                    if( !answers.isNullOrEmpty() ) {
                        binding?.textDesc?.apply {
                            text = answers.getOrNull(0)?.answer  ?: ""
                        }
                    }

                    // Glide loads the first selected answer's signedUrl into ivSelfie; a missing
                    // URL is passed as an empty string.
                    if( !list.selectedAnswers.isNullOrEmpty() ) {
                        binding.ivSelfie?.let {
                            Glide
                                .with( it.context )
                                .load(  list.selectedAnswers?.getOrNull(0)?.signedUrl ?: "" )
                                .into(
                                    binding.ivSelfie
                                )
                        }
                    }

                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }
    /**
     * Dropdown row: a Spinner whose first entry is a placeholder, followed by the answers in list
     * order.
     */
    inner class MyViewHolder   constructor(val binding: WcSpinnerBinding) : RecyclerView.ViewHolder(binding.root){


        fun bind(){
            // Resetting the shared flag before the setSelection below means the restored selection
            // is not stored again as a new user choice, unless the row's isUpdate is set.
            calledTouch = false
            try {
                setSpinner(list.getOrNull(absoluteAdapterPosition)?.answers,binding.spnOccupation)

                list.getOrNull(absoluteAdapterPosition)?.let { list ->
                    binding.tvTitle.text = list.question ?: ""

                    // The answer at list index i sits at spinner position i+1 because position 0
                    // is the placeholder; for example, a stored id matching answers[1] selects
                    // position 2. The return leaves bind at the first match.
                    if( !list.selectedAnswers.isNullOrEmpty() ) {
                        val selectedAnswerId = list.selectedAnswers?.getOrNull(0)?.id
                        list.answers?.forEachIndexed { index, answer ->
                            if( answer?.id == selectedAnswerId ) {
                                binding.spnOccupation.setSelection(index + 1)
                                return
                            }
                        }
                    }
                }

            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }

        }

        /**
         * Builds spinner entries from the answers' texts, skipping answers whose text is null. It
         * then installs touch and selection listeners that write the choice back into the
         * question.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun setSpinner(
            answersList: ArrayList<SurveyQuesModel.Result.Answer>?,
            spinner: Spinner?
        ) {
            try {
                val adapterList=ArrayList<String>()

                answersList?.forEach {
                    it?.answer?.let { answer ->
                        adapterList.add(answer)
                    }

                }


                context?.let {
                    // The placeholder is inserted only when no entry already reads "Select".
                    if (!adapterList.contains("Select")) adapterList.add(0, "Select")

                    val spinneradapter = object : ArrayAdapter<String>(
                        it,
                        android.R.layout.simple_spinner_item,
                        adapterList
                    ) {
                        override fun getDropDownView(
                            position: Int,
                            convertView: View?,
                            parent: ViewGroup
                        ): View {
                            val mView = super.getDropDownView(position, convertView, parent)
                            val mTextView = mView as TextView
                            // Lets long answer texts wrap in the dropdown list.
                            mTextView.isSingleLine = false
                            return mView
                        }

                        // Position 0 is shown disabled and cannot be picked from the dropdown.
                        override fun isEnabled(position: Int): Boolean {
                            return position != 0
                        }
                    }

                    spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    spinner?.adapter = spinneradapter
                    spinner?.setOnTouchListener(OnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                try {
                                    // Records that the user touched a spinner, which lets the next
                                    // onItemSelected store its choice; returning false leaves the
                                    // touch to the spinner so it still opens.
                                    calledTouch = true
                                }catch (e:java.lang.Exception){
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                        return@OnTouchListener false
                    })

                    spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                        override fun onItemSelected(
                            p0: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            p3: Long
                        ) {
                            try {
                                // Position 0 is the placeholder and never stores an answer.
                                if (position == 0) {
                                    return
                                }
                                // The chosen answer is found by matching its text, so when two
                                // answers share a text, the first one in the list is stored.
                                val selectedText = adapterList[position]

                                if (calledTouch || list.getOrNull(absoluteAdapterPosition)?.isUpdate == true){
                                    // isUpdate is cleared as soon as it lets a selection through,
                                    // so each time it is set it admits one stored selection.
                                    list?.get(absoluteAdapterPosition)?.isUpdate = false

                                    answersList?.forEach { a ->
                                        if ((a?.answer ?: "") == selectedText){
                                            val selectedAnswers = ArrayList<SurveyQuesModel.Result.SelectedAnswer>()
                                            selectedAnswers.add(
                                                SurveyQuesModel.Result.SelectedAnswer(
                                                    a?.id, a?.answer, a?.next_question,""
                                                )
                                            )

                                            list.getOrNull(absoluteAdapterPosition)?.selectedAnswers = selectedAnswers
                                            // The reported index is the spinner position minus the
                                            // placeholder; for example, picking position 3 from
                                            // ["Select","A","B","C"] stores C and reports 2.
                                            callback?.onGetCertificateListener(absoluteAdapterPosition,position-1)
                                            return
                                        }
                                    }

                                }
                            }catch (e:java.lang.Exception){
                                Crashlytics.logException(e)                            }
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {
                        }

                    }
                }
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }

        }



    }
}
