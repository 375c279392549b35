/*
 * Top-level reply for the social feed. It carries a page of post documents, a separate list of
 * polls, and a token read from "nextToken" for asking for the next page.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import spice.mudra.LockDown.poll.AddaPollData;

public class SocialEngagementModelResponse {

    /**
     * Both lists start null, so a reply lacking either key leaves null rather than an empty list;
     * callers must check before iterating.
     */
    @SerializedName("documents")
    @Expose
    private List<SocalEngagementDocument> documents = null;
    @SerializedName("nextToken")
    @Expose
    private String nextPageToken;
    @SerializedName("pollsDocument")
    @Expose
    private List<AddaPollData> pollsDocument = null;

    public List<SocalEngagementDocument> getDocuments() {
        return documents;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<AddaPollData> getPollsDocument() {
        return pollsDocument;
    }

    public void setDocuments(List<SocalEngagementDocument> documents) {
        this.documents = documents;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPollsDocument(List<AddaPollData> pollsDocument) {
        this.pollsDocument = pollsDocument;
    }
}
