/*
 * Bill category model in which only categoryName and iconURL carry Gson serialized names. The
 * other fields have no Gson annotations and are filled by setters: two flags plus Marathi name,
 * Hindi name and title text.
 */
package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillCategory{
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Both flags start false, this one explicitly and isNewFlight by Java's default for booleans.
     */
    private boolean isNewItem = false;

    private boolean isNewFlight;

    /**
     * These names have no serialized name or Expose mark, so whether Gson fills them depends on
     * how the Gson instance is configured.
     */
    private String marathiName,hindiName, titleText;

    @SerializedName("iconURL")
    @Expose
    private String iconURL;

    public String getCategoryName() {
        return categoryName;
    }

    public String getHindiName() {
        return hindiName;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getMarathiName() {
        return marathiName;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isNewFlight() {
        return isNewFlight;
    }

    public boolean isNewItem() {
        return isNewItem;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public void setMarathiName(String marathiName) {
        this.marathiName = marathiName;
    }

    public void setNewFlight(boolean newFlight) {
        isNewFlight = newFlight;
    }

    public void setNewItem(boolean newItem) {
        isNewItem = newItem;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
