/*
 * Top-level Gson response for a comment screen: a list of suggested comment strings and a list of
 * AddaCommentList entries, each taken as is from its own JSON key.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddaCommentModel {

    @Expose
    @SerializedName("comments_suggestions")
    private ArrayList<String> commentsSuggestions;

    /**
     * Stays null, not empty, when the key is missing, so callers check before iterating.
     */
    @Expose
    @SerializedName("comments")
    private ArrayList<AddaCommentList> comments;

    public ArrayList<AddaCommentList> getComments() {
        return comments;
    }

    public ArrayList<String> getCommentsSuggestions() {
        return commentsSuggestions;
    }

    public void setComments(ArrayList<AddaCommentList> comments) {
        this.comments = comments;
    }

    public void setCommentsSuggestions(ArrayList<String> commentsSuggestions) {
        this.commentsSuggestions = commentsSuggestions;
    }
}
