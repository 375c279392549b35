/*
 * Turns each question of a profiling response into one swipeable ViewPager page and writes the
 * user's answers back into that same response object. A page shows the question text, a list of
 * option views chosen by the question's fieldType ("CB" check boxes, "RB" a radio group, "ET"
 * labels beside a free-text box), and a shared free-text field. Selections and typed text are
 * stored on the option objects as the strings "true"/"false" and as textValue, so the response is
 * mutated in place while the user works. Listeners report to the hosting NewCspProfilingActivity
 * through casts of mContext. The next button advances the pager or submits on the last page, and
 * the skip button moves back one page.
 */
package spice.mudra.firstLoginAob.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.csp_profilling.customviews.MyViewPager
import spice.mudra.csp_profilling.model.GetprofResponse
import spice.mudra.csp_profilling.model.OptionsList
import spice.mudra.csp_profilling.model.Question
import spice.mudra.firstLoginAob.NewCspProfilingActivity

/**
 * mContext is cast to NewCspProfilingActivity in listeners and to Activity in hideKeyboard, so it
 * is expected to be that activity; pojo is shared with the activity and edited directly by every
 * page.
 */
class NewProfilingPagerAdapter(internal var mContext: Context,
                               private val images: List<String>,
                               val pojo: GetprofResponse,
                               internal  var viewpager:MyViewPager
) : PagerAdapter() {
    /**
     * Re-fetched on every instantiateItem call, so its earlier value is never relied on.
     */
    private var mLayoutInflater: LayoutInflater? = null

    /**
     * Page count comes only from the questions list; the images list has no effect on it.
     */
    override fun getCount(): Int {
        return pojo.questions.size
    }


    /**
     * instantiateItem returns the page's root view as its key, so matching is by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }


    /**
     * Builds a page in a fixed order: focus and text listeners, labels, option views for the field
     * type, button handlers, then the page-change listener, and finally attaches the page. The
     * page is attached last, so fireEdittext calls made while building find the field not yet
     * shown.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = mLayoutInflater!!.inflate(R.layout.profiling_card_item, container, false)
        val questTV=itemView.findViewById<TextView>(R.id.questTV)
        val card=itemView.findViewById<CardView>(R.id.card)
        val skipBT=itemView.findViewById<LinearLayout>(R.id.skipBT)
        val nextBT=itemView.findViewById<LinearLayout>(R.id.nextBT)
        val mainLL=itemView.findViewById<LinearLayout>(R.id.mainLL)
        val nextTV=itemView.findViewById<TextView>(R.id.nextTV)
        val inputET=itemView.findViewById<EditText>(R.id.inputET)
        mainLL.orientation=LinearLayout.VERTICAL
        // Tapping the card clears the field's focus, which also runs the focus listener's
        // lost-focus branch.
        card.setOnClickListener(View.OnClickListener {
            hideKeyboard(mContext)
            inputET.clearFocus()
        })
        try{
            // Gaining focus opens the keyboard and losing it closes it, so every focus change on
            // the field drives the keyboard.
            inputET.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                if(!hasFocus){
                    hideKeyboard(mContext)
                    inputET.clearFocus()
                }
                else{
                    showKeyboard(mContext, inputET)
                }



            })
        }catch (e:Exception){
            Crashlytics.logException(e)
        }


        try{
            // The last page gets the "done" label. With 5 questions, only position 4 shows done
            // and positions 0 to 3 show the register text.
            if (position==pojo.questions.size-1){
                nextTV.text=mContext.resources.getString(R.string.done)

            }else{
                nextTV.text=mContext.resources.getString(R.string.register)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }


        // Skip calls setCurrentItem(position - 1), which on page 0 would be -1, so the button is
        // hidden there.
        if(position==0){
            try{
                skipBT.visibility=View.GONE

            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }else{
            try{
                skipBT.visibility=View.VISIBLE

            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }
        // Any edit marks every text option of this page as selected, including an edit that clears
        // the box; empty text stores "" as textValue. The activity is then asked to re-check this
        // question.
        inputET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length>0){
                    try{
                        // For an empty options list the range 0..-1 has no elements, so nothing is
                        // written.
                        for (i in 0..pojo.questions[position].optionsList.size-1){
                            if (pojo.questions[position].optionsList[i].showtextField.equals("true",true)){
                                pojo.questions[position].optionsList[i].textValue=inputET.text.toString()
                                pojo.questions[position].optionsList[i].isSelected="true"
                            }
                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
                else{
                    try{
                        for (i in 0..pojo.questions[position].optionsList.size-1){
                            if (pojo.questions[position].optionsList[i].showtextField.equals("true",true)){
                                pojo.questions[position].optionsList[i].textValue=""
                                pojo.questions[position].optionsList[i].isSelected="true"
                            }
                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
                // If mContext is not that activity, the cast throws and the exception is only
                // logged.
                try{
                    (mContext as NewCspProfilingActivity).checkifEditedtext(pojo,position)

                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        try{
            questTV.text=pojo.questions[position].q

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        // Sized to the option count but filled only in the "RB" branch.
        var radioButtons = arrayOfNulls<RadioButton>(pojo.questions[position].optionsList.size)

        // Created for every page but added to mainLL only for "RB" questions.
        val radioGroup = RadioGroup(mContext)
        val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        val mainparam=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
         LinearLayout.LayoutParams.WRAP_CONTENT)
        // Margins are raw pixels, so the 20 below each check box is not scaled by screen density.
        mainparam.setMargins(0,0,0,20)
        mainparam.gravity=Gravity.TOP


        layoutParams.setMargins(0, 0, 0, 20)
        radioGroup.orientation = RadioGroup.VERTICAL
        // fieldType is compared case-insensitively. Any value other than CB, RB or ET adds no
        // option views, and the page shows only the question and the text box.
        if (pojo.questions[position].fieldType.equals("CB",true)){
            for (j in 0 until pojo.questions[position].optionsList.size) {
                val checkBox= CheckBox(mContext)
                try{
                    checkBox.gravity=Gravity.TOP
                    checkBox.text = pojo.questions[position].optionsList[j].optionValue

                    checkBox.textAlignment=TextView.TEXT_ALIGNMENT_GRAVITY
                    // The view id is the option id parsed as an Int; the listeners map back by
                    // comparing strings. A non-numeric id throws here, is logged, and the box
                    // keeps its default id.
                    checkBox.id=pojo.questions[position].optionsList[j].id.toInt()
                    checkBox.setTextColor(mContext.resources.getColor(R.color.black_new_opacity))

                    checkBox.setPadding(0,14,0,0)

                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                // Stores the checked state as "true"/"false". A checked text option shows the
                // field with its saved text and puts the cursor at the end, and an unchecked one
                // hides it. This listener is set before isChecked is restored below, so restoring
                // a saved checked text option also runs it while the page is built.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val id=buttonView.id.toString()

                    for (i in 0..pojo.questions[position].optionsList.size-1){
                        if (pojo.questions[position].optionsList[i].id.equals(id,true)){
                            pojo.questions[position].optionsList[i].isSelected =isChecked.toString()
                            if (pojo.questions[position].optionsList[i].isSelected.equals("true",true)
                                && pojo.questions[position].optionsList[i].showtextField.equals("true",true) ){
                                fireEdittext(inputET)
                                inputET.setText(pojo.questions[position].optionsList[i].textValue)
                                inputET.setSelection(inputET.text.length)

                            }
                            if (pojo.questions[position].optionsList[i].isSelected.equals("false",true)
                                && pojo.questions[position].optionsList[i].showtextField.equals("true",true) ){
                                hideEdittext(inputET,mainLL)
                            }
                        }
                    }

                }
                // A tap toggles the box before the click listener runs, so the pojo already holds
                // the new state when checkUserInput is called.
                checkBox.setOnClickListener {
                    (mContext as NewCspProfilingActivity).checkUserInput(pojo,position)
                }

                try{
                    // toBoolean gives true only for "true" in any letter case; any other string
                    // leaves the box unchecked.
                    checkBox.isChecked=pojo.questions[position].optionsList[j].isSelected.toBoolean()
                    // A non-editable question disables its check boxes and the text field.
                    checkBox.isEnabled=pojo.questions[position].isEditable.toBoolean()
                    inputET.isEnabled=pojo.questions[position].isEditable.toBoolean()


                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                // Check boxes go straight into mainLL with no group, so any number can be checked.
                mainLL.addView(checkBox, mainparam)

            }
        }
        else if (pojo.questions[position].fieldType.equals("RB",true)){
            for (j in 0 until pojo.questions[position].optionsList.size) {
                try{

                    radioButtons[j] = RadioButton(mContext)
                    radioButtons[j]!!.text = pojo.questions[position].optionsList[j].optionValue
                    radioButtons[j]!!.setTextColor(mContext.resources.getColor(R.color.black_new_opacity))

                    radioButtons[j]!!.id=pojo.questions[position].optionsList[j].id.toInt()
                    radioButtons[j]!!.isChecked=pojo.questions[position].optionsList[j].isSelected.toBoolean()
                    radioButtons[j]!!.isEnabled=pojo.questions[position].isEditable.toBoolean()

                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                try{
                    // inputET starts hidden at the first option and is shown by any selected
                    // text option; later options do not hide it again.
                    if (pojo.questions[position].optionsList[j].showtextField.equals("true",true)){
                        if (pojo.questions[position].optionsList[j].isSelected.equals("true",true)){
                            // setText here, and at the other restore points, fires the text
                            // watcher, which writes the same text back, marks text options
                            // selected and calls checkifEditedtext.
                            inputET.visibility=View.VISIBLE
                            inputET.setText(pojo.questions[position].optionsList[j].textValue)
                            inputET.isEnabled=pojo.questions[position].isEditable.toBoolean()

                        }
                        else if (j==0){
                            inputET.visibility=View.GONE

                        }

                    }
                    else if (j==0){
                        inputET.visibility=View.GONE
                    }

                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                // Reports every tap to the activity; the radio group's own listener, set later,
                // updates the pojo.
                radioButtons[j]?.setOnClickListener {
                    (mContext as NewCspProfilingActivity).checkUserInput(pojo,position)

                }

                // One LayoutParams instance is shared by every radio button of the page.
                radioButtons[j]?.layoutParams = layoutParams
                radioGroup.addView(radioButtons[j])

            }
            // The group's listener is attached only after the buttons were added with their saved
            // checked state, so restoring does not write back into the pojo.
            mainLL.addView(radioGroup)
            // Makes the matched option "true" and every other option of the question "false". The
            // field is shown for a text option and hidden otherwise.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                val id=radioGroup.checkedRadioButtonId
                // find which radio button is selected
                val radioButton = radioGroup.findViewById<View>(id) as RadioButton

                for (i in 0..pojo.questions[position].optionsList.size-1){
                    // The match is textual: option id "12" matches view id 12 only because "12"
                    // equals the Int's decimal form.
                    if (pojo.questions[position].optionsList[i].id.equals(id.toString(),true)){
                        pojo.questions[position].optionsList[i].isSelected=true.toString()
                        try{
                            if (pojo.questions[position].optionsList[i].showtextField.equals("true",true)
                            ){
                                fireEdittext(inputET)
                                inputET.setText(pojo.questions[position].optionsList[i].textValue)
                                inputET.setSelection(inputET.text.length)

                            }
                            else{
                                hideEdittext(inputET,mainLL)

                            }

                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }else{
                        pojo.questions[position].optionsList[i].isSelected=false.toString()
                    }
                }
            }


        }
        else if (pojo.questions[position].fieldType.equals("ET",true)){
            // For each text option a label with its option text is added, and the shared field is
            // filled with that option's saved text. With several text options, the last one's text
            // remains in the field.
            for (j in 0 until pojo.questions[position].optionsList.size) {
                if (pojo.questions[position].optionsList[j].showtextField.equals("true",true)){
                    try{
                        val textView= TextView(mContext)
                        val layoutParams=LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Raw pixels, as with the other margins in this method.
                        layoutParams.leftMargin=16
                        textView.layoutParams=layoutParams
                        textView.setTextColor(mContext.resources.getColor(R.color.black_new_opacity))

                        textView.text=pojo.questions[position].optionsList[j].optionValue
                        inputET.setText(pojo.questions[position].optionsList[j].textValue)
                        // The page is not yet attached here, so fireEdittext only makes the field
                        // visible and takes no focus.
                        fireEdittext(inputET)
                        mainLL.addView(textView)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }

            }

        }
        // Saves the field's text into the pojo, lets the activity update the question's status,
        // and then reads isAnswered. That value is checked with contains("true"), so any string
        // holding that text counts as answered. An answered last page submits; other pages move
        // one page forward with animation; otherwise a toast asks for an answer.
        nextBT.setOnClickListener(View.OnClickListener {
            checkIfedited(position, inputET)
                (mContext as NewCspProfilingActivity).setuserStatus(position)
                val status=pojo.questions[position].isAnswered
                if (status.contains("true")){
                    try{
                        // On the last page this submits instead of advancing.
                        // isbackpress is set to "false" first, before submitData.
                        if (position==pojo.questions.size-1){
                            (mContext as NewCspProfilingActivity).isbackpress = "false"
                            (mContext as NewCspProfilingActivity).submitData(pojo)

                        }
                        else{
                            try{
                                viewpager.setCurrentItem(position + 1,true)

                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }

                }
                else{
                    Toast.makeText(mContext,mContext.getString(R.string.please_ans),Toast.LENGTH_SHORT).show()
                }

        })
        // Moves back first, then saves this page's text and updates its status, so the page being
        // left is recorded even though the pager has already moved.
        skipBT.setOnClickListener(View.OnClickListener {
            viewpager.setCurrentItem(position - 1,true)
            checkIfedited(position, inputET)

            (mContext as NewCspProfilingActivity).setuserStatus(position)

        })


        // A listener is added every time a page is instantiated and removed again in destroyItem.
        // Each one passes the newly selected page to the activity. This page's nextTV label was
        // already set above from its own index, so the listener does not touch it.
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                (mContext as NewCspProfilingActivity).setcurrentPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        viewpager.addOnPageChangeListener(pageListener)
        // The tag is how destroyItem finds this page's listener. While N pages are alive, one page
        // selection calls setcurrentPage N times.
        itemView.tag = pageListener

        (container as ViewPager).addView(itemView)

        return itemView
    }

    fun checkEditAgain(pos:Int){

    }

    /**
     * The safe cast makes the removal a no-op when the tag holds anything other than a listener.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        ((`object` as View).tag as? ViewPager.OnPageChangeListener)?.let { viewpager.removeOnPageChangeListener(it) }
        (container as ViewPager).removeView(`object` as View)
    }
    /**
     * Runs only while the field is visible. Empty text deselects every text option of the
     * question; otherwise the text is copied into each text option's textValue and isSelected is
     * left unchanged. For example, the text "abc" with two text options stores "abc" on both.
     */
    fun checkIfedited(position:Int,inputET:EditText){
        try{
            if (inputET.visibility==View.VISIBLE){
                if (inputET.text.toString().length==0){
                    for (i in 0..pojo.questions[position].optionsList.size-1){
                        if (pojo.questions[position].optionsList[i].showtextField.equals("true",true)){
                            pojo.questions[position].optionsList[i].isSelected="false"

                        }
                    }


                }
                else{
                    for (i in 0..pojo.questions[position].optionsList.size-1){
                        if (pojo.questions[position].optionsList[i].showtextField.equals("true",true)){
                            pojo.questions[position].optionsList[i].textValue=inputET.text.toString()

                        }
                    }
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * Hides the field, asks mainLL for focus, and closes the keyboard whether or not focus moved.
     */
    fun hideEdittext(inputET: EditText,mainLL:LinearLayout){
        try{
            inputET.visibility=View.GONE
            mainLL.requestFocus()
            hideKeyboard(mContext)

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * The field is made visible first. Focus and the keyboard are only requested once the field is
     * shown, so a page still being built does not take them. showKeyboard requests focus again if
     * the field has none.
     */
    fun fireEdittext(inputET: EditText){
        try{
            inputET.visibility=View.VISIBLE
            if (inputET.isShown){
                inputET.requestFocus()
                showKeyboard(mContext, inputET)
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * The cast to Activity means a non-activity context throws; this is caught and logged, and the
     * keyboard stays open.
     */
    fun hideKeyboard(activityContext: Context) {
        try{
            val imm = activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The content root's window token works even when no view has focus
            imm.hideSoftInputFromWindow((activityContext as Activity).findViewById<View>(android.R.id.content).rootView.windowToken, 0)

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }


    fun showKeyboard(activityContext: Context, editText: EditText) {
        try{
            val imm = activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!editText.hasFocus()) {
                editText.requestFocus()
            }

            // Posting defers the request to the field's message queue, so it runs after pending
            // layout and focus changes; SHOW_FORCED asks the input method to show even without an
            // explicit user request.
            editText.post(Runnable { imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED) })

        }catch (e:Exception){
            Crashlytics.logException(e)
        }


    }
}
