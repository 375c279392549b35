/*
 * Maps a post's fields in a typed-value layout, where each JSON field is itself an object naming
 * its value type. For example, date holds "timestampValue", order and likes hold "integerValue",
 * and liked_by holds "arrayValue" with a "values" list. Reading a raw value means walking two
 * levels, such as getNoOfLikes().getIntegerValue(). Any level can be null if its key was missing.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialEnagagementFields {

    @SerializedName("caption")
    @Expose
    private SocialCaption caption;
    @SerializedName("content")
    @Expose
    private SocialContent content;
    @SerializedName("date")
    @Expose
    private SocialDate date;
    /**
     * Unwraps as likedBy, then arrayValue, then values, and each step may be null, so check each
     * one before using the list.
     */
    @SerializedName("liked_by")
    @Expose
    private SocialLikedBy likedBy;
    @SerializedName("no_of_likes")
    @Expose
    private SocialNoOfLikes noOfLikes;
    @SerializedName("order")
    @Expose
    private SocialEngagementOrder order;
    @SerializedName("type")
    @Expose
    private SocialType type;

    public SocialCaption getCaption() {
        return caption;
    }

    public SocialContent getContent() {
        return content;
    }

    public SocialDate getDate() {
        return date;
    }

    public SocialLikedBy getLikedBy() {
        return likedBy;
    }

    public SocialNoOfLikes getNoOfLikes() {
        return noOfLikes;
    }

    public SocialEngagementOrder getOrder() {
        return order;
    }

    public SocialType getType() {
        return type;
    }

    public void setCaption(SocialCaption caption) {
        this.caption = caption;
    }

    public void setContent(SocialContent content) {
        this.content = content;
    }

    public void setDate(SocialDate date) {
        this.date = date;
    }

    public void setLikedBy(SocialLikedBy likedBy) {
        this.likedBy = likedBy;
    }

    public void setNoOfLikes(SocialNoOfLikes noOfLikes) {
        this.noOfLikes = noOfLikes;
    }

    public void setOrder(SocialEngagementOrder order) {
        this.order = order;
    }

    public void setType(SocialType type) {
        this.type = type;
    }
}
