package spice.mudra.csp_profilling.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Profile questions answer of the fetchProfile call; also the object sent back on submit.
 */
public class GetprofResponse {

    @Expose
    @SerializedName("responseStatus")
    private String responseStatus;

    @Expose
    @SerializedName("responseCode")
    private String responseCode;

    @Expose
    @SerializedName("responseDesc")
    private String responseDesc;

    @Expose
    @SerializedName("answeredWeightage")
    private String answeredWeightage;

    @Expose
    @SerializedName("display_question_id")
    private String displayQuestionId;

    @Expose
    @SerializedName("header_text")
    private String headerText;

    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getAnsweredWeightage() {
        return answeredWeightage;
    }

    public void setAnsweredWeightage(String answeredWeightage) {
        this.answeredWeightage = answeredWeightage;
    }

    public String getDisplayQuestionId() {
        return displayQuestionId;
    }

    public void setDisplayQuestionId(String displayQuestionId) {
        this.displayQuestionId = displayQuestionId;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
