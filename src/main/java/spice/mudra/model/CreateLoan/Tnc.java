/*
 * Holds the terms block nested under an offer's tnc key: a link and an accepted-via-partner value,
 * both kept as the raw strings Gson reads.
 */
package spice.mudra.model.CreateLoan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tnc {

    @SerializedName("accepted_via_partner")
    @Expose
    private String acceptedViaPartner;
    @SerializedName("link")
    @Expose
    private String link;

    public String getAcceptedViaPartner() {
        return acceptedViaPartner;
    }

    public String getLink() {
        return link;
    }

    public void setAcceptedViaPartner(String acceptedViaPartner) {
        this.acceptedViaPartner = acceptedViaPartner;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
