package spice.mudra.LockDown.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of an Adda poll: its id, text and the votes it has (count and percent).
 */
public class AnswersItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("countPercent")
    @Expose
    private Double countPercent;

    /** Set on the row the user taps; not part of the answer JSON. */
    private transient boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Double getCountPercent() {
        return countPercent;
    }

    public void setCountPercent(Double countPercent) {
        this.countPercent = countPercent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }
}
