package spice.mudra.csp_profilling.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a profile question; showtextField and isSelected are "True"/"False" text.
 */
public class OptionsList {

    @Expose
    @SerializedName("optionValue")
    private String optionValue;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("showtextField")
    private String showtextField;

    @Expose
    @SerializedName("isSelected")
    private String isSelected;

    @Expose
    @SerializedName("textValue")
    private String textValue;

    @Expose
    @SerializedName("detailId")
    private String detailId;

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowtextField() {
        return showtextField;
    }

    public void setShowtextField(String showtextField) {
        this.showtextField = showtextField;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
