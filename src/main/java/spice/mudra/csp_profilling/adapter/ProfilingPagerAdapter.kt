/*
 * Builds one ViewPager page per profiling question. Each page shows the question text and renders
 * its options as checkboxes, radio buttons or text labels, chosen by fieldType, plus one shared
 * EditText per page for options that take typed text. User actions write straight into the
 * GetprofResponse option objects, keeping isSelected and textValue as "true"/"false" and text
 * strings, and then call the hosting CspProfilingActivity, to which mContext is cast. The next and
 * skip buttons move the pager one page, save pending text through checkIfedited, and on the last
 * page pass the whole response to submitData. Each page adds a page-change listener to the shared
 * pager and records it in pageListeners so destroyItem can remove it.
 */
package spice.mudra.csp_profilling.adapter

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

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.csp_profilling.activity.CspProfilingActivity
import spice.mudra.csp_profilling.customviews.MyViewPager
import spice.mudra.csp_profilling.model.GetprofResponse
import spice.mudra.csp_profilling.model.OptionsList
import spice.mudra.csp_profilling.model.Question

/**
 * Page positions index pojo.questions directly, so every lookup below assumes position is within
 * that list.
 */
class ProfilingPagerAdapter(internal var mContext: Context, private val images: List<String>, val pojo: GetprofResponse,internal var viewpager: MyViewPager) : PagerAdapter() {
    private var mLayoutInflater: LayoutInflater? = null
    /**
     * Keyed by each page's root view, which is also the object instantiateItem returns, so
     * destroyItem can find the listener from its object argument alone.
     */
    private val pageListeners = HashMap<View, ViewPager.OnPageChangeListener>()

