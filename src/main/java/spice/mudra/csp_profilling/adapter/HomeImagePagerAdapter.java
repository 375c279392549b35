/*
 * Builds one ViewPager page per profiling question in a shared GetprofResponse and writes the
 * user's answers straight back into that response's option models. Each question is shown as
 * checkboxes ("CB"), a radio group ("RB") or option labels with a text field ("ET"), and a single
 * EditText per page holds free text for options flagged showtextField. The next and skip buttons
 * move the pager, flush the text field into the model through checkIfedited and report the page to
 * the hosting CspProfilingActivity; pressing next on the last question submits the whole response.
 * Each page registers a page-change listener on the pager, stores it in the view's tag, and
 * destroyItem removes it again. The context must be a CspProfilingActivity, since click handlers
 * and hideKeyboard cast it.
 */
package spice.mudra.csp_profilling.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import in.calnoria.R;

import java.util.List;

import spice.mudra.csp_profilling.activity.CspProfilingActivity;
import spice.mudra.csp_profilling.customviews.MyViewPager;
import spice.mudra.csp_profilling.model.GetprofResponse;
import spice.mudra.csp_profilling.model.OptionsList;
import spice.mudra.csp_profilling.model.Question;

public class HomeImagePagerAdapter extends PagerAdapter {

    private List<String> images;
    Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared answer model; every listener on every page mutates its options in place, so this
     * object carries all answers to submitData.
     */
    private final GetprofResponse res;
    /**
     * The pager this adapter feeds, used to change pages and to register per-page listeners.
     */
    MyViewPager viewpager;

    public HomeImagePagerAdapter(Context context, List<String> images, GetprofResponse jsonObject,
                                 MyViewPager viewpager) {
        this.images = images;
        this.mContext = context;
        this.res = jsonObject;

        this.viewpager = viewpager;
    }

    /**
     * Same object as getPojo, reachable from anonymous listeners where this is the inner class.
     */
    public static GetprofResponse getRes(HomeImagePagerAdapter adapter) {
        return adapter.res;
    }


    @Override
    public int getCount() {
        // The page count comes from the questions, not from the images list.
        return res.getQuestions().size();

    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the inflated root view itself, so a page matches only its own
        // view.
        return view.equals(object);
    }


    /**
     * Focuses the field first, then posts showSoftInput so it runs after the pending focus change
     * on the view's message queue.
     */
    public  void showKeyboard(Context activityContext, final EditText editText)
    {
        final InputMethodManager imm = (InputMethodManager) activityContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (!editText.hasFocus()) {
            editText.requestFocus();
        }

        editText.post(new Runnable()
        {
            public void run()
            {
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        });
    }
    /**
     * The cast requires an Activity context; the keyboard is hidden for the content root's window
     * whichever view holds focus.
     */
    public  void hideKeyboard(Context activityContext) {
        InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Use the root view of the activity content to grab a window token.
        View view = ((Activity) activityContext).findViewById(android.R.id.content).getRootView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public GetprofResponse getPojo() {
        return res;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View itemView = mLayoutInflater.inflate(R.layout.profiling_card_item, container, false);


        TextView questTV = itemView.findViewById(R.id.questTV);
        final CardView card = itemView.findViewById(R.id.card);
        final LinearLayout skipBT = itemView.findViewById(R.id.skipBT);
        final LinearLayout nextBT = itemView.findViewById(R.id.nextBT);
        final LinearLayout mainLL = itemView.findViewById(R.id.mainLL);
        final TextView nextTV = itemView.findViewById(R.id.nextTV);
        final EditText inputET = itemView.findViewById(R.id.inputET);
        mainLL.setOrientation(LinearLayout.VERTICAL);


        // Tapping the card background dismisses the keyboard and takes focus off the text field.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(mContext);
                inputET.clearFocus();
            }
        });


