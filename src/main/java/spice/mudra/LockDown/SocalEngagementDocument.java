/*
 * Holds one social feed post as parsed from JSON by Gson, with its account, caption, content, date
 * and engagement counts. Because it extends AddaPollData, it also carries every poll field, so one
 * object type can hold either kind of entry. Counts, order and view numbers are kept as text, so
 * any arithmetic or sorting needs parsing first. Setters only assign and validate nothing.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import spice.mudra.LockDown.poll.AddaPollData;

/**
 * Inherited poll fields keep their own JSON keys: a post's "id" lands in docId, while a poll's
 * "poll_id" lands in the inherited id, so the two never collide.
 */
public class SocalEngagementDocument extends AddaPollData {

    @SerializedName("acc_avatar")
    @Expose
    private String acc_avatar;
    @SerializedName("acc_name")
    @Expose
    private String acc_name;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("date")
    @Expose
    private SocialEnDate date;
    /**
     * Keeps the post's string id apart from the inherited int id, which reads "poll_id"; an absent
     * key leaves this null.
     */
    @SerializedName("id")
    @Expose
    private String docId;
    /**
     * Primitive, so a response without "liked" gives false rather than null.
     */
    @SerializedName("liked")
    @Expose
    private boolean liked;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Held as text, for example "12", so callers must parse it before adding or comparing; a
     * missing key leaves null.
     */
    @SerializedName("no_of_likes")
    @Expose
    private String noOfLikes;
    @SerializedName("no_of_shares")
    @Expose
    private String noOfShares;
    @SerializedName("no_of_comments")
    @Expose
    private String no_of_comments;
    /**
     * Held as text, so comparing values directly compares characters: "10" sorts before "9" unless
     * both are parsed first.
     */
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("sma_views")
    @Expose
    private String sma_views;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("yt_views")
    @Expose
    private String yt_views;

    public String getAcc_avatar() {
        return acc_avatar;
    }

    public String getAcc_name() {
        return acc_name;
    }

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }

    public SocialEnDate getDate() {
        return date;
    }

    public String getDocId() {
        return docId;
    }

    public String getName() {
        return name;
    }

    public String getNoOfLikes() {
        return noOfLikes;
    }

    public String getNoOfShares() {
        return noOfShares;
    }

    public String getNo_of_comments() {
        return no_of_comments;
    }

    public String getOrder() {
        return order;
    }

    public String getSma_views() {
        return sma_views;
    }

    public String getType() {
        return type;
    }

    public String getYt_views() {
        return yt_views;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setAcc_avatar(String acc_avatar) {
        this.acc_avatar = acc_avatar;
    }

    public void setAcc_name(String acc_name) {
        this.acc_name = acc_name;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(SocialEnDate date) {
        this.date = date;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfLikes(String noOfLikes) {
        this.noOfLikes = noOfLikes;
    }

    public void setNoOfShares(String noOfShares) {
        this.noOfShares = noOfShares;
    }

    public void setNo_of_comments(String no_of_comments) {
        this.no_of_comments = no_of_comments;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSma_views(String sma_views) {
        this.sma_views = sma_views;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYt_views(String yt_views) {
        this.yt_views = yt_views;
    }
}
