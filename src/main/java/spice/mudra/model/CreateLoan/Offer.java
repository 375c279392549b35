/*
 * Holds one loan offer as Gson maps it from a JSON object, with each field bound to the snake_case
 * key in its @SerializedName and the nested terms read into a Tnc object. The CreateLoan Payload
 * carries a list of these, so an Offer is normally reached through Payload.getOffers().
 */
package spice.mudra.model.CreateLoan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {

    /**
     * Amount, interest, pf and tenure values stay the raw strings that were sent, so any
     * arithmetic needs parsing first, and a key missing from the JSON leaves its field null.
     */
    @SerializedName("amount_offered")
    @Expose
    private String amountOffered;
    @SerializedName("kyc_status")
    @Expose
    private String kycStatus;
    @SerializedName("loan_uid")
    @Expose
    private String loanUid;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a map for an
     * object or a list for an array, and a caller must check the runtime type before casting.
     */
    @SerializedName("offer_details")
    @Expose
    private Object offerDetails;
    @SerializedName("offer_interest")
    @Expose
    private String offerInterest;
    @SerializedName("offer_pf")
    @Expose
    private String offerPf;
    @SerializedName("tenure")
    @Expose
    private String tenure;
    @SerializedName("tnc")
    @Expose
    private Tnc tnc;

    public String getAmountOffered() {
        return amountOffered;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getLoanUid() {
        return loanUid;
    }

    public Object getOfferDetails() {
        return offerDetails;
    }

    public String getOfferInterest() {
        return offerInterest;
    }

    public String getOfferPf() {
        return offerPf;
    }

    public String getTenure() {
        return tenure;
    }

    public Tnc getTnc() {
        return tnc;
    }

    public void setAmountOffered(String amountOffered) {
        this.amountOffered = amountOffered;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setLoanUid(String loanUid) {
        this.loanUid = loanUid;
    }

    public void setOfferDetails(Object offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setOfferInterest(String offerInterest) {
        this.offerInterest = offerInterest;
    }

    public void setOfferPf(String offerPf) {
        this.offerPf = offerPf;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setTnc(Tnc tnc) {
        this.tnc = tnc;
    }
}
