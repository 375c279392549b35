package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reply under an Adda comment; date is in epoch seconds.
 */
public class AddaCommentReplies {

    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("date")
    @Expose
    private long date;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
