package spice.mudra.bbps;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * One input field built for a biller parameter: the field itself (a plain edit text, or a
 * suggestion box when the biller autofills that parameter), its input layout, the offered
 * suggestions and the rules the value is checked against before a fetch or a payment.
 */
public class EditTextModel {

    private EditText editText;
    private AutoCompleteTextView autoCompleteTextView;
    private TextInputLayout textInputLayout;
    private ArrayList<String> dataSuggestion;
    private int maxLength;
    private int minLength;
    private String prefix;
    private String postfix;
    private String regex;

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public void setAutoCompleteTextView(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public void setTextInputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public ArrayList<String> getDataSuggestion() {
        return dataSuggestion;
    }

    public void setDataSuggestion(ArrayList<String> dataSuggestion) {
        this.dataSuggestion = dataSuggestion;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPostfix() {
        return postfix;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
