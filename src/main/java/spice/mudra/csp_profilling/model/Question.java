package spice.mudra.csp_profilling.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One profile question; its flags are the text "True"/"False" as the server sends them.
 */
public class Question {

    @Expose
    @SerializedName("q")
    private String q;

    @Expose
    @SerializedName("weightage")
    private String weightage;

    @Expose
    @SerializedName("isEditable")
    private String isEditable;

    @Expose
    @SerializedName("question_id")
    private String questionId;

    @Expose
    @SerializedName("is_answered")
    private String isAnswered;

    @Expose
    @SerializedName("fieldType")
    private String fieldType;

    @Expose
    @SerializedName("hasTextfield")
    private String hasTextfield;

    @Expose
    @SerializedName("optionsList")
    private List<OptionsList> optionsList;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(String isAnswered) {
        this.isAnswered = isAnswered;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getHasTextfield() {
        return hasTextfield;
    }

    public void setHasTextfield(String hasTextfield) {
        this.hasTextfield = hasTextfield;
    }

    public List<OptionsList> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<OptionsList> optionsList) {
        this.optionsList = optionsList;
    }
}
