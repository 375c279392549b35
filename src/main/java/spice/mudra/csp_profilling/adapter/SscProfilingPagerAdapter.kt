/*
 * Builds one ViewPager page per profiling question and writes the user's answers straight back
 * into the shared GetprofResponse model. instantiateItem inflates a card, fills in the question
 * text, then branches on the question's fieldType ("CB", "RB" or "ET") to add checkboxes, a radio
 * group or text labels to mainLL. Listeners change each OptionsList's isSelected and textValue
 * strings in place, so every page edits the same pojo that the next button later submits whole.
 * Each page has a single EditText for the free text of whichever options have showtextField
 * "true". fireEdittext and hideEdittext show and hide that field together with the soft keyboard,
 * and flags in the model are strings compared with "true" or "false" ignoring case.
 */
package spice.mudra.csp_profilling.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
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
import spice.mudra.csp_profilling.activity.SscProfilingActivity
import spice.mudra.csp_profilling.customviews.MyViewPager
import spice.mudra.csp_profilling.model.GetprofResponse
import spice.mudra.csp_profilling.model.OptionsList
import spice.mudra.csp_profilling.model.Question
import spice.mudra.utils.RobotoMediumTextView

/**
 * When isMendatoryQuestion is true, every page hides the skip button and stretches the next button
 * to full width. mContext is cast to Activity in hideKeyboard and to SscProfilingActivity in the
 * button handlers, so those steps only work when an activity is passed in.
 */