        // Focus drives the keyboard: gaining focus shows it, losing focus hides it.
        inputET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus) {
                    hideKeyboard(mContext);
                    inputET.clearFocus();
                } else {
                    showKeyboard(mContext,inputET);
                }
            }
        });
        // Mirrors the field into every showtextField option of this question and marks them
        // selected, even when the text is emptied; for example typing "abc" sets textValue "abc"
        // and isSelected "true". checkIfedited later deselects them if the field is left empty.
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    for (int j = 0; j < res.getQuestions().get(position).getOptionsList().size(); j++) {
                        if (res.getQuestions().get(position).getOptionsList().get(j).getShowtextField().equalsIgnoreCase("true")) {
                            res.getQuestions().get(position).getOptionsList().get(j).setTextValue(inputET.getText().toString());
                            res.getQuestions().get(position).getOptionsList().get(j).setIsSelected("true");
                        }
                    }
                } else {
                    for (int j = 0; j < res.getQuestions().get(position).getOptionsList().size(); j++) {
                        if (res.getQuestions().get(position).getOptionsList().get(j).getShowtextField().equalsIgnoreCase("true")) {
                            res.getQuestions().get(position).getOptionsList().get(j).setTextValue("");
                            res.getQuestions().get(position).getOptionsList().get(j).setIsSelected("true");
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        questTV.setText(res.getQuestions().get(position).getQ());


        // Sized to the option count but filled only on the "RB" path.
        RadioButton[] rb = new RadioButton[res.getQuestions().get(position).getOptionsList().size()];
        RadioGroup rg = new RadioGroup(mContext); //create the RadioGroup

        LinearLayout.LayoutParams rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom margin of 20 pixels between option rows, shared by checkboxes and radio buttons.
        prms.setMargins(0, 0, 0, 20);

        rprms.setMargins(0, 0, 0, 20);
        rg.setOrientation(RadioGroup.VERTICAL);



        // Checkbox path: several options may be selected at once.
        if (res.getQuestions().get(position).getFieldType().equalsIgnoreCase("CB")) {
            for (int i = 0; i < res.getQuestions().get(position).getOptionsList().size(); i++) {
                CheckBox cb = new CheckBox(mContext);
                cb.setText(res.getQuestions().get(position).getOptionsList().get(i).getOptionValue());
                // Option ids are parsed into view ids so the listener can map a toggled box back
                // to its option by comparing the id string; a non-numeric id throws
                // NumberFormatException here.
                cb.setId(Integer.parseInt(res.getQuestions().get(position).getOptionsList().get(i).getId()));
                cb.setTextColor(mContext.getResources().getColor(R.color.black_new_opacity));
                // Attached before setChecked below, so restoring a saved checked state also fires
                // this listener and reopens the text field for a checked text option.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                        String myID = String.valueOf(buttonView.getId());
                        for (int j = 0; j < res.getQuestions().get(position).getOptionsList().size(); j++) {
                            if (res.getQuestions().get(position).getOptionsList().get(j).getId().equalsIgnoreCase(myID)) {
                                res.getQuestions().get(position).getOptionsList().get(j).setIsSelected(String.valueOf(b));
                                // A checked text option shows the field with its saved text and
                                // the cursor at the end; unchecking it hides the field.
                                if (res.getQuestions().get(position).getOptionsList().get(j).getIsSelected().equalsIgnoreCase("true") &&
                                        res.getQuestions().get(position).getOptionsList().get(j).getShowtextField().equalsIgnoreCase("true")
                                ) {
                                    fireEdittext(inputET);
                                    inputET.setText(res.getQuestions().get(position).getOptionsList().get(j).getTextValue());
                                    inputET.setSelection(inputET.getText().length());
                                }
                                if (res.getQuestions().get(position).getOptionsList().get(j).getIsSelected().equalsIgnoreCase("false") &&
                                        res.getQuestions().get(position).getOptionsList().get(j).getShowtextField().equalsIgnoreCase("true")
                                ) {
                                    hideEdittext(inputET,mainLL);
                                }
                            }
                        }

                    }
                });
                cb.setChecked(Boolean.parseBoolean(res.getQuestions().get(position).getOptionsList().get(i).getIsSelected()));
                // The question's isEditable string locks both the boxes and the field.
                cb.setEnabled(Boolean.parseBoolean(res.getQuestions().get(position).getIsEditable()));
                inputET.setEnabled(Boolean.parseBoolean(res.getQuestions().get(position).getIsEditable()));
                mainLL.addView(cb,prms);
            }

        } else if (res.getQuestions().get(position).getFieldType().equalsIgnoreCase("RB")) {
            // Radio path: checked states are restored before the group listener is attached, so
            // restoring fires no selection callback.
            for (int i = 0; i < res.getQuestions().get(position).getOptionsList().size(); i++) {
                rb[i] = new RadioButton(mContext);
                rb[i].setText(res.getQuestions().get(position).getOptionsList().get(i).getOptionValue());
                rb[i].setTextColor(mContext.getResources().getColor(R.color.black_new_opacity));
                rb[i].setId(Integer.parseInt(res.getQuestions().get(position).getOptionsList().get(i).getId()));
                rb[i].setChecked(Boolean.parseBoolean(res.getQuestions().get(position).getOptionsList().get(i).getIsSelected()));
                rb[i].setEnabled(
                        Boolean.parseBoolean(res.getQuestions().get(position).getIsEditable())
                );

                // The field is shown only when a text option is already selected; the i == 0
                // branch hides it once at the start, so a later matching option can still make it
                // visible.
                if (res.getQuestions().get(position).getOptionsList().get(i).getShowtextField().equalsIgnoreCase("true") &&
                        res.getQuestions().get(position).getOptionsList().get(i).getIsSelected().equalsIgnoreCase("true")) {
                    inputET.setVisibility(View.VISIBLE);
                    inputET.setText(res.getQuestions().get(position).getOptionsList().get(i).getTextValue());
                    inputET.setEnabled(Boolean.parseBoolean(res.getQuestions().get(position).getIsEditable()));
                } else if (i == 0) {
                    inputET.setVisibility(View.GONE);
                }
                rb[i].setLayoutParams(rprms);
                rg.addView(rb[i]); //you add the RadioButton to the RadioGroup
            }
            mainLL.addView(rg);
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    // Marks the chosen option "true" and every other option "false" so the model
                    // keeps one selection; for example with ids "11" and "12", picking 12 leaves
                    // 11 false and 12 true. Choosing a non-text option hides the field.
                    int selectedId = rg.getCheckedRadioButtonId();
                    RadioButton radioButton = rg.findViewById(selectedId);

                    for (int j = 0; j < res.getQuestions().get(position).getOptionsList().size(); j++) {
                        if (res.getQuestions().get(position).getOptionsList().get(j).getId().equalsIgnoreCase(String.valueOf(selectedId))) {
                            res.getQuestions().get(position).getOptionsList().get(j).setIsSelected("true");
                            if (res.getQuestions().get(position).getOptionsList().get(j).getShowtextField().equalsIgnoreCase("true")) {
                                fireEdittext(inputET);
                                inputET.setText(res.getQuestions().get(position).getOptionsList().get(j).getTextValue());
                                inputET.setSelection(inputET.getText().length());
                            } else {
                                hideEdittext(inputET,mainLL);
                            }
                        } else {
                            res.getQuestions().get(position).getOptionsList().get(j).setIsSelected("false");
                        }
                    }

                }
            });

        } else if (res.getQuestions().get(position).getFieldType().equalsIgnoreCase("ET")) {


            // Text-only path: each showtextField option becomes a label and opens the field; with
            // several such options the field ends up holding the last one's saved text.
            for (int i = 0; i < res.getQuestions().get(position).getOptionsList().size(); i++) {
                if (res.getQuestions().get(position).getOptionsList().get(i).getShowtextField().equalsIgnoreCase("true")) {
                    final TextView optionTV = new TextView(mContext);
                    LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    llparams.setMargins(16, 0, 0, 0);
                    optionTV.setTextColor(mContext.getResources().getColor(R.color.black_new_opacity));
                    optionTV.setLayoutParams(llparams);
                    optionTV.setText(res.getQuestions().get(position).getOptionsList().get(i).getOptionValue());
                    fireEdittext(inputET);
                    inputET.setText(res.getQuestions().get(position).getOptionsList().get(i).getTextValue());
                    mainLL.addView(optionTV);
                }

            }
        }

        // Moves forward first, then saves the field and reports status; when position is size - 1
        // the full response is passed to submitData.
        nextBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(position + 1, true);
                checkIfedited(position,inputET);
                ((CspProfilingActivity) mContext).setuserStatus(position);
                if(position==getRes(HomeImagePagerAdapter.this).getQuestions().size()-1)
                    ((CspProfilingActivity) mContext).submitData(getRes(HomeImagePagerAdapter.this));
            }
        });
        skipBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the previous page, saving the field the same way as next.
                viewpager.setCurrentItem(position - 1, true);
                checkIfedited(position, inputET);
                ((CspProfilingActivity) mContext).setuserStatus(position);
            }
        });

        // Every live page registers its own listener, so on each selection all of them relabel
        // their own next button and all report the same page.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter position shadows the page's own position and is the newly selected
                // page; the label reads "done" only when that page is the last question.
                if(position==getRes(HomeImagePagerAdapter.this).getQuestions().size()-1){
                    nextTV.setText(mContext.getResources().getString(R.string.done));
                }
                else
                    nextTV.setText(mContext.getResources().getString(R.string.register));
                ((CspProfilingActivity)mContext).setcurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageListener);
        // Stored under R.id.card so destroyItem can find and unregister this exact listener;
        // otherwise listeners from destroyed pages would keep running.
        itemView.setTag(R.id.card, pageListener);


        ((ViewPager) container).addView(itemView);

        return itemView;
    }
    public void checkEditAgain(int position) {

    }
    /**
     * Acts only while the field is visible: empty text deselects every text option of the
     * question, non-empty text is copied into each of them.
     */
    public void checkIfedited(int position,EditText inputET){
        if(inputET.getVisibility()==View.VISIBLE){
            if(inputET.getText().toString().length()==0){
                for(int k=0;k<res.getQuestions().get(position).getOptionsList().size();k++) {
                    if(res.getQuestions().get(position).getOptionsList().get(k).getShowtextField().equalsIgnoreCase("true"))
                        res.getQuestions().get(position).getOptionsList().get(k).setIsSelected("false");
                }
            }
            else{
                for(int j=0;j<res.getQuestions().get(position).getOptionsList().size();j++){
                    if(res.getQuestions().get(position).getOptionsList().get(j).getShowtextField().equalsIgnoreCase("true"))
                        res.getQuestions().get(position).getOptionsList().get(j).setTextValue(inputET.getText().toString());
                }

            }

        }
    }
    /**
     * Hides the field, moves focus to the option container so the field no longer holds it, then
     * hides the keyboard.
     */
    public void hideEdittext(EditText edittext,LinearLayout mainLL){
        edittext.setVisibility(View.GONE);
        mainLL.requestFocus();
        hideKeyboard(mContext);

    }
    /**
     * Focuses, reveals and raises the keyboard for the field; the focus listener may call
     * showKeyboard as well.
     */
    public void fireEdittext(EditText edittext){
        edittext.requestFocus();
        edittext.setVisibility(View.VISIBLE);
        showKeyboard(mContext,edittext);
    }
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        // Unregisters the page's listener from the tag set in instantiateItem before removing its
        // view.
        viewpager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) ((View) object).getTag(R.id.card));
        ((ViewPager) container).removeView((View) object);
    }

}