    override fun getCount(): Int {
        return pojo.questions.size
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so plain equality with the
     * view is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Inflates a fresh card for the question at position, wires the shared EditText, builds the
     * option views for the question's fieldType and attaches the page to the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = mLayoutInflater!!.inflate(R.layout.profiling_card_item, container, false)
        val questTV = itemView.findViewById<TextView>(R.id.questTV)
        val card = itemView.findViewById<CardView>(R.id.card)
        val skipBT = itemView.findViewById<LinearLayout>(R.id.skipBT)
        val nextBT = itemView.findViewById<LinearLayout>(R.id.nextBT)
        val mainLL = itemView.findViewById<LinearLayout>(R.id.mainLL)
        val nextTV = itemView.findViewById<TextView>(R.id.nextTV)
        val inputET = itemView.findViewById<EditText>(R.id.inputET)

        mainLL.orientation = LinearLayout.VERTICAL
        // Tapping the card background closes the keyboard and drops focus from the text field.
        card.setOnClickListener {
            hideKeyboard(mContext)
            inputET.clearFocus()
        }

        try {
            // Ties the keyboard to the field's focus: gaining focus opens it, and losing focus
            // closes it.
            inputET.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard(mContext)
                    inputET.clearFocus()
                } else {
                    showKeyboard(mContext, inputET)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Only the last page gets the done label. With 5 questions, position 4 shows done and
            // positions 0 to 3 show the register string.
            if (position == pojo.questions.size - 1 ) {
                nextTV.text = mContext.resources.getString(R.string.done)

            } else {
                nextTV.text =  mContext.resources.getString(R.string.register)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        try {
            // Skip moves to position - 1, so it is hidden on the first page, where that would be
            // -1.
            if (position == 0) {
                skipBT.visibility = View.GONE

            } else {
                skipBT.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The watcher is attached before the option views are built, so the setText calls further
        // down also run it. Restoring stored text therefore marks the text options selected and
        // notifies the activity.
        inputET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }

            // Copies non-empty text into every option of this question that has showtextField
            // "true" and marks each of them selected. Empty text clears textValue but still leaves
            // them selected; checkIfedited deselects them when the page is left.
            override fun afterTextChanged(s: Editable) {
                if(s.length>0){
                    try {
                        for (i in pojo.questions[position].optionsList.indices) {
                            if (pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true)) {
                                pojo.questions[position].optionsList[i].textValue = inputET.text.toString()
                                pojo.questions[position].optionsList[i].isSelected = "true"
                            }
                        }
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }else if(s.length==0){
                    try {
                        for (i in pojo.questions[position].optionsList.indices) {
                            if (pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true)) {
                                pojo.questions[position].optionsList[i].textValue = ""
                                pojo.questions[position].optionsList[i].isSelected = "true"
                            }
                        }
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                // Runs after every edit, including one that empties the field, so the activity
                // always sees the latest option state.
                try{
                    (mContext as CspProfilingActivity).checkifEditedtext(pojo,position)
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        })


        try {
            questTV.text = pojo.questions[position].q
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Slots are filled only in the RB branch; for other field types they stay null.
        val rbn = arrayOfNulls<RadioButton>(pojo.questions[position].optionsList.size)
        val rg = RadioGroup(mContext)
        val layoutParameter = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT)

        val layoutParameterRB = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        // These margins are pixel values and give a 20 px gap below each option row.
        layoutParameterRB.setMargins(0, 0, 0, 20)
        layoutParameterRB.gravity = Gravity.TOP
        layoutParameter.setMargins(0, 0, 0, 20)
        rg.orientation = RadioGroup.VERTICAL


        // "CB" adds checkboxes directly to mainLL, "RB" puts radio buttons in a RadioGroup, and
        // "ET" adds labels for the shared input. Any other fieldType adds no option views.
        if (pojo.questions[position].fieldType.equals("CB", ignoreCase = true)) {


            for (j in pojo.questions[position].optionsList.indices) {
                val cb = CheckBox(mContext);
                try {
                    cb.gravity = Gravity.TOP
                    cb.text = pojo.questions[position].optionsList[j].optionValue
                    cb.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                    // The view id is the option id parsed as an Int. A non-numeric id throws, the
                    // exception is logged, and the box keeps its default id. The listener later
                    // matches by string, so id "12" gives view id 12, which matches "12", but
                    // "012" would not match.
                    cb.id = pojo.questions[position].optionsList[j].id.toInt()
                    cb.setTextColor(mContext.resources.getColor(R.color.black_new_opacity))
                    cb.setPadding(0, 14, 0, 0)
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // Matches the toggled box back to its option by id and stores the checked state as
                // "true" or "false". Checking a text option shows the field with its saved text
                // and puts the cursor at the end. Unchecking a text option hides the field.
                cb.setOnCheckedChangeListener { buttonView, isChecked ->

                    var id = buttonView.id

                    for (i in  pojo.questions[position].optionsList.indices){
                        if( pojo.questions[position].optionsList[i].id.equals(id.toString(),ignoreCase = true)){
                            pojo.questions[position].optionsList[i].isSelected = isChecked.toString()
                            if( pojo.questions[position].optionsList[i].isSelected.equals("true", ignoreCase = true) &&  pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true)) {
                                fireEdittext(inputET)
                                inputET.setText(pojo.questions[position].optionsList[i].textValue)
                                inputET.setSelection(inputET.text.length);
                            }

                            if( pojo.questions[position].optionsList[i].isSelected.equals("false", ignoreCase = true) &&  pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true)) {
                                hideEdittext(inputET,mainLL)
                            }
                        }
                    }
                }
                // CompoundButton toggles before it runs click listeners, so checkUserInput sees
                // isSelected already updated by the listener above.
                cb.setOnClickListener {
                    (mContext as CspProfilingActivity).checkUserInput(pojo,position)
                }
                try {
                    // Setting isChecked fires the listener registered above, so a saved selected
                    // text option reopens the input while the page is built. toBoolean is true
                    // only for "true" in any case. inputET's enabled state is set again for each
                    // option from the same isEditable value.
                    cb.isChecked = pojo.questions[position].optionsList[j].isSelected.toBoolean()
                    cb.isEnabled =  pojo.questions[position].isEditable.toBoolean()
                    inputET.isEnabled =  pojo.questions[position].isEditable.toBoolean()
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Each checkbox spans the full width with the shared top gravity and bottom
                // margin.
                mainLL.addView(cb,layoutParameterRB)
            }
        }
        else if (pojo.questions[position].fieldType.equals("RB", ignoreCase = true)) {
            for (i in pojo.questions[position].optionsList.indices) {

                try {

                    // Buttons get their saved checked state before the group's listener is
                    // attached below, so restoring the state does not rewrite any option.
                    rbn[i] = RadioButton(mContext)
                    rbn[i]?.text = pojo.questions[position].optionsList[i].optionValue
                    rbn[i]?.setTextColor(mContext.resources.getColor(R.color.black_new_opacity))
                    rbn[i]?.id = pojo.questions[position].optionsList[i].id.toInt()
                    rbn[i]?.isChecked = pojo.questions[position].optionsList[i].isSelected.toBoolean()
                    rbn[i]?.isEnabled =  pojo.questions[position].isEditable.toBoolean()
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // The input field starts hidden at the first option and is shown by any
                    // selected option with a text field.
                    if (pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true) &&
                            pojo.questions[position].optionsList[i].isSelected.equals("true", ignoreCase = true)){
                        inputET.visibility = View.VISIBLE
                        inputET.setText(pojo.questions[position].optionsList[i].textValue)
                        inputET.isEnabled =  pojo.questions[position].isEditable.toBoolean()
                    }else if (i == 0){
                        inputET.visibility = View.GONE
                    }
                }catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }



                // The click goes to the activity, which validates the question after the group
                // listener has updated the options.
                rbn[i]?.setOnClickListener {
                    (mContext as CspProfilingActivity).checkUserInput(pojo, position)
                }
                rbn[i]?.setLayoutParams(layoutParameter)

                rg.addView(rbn[i])
            }


            mainLL.addView(rg)
            // Marks the checked option "true" and every other option "false", so at most one
            // option per RB question stays selected. A text option shows the field with its saved
            // text; any other option hides it.
            rg.setOnCheckedChangeListener { group, checkedId ->

                val selectedId = rg.checkedRadioButtonId
                // find the radio button by returned id
                val radioButton = rg.findViewById<View>(selectedId) as RadioButton
                for (i in pojo.questions[position].optionsList.indices) {
                    if( pojo.questions[position].optionsList[i].id.equals(selectedId.toString(),ignoreCase = true)){
                        pojo.questions[position].optionsList[i].isSelected = "true"

                        try {
                            if (pojo.questions[position].optionsList[i].showtextField.equals("true",ignoreCase = true)) {
                                fireEdittext(inputET)
                                inputET.setText(pojo.questions[position].optionsList[i].textValue)
                                inputET.setSelection(inputET.text.length);
                            }else{
                                hideEdittext(inputET,mainLL)
                            }
                        }catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    else{
                        pojo.questions[position].optionsList[i].isSelected = "false"

                    }
                }
            }
        }
        else if (pojo.questions[position].fieldType.equals("ET", ignoreCase = true)) {

            // Each option with a text field gets a label and shows the shared input with its
            // stored text. With several such options, the field ends up holding the last option's
            // text, and the watcher then writes that text into all of them.
            for (j in pojo.questions[position].optionsList.indices) {
                if (pojo.questions[position].optionsList[j].showtextField.equals("true", ignoreCase = true)) {

                    try {
                        val tv = TextView(mContext)
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.leftMargin = 16
                        tv.layoutParams = layoutParams
                        tv.setTextColor(mContext.resources.getColor(R.color.black_new_opacity))
                        tv.text = pojo.questions[position].optionsList[j].optionValue
                        inputET.setText(pojo.questions[position].optionsList[j].textValue);
                        fireEdittext(inputET)
                        mainLL.addView(tv)
                    }catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }


        // Moves forward first, then saves the text, then reports the page status. On the last page
        // ViewPager clamps position + 1 to the final index, so the page stays put and the
        // submission below runs.
        nextBT.setOnClickListener {
            try{
                viewpager.setCurrentItem(position + 1, true)
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            checkIfedited(position,inputET)
            (mContext as CspProfilingActivity).setuserStatus(position)

            // isbackpress is set to "false" on the activity before submitData receives the
            // response.
            try {
                if (position == pojo.questions.size - 1 ) {
                    (mContext as CspProfilingActivity).isbackpress = "false"
                    (mContext as CspProfilingActivity).submitData(pojo)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Skip goes back one page, but the text check and the status call use this page's own
        // position.
        skipBT.setOnClickListener {
            viewpager.setCurrentItem(position - 1, true)
            checkIfedited(position,inputET)
            (mContext as CspProfilingActivity).setuserStatus(position)
        }

        // Every instantiated page adds its own listener to the shared pager and it is removed in
        // destroyItem. Each one passes the newly selected page to the activity; this page's nextTV
        // label was already set above from its own index.
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // This position is the newly selected page, which shadows the page index used by the
            // rest of this method.
            override fun onPageSelected(position: Int) {
                (mContext as CspProfilingActivity).setcurrentPage(position)

            }
        }
        viewpager.addOnPageChangeListener(pageChangeListener)
        // The listener is recorded under this page's view so destroyItem can detach it. Without
        // that step, listeners would pile up on the pager as pages are recreated.
        pageListeners[itemView] = pageChangeListener

        (container as ViewPager).addView(itemView)

        return itemView
    }

    /**
     * Removes the page view and the page-change listener added for it.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        // Removes the stored listener first, since after removeView the map entry would be the
        // only remaining reference to it.
        pageListeners.remove(`object` as View)?.let { viewpager.removeOnPageChangeListener(it) }
        (container as ViewPager).removeView(`object` as View)
    }


    /**
     * Acts only while the field is visible. Non-empty text is stored in every text option of the
     * question. Empty text deselects those options but keeps their textValue. For example, typing
     * "abc" and then deleting it leaves the option selected with "" until this marks it "false".
     */
    fun checkIfedited(position: Int,inputET: EditText){
        try {
            if(inputET.visibility == View.VISIBLE){
                if(inputET.text.toString().length !=0){
                    for (i in pojo.questions[position].optionsList.indices) {
                        if (pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true)) {
                            pojo.questions[position].optionsList[i].textValue = inputET.text.toString()
                        }
                    }
                }else{
                    for (i in pojo.questions[position].optionsList.indices) {
                        if (pojo.questions[position].optionsList[i].showtextField.equals("true", ignoreCase = true)) {
                            pojo.questions[position].optionsList[i].isSelected = "false"
                        }
                    }
                }
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Focus is requested right away, but showSoftInput is posted to the view's queue so it runs
     * after pending layout work for the field.
     */
    fun showKeyboard(activityContext: Context, editText: EditText) {
        try {
            val imm = activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!editText.hasFocus()) editText.requestFocus()
            editText.post(Runnable { imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED) })
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Uses the window token of the activity's content root. A context that is not an Activity
     * makes the cast throw, and the exception is only logged.
     */
    fun hideKeyboard(activityContext: Context) {
        try {
            val inputMethodManager = activityContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow((activityContext as Activity)
                    .findViewById<View>(android.R.id.content).rootView.windowToken,0)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * The field is made visible first. Focus and the keyboard are only requested once the field is
     * shown, so a page still being built does not take them.
     */
    fun fireEdittext(inputET: EditText) {
        try {
            inputET.visibility = View.VISIBLE
            if (inputET.isShown) {
                inputET.requestFocus()
                showKeyboard(mContext, inputET)
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Hides the field and asks the page container for focus so the field does not keep it, then
     * closes the keyboard.
     */
    fun hideEdittext(inputET: EditText,mainLL:LinearLayout) {
        try {
            inputET.visibility = View.GONE
            mainLL.requestFocus()
            hideKeyboard(mContext)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun checkEditAgain(pos:Int){
    }


}