class SscProfilingPagerAdapter(
    val isMendatoryQuestion: Boolean,
    internal var mContext: Context, val pojo: GetprofResponse, internal var viewpager: MyViewPager
) : PagerAdapter() {

    /**
     * Reassigned on every instantiateItem call rather than fetched once.
     */
    private var mLayoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        // One page per question; this throws if questions is null.
        return pojo.questions!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key object, so identity with the
        // view is enough here.
        return view == `object`
    }

    override fun
            instantiateItem(container: ViewGroup, position: Int): Any {

        mLayoutInflater =
            mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the finished page is added to the container explicitly at
        // the end of instantiateItem.
        val view: View = mLayoutInflater!!.inflate(R.layout.profiling_card_item, container, false)
        val questTV = view.findViewById(R.id.questTV) as TextView
        val card = view.findViewById(R.id.card) as CardView
        val skipBT = view.findViewById(R.id.skipBT) as LinearLayout
        val nextBT = view.findViewById<LinearLayout>(R.id.nextBT)
        val mainLL = view.findViewById(R.id.mainLL) as LinearLayout
        val nextTV = view.findViewById(R.id.nextTV) as TextView
        val inputET = view.findViewById(R.id.inputET) as EditText
        val tvSkip = view.findViewById<RobotoMediumTextView>(R.id.tvSkip)

        // Limits free-text answers to 256 characters.
        inputET.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(256))
        mainLL.orientation = LinearLayout.VERTICAL
        // Tapping the card clears the field's focus, which also runs the !hasFocus branch of the
        // focus listener below.
        card.setOnClickListener {
            hideKeyboard(mContext)
            inputET.clearFocus()
        }
        try {
            inputET.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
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
            // The last page labels its next button as submit and every other page uses the
            // register label; with 5 questions, only position 4 shows submit.
            if (position == pojo.questions!!.size - 1) {
                nextTV.text = mContext.resources.getString(R.string.submit_answer)
            } else {
                nextTV.text = mContext.resources.getString(R.string.register)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Mandatory pages hide skip, and the next button fills the row.
            if (isMendatoryQuestion) {
                skipBT.visibility = View.GONE
                nextBT.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                skipBT.visibility = View.VISIBLE
                tvSkip.text = mContext.resources.getString(R.string.nominee_skip)
                nextBT.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Copies the typed text into every option of this question that has showtextField "true"
        // and marks it selected. The setText calls further down pass through this watcher as well,
        // so loading a stored textValue also runs this code.
        inputET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    try {
                        for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                            if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals("true", ignoreCase = true)) {
                                ((pojo.questions?.get(position) as Question).optionsList?.get(
                                    i
                                ) as OptionsList).textValue = inputET.text.toString()
                                ((pojo.questions?.get(position) as Question).optionsList?.get(
                                    i
                                ) as OptionsList).isSelected = "true"
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                            if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals("true", ignoreCase = true)) {
                                ((pojo.questions?.get(position) as Question).optionsList?.get(
                                    i
                                ) as OptionsList).textValue = ""
                                ((pojo.questions?.get(position) as Question).optionsList?.get(
                                    i
                                ) as OptionsList).isSelected = "true"
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        })
        try {
            questTV.text = (pojo.questions?.get(position) as Question).q
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Sized to the option count but only filled in the "RB" branch; the optionsList access
        // here is outside any try block.
        val rbn = arrayOfNulls<RadioButton>(
            (pojo.questions?.get(position) as Question).optionsList!!.size
        )
        // Built for every page, but attached to mainLL only in the "RB" branch.
        val rg = RadioGroup(mContext)
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        val params2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so each option gets a 20 px bottom gap.
        params2.setMargins(0, 0, 0, 20)
        params2.gravity = Gravity.TOP
        params.setMargins(0, 0, 0, 20)
        rg.orientation = RadioGroup.VERTICAL

        /**
         * Multiple checkbox
         */
        if ((pojo.questions?.get(position) as Question).fieldType.equals("CB", true)) {
            // Checkboxes go directly into mainLL, not into the RadioGroup, so any number of them
            // can be checked at once.
            for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                val checkbox = CheckBox(mContext)
                try {
                    checkbox.gravity = Gravity.TOP
                    checkbox.text =
                        (pojo.questions?.get(position) as Question).optionsList!![i].optionValue
                    checkbox.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                    // The view id is the option's id parsed as an int. For example, option id "12"
                    // becomes view id 12, and the listener later matches it by comparing "12" with
                    // the option ids. A non-numeric id throws, the error is logged, and the
                    // checkbox keeps its default id.
                    checkbox.id =
                        Integer.parseInt((pojo.questions?.get(position) as Question).optionsList!![i].id!!)
                    checkbox.setTextColor(
                        mContext.resources.getColor(R.color.black_new_opacity)
                    )
                    checkbox.setPadding(0, 14, 0, 0)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Finds the option whose id string equals this checkbox's id and stores the
                // checked state as "true" or "false". If that option takes free text, checking it
                // shows the field with the option's saved textValue and unchecking it hides the
                // field.
                checkbox.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
                    val id: Int = compoundButton.id
                    // Appending "" turns the int id into a String so it can be compared with the
                    // option's String id.
                    val selectedId = id.toString() + ""
                    for (j in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                        if ((pojo.questions?.get(position) as Question).optionsList?.get(j)?.id.equals(
                                selectedId,
                                ignoreCase = true
                            )
                        ) {
                            ((pojo.questions?.get(position) as Question).optionsList?.get(
                                j
                            ) as OptionsList).isSelected = b.toString() + ""
                            if ((pojo.questions?.get(position) as Question).optionsList!![j].isSelected.equals(
                                    "true",
                                    ignoreCase = true
                                ) &&
                                (pojo.questions?.get(position) as Question).optionsList!![j].showtextField.equals(
                                    "true",
                                    ignoreCase = true
                                )
                            ) {
                                // The field is made visible and focused before its text is loaded,
                                // and the cursor is then moved to the end.
                                fireEdittext(inputET)
                                inputET.setText((pojo.questions?.get(position) as Question).optionsList!![j].textValue)
                                inputET.setSelection(inputET.text.length)
                            }
                            if ((pojo.questions?.get(position) as Question).optionsList!![j].isSelected.equals(
                                    "false",
                                    ignoreCase = true
                                ) &&
                                (pojo.questions?.get(position) as Question).optionsList!![j].showtextField.equals(
                                    "true",
                                    ignoreCase = true
                                )
                            ) {
                                hideEdittext(inputET, mainLL)
                            }
                        }
                    }
                }
                try {
                    // The checked-change listener is attached before this line, so a checkbox that
                    // starts checked fires it once. A preselected free-text option therefore shows
                    // its field when the page is built.
                    checkbox.isChecked =
                        java.lang.Boolean.parseBoolean((pojo.questions?.get(position) as Question).optionsList!![i].isSelected)
                    checkbox.isEnabled =
                        java.lang.Boolean.parseBoolean((pojo.questions?.get(position) as Question).isEditable)
                    // Set on each loop pass, always to the same question-level isEditable value.
                    inputET.isEnabled =
                        java.lang.Boolean.parseBoolean((pojo.questions?.get(position) as Question).isEditable)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                mainLL.addView(checkbox, params2)
            }
        }

        /**
         * Single choice radio buttons
         */
        else if ((pojo.questions?.get(position) as Question).fieldType.equals("RB", true)) {
            for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                try {
                    // The button is created inside the try block. If id parsing fails after
                    // creation, the button is still added to the group below.
                    rbn[i] = RadioButton(mContext)
                    rbn[i]!!.text =
                        (pojo.questions?.get(position) as Question).optionsList!![i].optionValue
                    rbn[i]!!.setTextColor(
                        mContext.resources.getColor(R.color.black_new_opacity)
                    )
                    rbn[i]!!.id =
                        Integer.parseInt((pojo.questions?.get(position) as Question).optionsList!![i].id!!)
                    // Each button's checked state is set before it joins the group, and the group
                    // listener is attached only after the loop, so preselected buttons do not run
                    // that listener.
                    rbn[i]!!.isChecked =
                        java.lang.Boolean.parseBoolean((pojo.questions?.get(position) as Question).optionsList!![i].isSelected)
                    rbn[i]!!.isEnabled =
                        java.lang.Boolean.parseBoolean((pojo.questions?.get(position) as Question).isEditable)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // The field starts hidden, and a selected option that takes free text shows it;
                    // once shown, later options in the loop do not hide it again.
                    if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals(
                            "true",
                            ignoreCase = true
                        ) &&
                        (pojo.questions?.get(position) as Question).optionsList!![i].isSelected.equals(
                            "true",
                            ignoreCase = true
                        )
                    ) {
                        inputET.visibility = View.VISIBLE
                        inputET.setText((pojo.questions?.get(position) as Question).optionsList!![i].textValue)
                        inputET.isEnabled =
                            java.lang.Boolean.parseBoolean((pojo.questions?.get(position) as Question).isEditable)
                    } else if (i == 0) {
                        inputET.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Every radio button shares the same params instance, with a 20 px bottom margin.
                rbn[i]?.layoutParams = params
                rg.addView(rbn[i])
            }
            mainLL.addView(rg)
            // Marks the option whose id matches the checked button as "true" and every other
            // option as "false", keeping a single selection in the model. For example, with
            // options "3" and "4", where "4" takes text, checking 4 sets option 3 to "false" and
            // option 4 to "true", and shows the field filled with option 4's textValue. Choosing
            // an option without free text hides the field.
            rg.setOnCheckedChangeListener { group, checkedId ->
                val selectedId = rg.checkedRadioButtonId
                val radioButton = rg.findViewById<View>(selectedId) as RadioButton
                for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                    if ((pojo.questions?.get(position) as Question).optionsList?.get(i)?.id.equals(
                            selectedId.toString() + "",
                            ignoreCase = true
                        )
                    ) {
                        ((pojo.questions?.get(position) as Question).optionsList?.get(
                            i
                        ) as OptionsList).isSelected = "true"
                        try {
                            if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals(
                                    "true",
                                    ignoreCase = true
                                )
                            ) {
                                fireEdittext(inputET)
                                inputET.setText((pojo.questions?.get(position) as Question).optionsList!![i].textValue)
                                inputET.setSelection(inputET.text.length)
                            } else {
                                hideEdittext(inputET, mainLL)
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        ((pojo.questions?.get(position) as Question).optionsList?.get(
                            i
                        ) as OptionsList).isSelected = "false"
                    }
                }
            }
        }


        /**
         * Edittext
         */
        else if ((pojo.questions?.get(position) as Question).fieldType.equals("ET", true)) {
            // Free-text questions show one label per option with showtextField "true" and load
            // that option's textValue into the shared field. When there are several such options,
            // the field ends up holding the text of the last one.
            for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals(
                        "true",
                        ignoreCase = true
                    )
                ) {
                    try {
                        val newTV = TextView(mContext)
                        val params3 = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // 16 px left inset for the option label.
                        params3.leftMargin = 16
                        newTV.layoutParams = params3
                        newTV.setTextColor(
                            mContext.resources.getColor(R.color.black_new_opacity)
                        )
                        newTV.text =
                            (pojo.questions?.get(position) as Question).optionsList!![i].optionValue
                        inputET.setText((pojo.questions?.get(position) as Question).optionsList!![i].textValue)
                        fireEdittext(inputET)
                        mainLL.addView(newTV)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
        // checkIfedited runs first so the visible field's text is in the model before the whole
        // pojo, covering all pages, is handed to the activity. If the context is not an
        // SscProfilingActivity, nothing is submitted.
        nextBT.setOnClickListener {
            try {
                checkIfedited(position, inputET)
                (mContext as? SscProfilingActivity)?.submitData(pojo)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Skipping goes straight to the activity's thank-you step with true, without touching the
        // model.
        skipBT.setOnClickListener {
            (mContext as? SscProfilingActivity)?.thankyouForAnswering(true)
        }
        (container as ViewPager).addView(view)
        return view
    }

    /**
     * requestFocus runs while the field may still be GONE. showKeyboard asks for focus again after
     * the field becomes visible, then opens the keyboard.
     */
    fun fireEdittext(inputET: EditText) {
        try {
            inputET.requestFocus()
            inputET.visibility = View.VISIBLE
            showKeyboard(mContext, inputET)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Hides the field but leaves its text in place, so the option's textValue stays in the model.
     * Focus is requested on the options container, and the keyboard is closed.
     */
    fun hideEdittext(inputET: EditText, mainLL: LinearLayout) {
        try {
            inputET.visibility = View.GONE
            mainLL.requestFocus()
            hideKeyboard(mContext)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Uses the window token of the activity's content root view. A context that is not an Activity
     * throws on the cast, and the error is logged.
     */
    fun hideKeyboard(activityContext: Context) {
        try {
            val imm = activityContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                (activityContext as Activity).findViewById<View>(android.R.id.content).rootView.windowToken,
                0
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * showSoftInput is posted to run after the pending focus and layout changes on the field's
     * message queue, using SHOW_FORCED.
     */
    fun showKeyboard(activityContext: Context, editText: EditText) {
        try {
            val imm = activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!editText.hasFocus()) {
                editText.requestFocus()
            }
            editText.post { imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED) }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only acts while the field is visible. An empty field marks every free-text option of the
     * question "false". Otherwise its text is copied into each free-text option's textValue. For
     * example, a visible field with "abc" sets textValue to "abc" for all options with
     * showtextField "true", while a hidden field leaves the model unchanged.
     */
    fun checkIfedited(position: Int, inputET: EditText) {
        try {
            if (inputET.isShown) {
                if (inputET.text.toString().length == 0) {
                    for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                        if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals(
                                "true",
                                ignoreCase = true
                            )
                        ) {
                            ((pojo.questions?.get(position) as Question).optionsList?.get(
                                i
                            ) as OptionsList).isSelected = "false"
                        }
                    }
                } else {
                    for (i in 0 until (pojo.questions?.get(position) as Question).optionsList!!.size) {
                        if ((pojo.questions?.get(position) as Question).optionsList!![i].showtextField.equals(
                                "true",
                                ignoreCase = true
                            )
                        ) {
                            ((pojo.questions?.get(position) as Question).optionsList?.get(
                                i
                            ) as OptionsList).textValue = inputET.text.toString()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Removes the page view that instantiateItem added and returned as its key.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
