/*
 * Holds one poll as parsed from JSON by Gson: its question, type, answer choices, count, dates and
 * the user's current answer, plus two flags with no renamed keys. It is also the superclass of the
 * feed post type, so polls and posts share one element type. No field carries @Expose, so a Gson
 * configured to require that annotation would skip them all. Under default settings every field
 * here is read and written.
 */
package spice.mudra.LockDown.poll;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddaPollData {

    @SerializedName("answers")
    private List<AnswersItem> answers;

    @SerializedName("editable")
    private boolean editable;

    /**
     * Primitive int, so a missing "count" reads as 0, which cannot be told apart from a real zero.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Read from the JSON key "poll_id", which keeps it apart from a subclass's "id" key.
     */
    @SerializedName("poll_id")
    private int id;

    @SerializedName("poll_type")
    private String pollType;

    @SerializedName("pollQuestion")
    private String pollQuestion;

    @SerializedName("result_date")
    private String resultDate;

    @SerializedName("thanks")
    private String thanksMsg;

    @SerializedName("pollDay")
    private String pollDay;

    /**
     * Typed as Object so it can accept different JSON shapes. Gson then returns a number as a
     * Double, so a JSON 2 reads back as 2.0, not Integer 2.
     */
    @SerializedName("userAnswer")
    private Object userAnswer;

    private boolean mIsDesableClicked;

    private boolean badgeVisible;
    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
    }

    public List<AnswersItem> getAnswers() {
        return answers;
    }

    public boolean ismIsDesableClicked() {
        return mIsDesableClicked;
    }

    public void setmIsDesableClicked(boolean mIsDesableClicked) {
        this.mIsDesableClicked = mIsDesableClicked;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getPollType() {
        return pollType;
    }

    public String getPollQuestion() {
        return pollQuestion;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getThanksMsg() {
        return thanksMsg;
    }

    public Object getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(Object userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Boxes the value to Integer, so after a call with 2, equals against a Gson-parsed 2.0 Double
     * returns false; compare numeric values instead.
     */
    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getPollDay() {
        return pollDay;
    }

    public void setPollDay(String pollDay) {
        this.pollDay = pollDay;
    }

    public void setAnswers(List<AnswersItem> answers) {
        this.answers = answers;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPollType(String pollType) {
        this.pollType = pollType;
    }

    public void setPollQuestion(String pollQuestion) {
        this.pollQuestion = pollQuestion;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setThanksMsg(String thanksMsg) {
        this.thanksMsg = thanksMsg;
    }

    @Override
    public String toString() {
        // Includes only some fields, each in quotes; dates, thanks, day and both flags are left
        // out, and answers uses the list's own toString.
        return
                "AddaPollData{" +
                        "userAnswer = '" + userAnswer + '\'' +
                        ",pollType = '" + pollType + '\'' +
                        ",editable = '" + editable + '\'' +
                        ",count = '" + count + '\'' +
                        ",answers = '" + answers + '\'' +
                        ",id = '" + id + '\'' +
                        ",pollQuestion = '" + pollQuestion + '\'' +
                        "}";
    }
}
