/*
 * Holds one comment entry that Gson parses from JSON: the poster's name and avatar, the text, an
 * approval flag, a has-replies flag, a SocialEnDate date and a list of AddaCommentReplies. Each
 * @SerializedName string is the JSON key, so a Java field can be renamed freely but its key
 * cannot. The class does no work of its own, and every accessor reads or writes exactly one field.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import spice.mudra.LockDown.SocialEnDate;

public class AddaCommentList {

    @Expose
    @SerializedName("acc_avatar")
    private String accountAcatar;

    @Expose
    @SerializedName("replies")
    private ArrayList<AddaCommentReplies> repliesList;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("is_approved")
    private boolean isApproved;

    /**
     * This flag comes from its own key, and nothing here ties it to repliesList. A caller reading
     * replies therefore has to null-check the list rather than rely on the flag.
     */
    @Expose
    @SerializedName("has_replies")
    private boolean hasReplied;

    @Expose
    @SerializedName("acc_name")
    private String accountName;

    @Expose
    @SerializedName("date")
    private SocialEnDate date;

    public String getAccountAcatar() {
        return accountAcatar;
    }

    public String getAccountName() {
        return accountName;
    }

    public SocialEnDate getDate() {
        return date;
    }

    public ArrayList<AddaCommentReplies> getRepliesList() {
        return repliesList;
    }

    public String getText() {
        return text;
    }

    /**
     * Boolean getters use the JavaBean is-prefix. When the key is absent, the value stays false,
     * the primitive default.
     */
    public boolean isApproved() {
        return isApproved;
    }

    public boolean isHasReplied() {
        return hasReplied;
    }

    public void setAccountAcatar(String accountAcatar) {
        this.accountAcatar = accountAcatar;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setDate(SocialEnDate date) {
        this.date = date;
    }

    public void setHasReplied(boolean hasReplied) {
        this.hasReplied = hasReplied;
    }

    public void setRepliesList(ArrayList<AddaCommentReplies> repliesList) {
        this.repliesList = repliesList;
    }

    public void setText(String text) {
        this.text = text;
    }
}
