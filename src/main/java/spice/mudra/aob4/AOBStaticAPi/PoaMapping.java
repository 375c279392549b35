/*
 * Gson-mapped record for one document type, binding eight JSON string keys such as docName,
 * docNameToSend and docNumberPattern to fields exposed through plain getters and setters. Every
 * value, flags included, stays text exactly as received, and nothing here parses, validates or
 * defaults it.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoaMapping {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * docName and docNameToSend arrive under separate keys and can hold different values; both are
     * Strings, so mixing up their two getters compiles without error.
     */
    @SerializedName("docName")
    @Expose
    private String docName;
    @SerializedName("docDescription")
    @Expose
    private String docDescription;
    @SerializedName("docNameToSend")
    @Expose
    private String docNameToSend;
    @SerializedName("docIconURL")
    @Expose
    private String docIconURL;
    /**
     * This field and isBothSidesRequired are Strings rather than booleans, so a caller decides how
     * to read them, and a missing key yields null, not false.
     */
    @SerializedName("isDocExpiryRequired")
    @Expose
    private String isDocExpiryRequired;
    @SerializedName("isBothSidesRequired")
    @Expose
    private String isBothSidesRequired;
    /**
     * Held as raw text; nothing in this class compiles or applies it.
     */
    @SerializedName("docNumberPattern")
    @Expose
    private String docNumberPattern;

    public String getDocDescription() {
        return docDescription;
    }

    public String getDocIconURL() {
        return docIconURL;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocNameToSend() {
        return docNameToSend;
    }

    public String getDocNumberPattern() {
        return docNumberPattern;
    }

    public String getId() {
        return id;
    }

    public String getIsBothSidesRequired() {
        return isBothSidesRequired;
    }

    public String getIsDocExpiryRequired() {
        return isDocExpiryRequired;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }

    public void setDocIconURL(String docIconURL) {
        this.docIconURL = docIconURL;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocNameToSend(String docNameToSend) {
        this.docNameToSend = docNameToSend;
    }

    public void setDocNumberPattern(String docNumberPattern) {
        this.docNumberPattern = docNumberPattern;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBothSidesRequired(String isBothSidesRequired) {
        this.isBothSidesRequired = isBothSidesRequired;
    }

    public void setIsDocExpiryRequired(String isDocExpiryRequired) {
        this.isDocExpiryRequired = isDocExpiryRequired;
    }
}
