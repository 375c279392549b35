/*
 * Holds the result of a loan-creation response: a disbursed amount with its display text, a loan
 * id, and the list of Offer objects, all filled by Gson from the matching JSON keys.
 */
package spice.mudra.model.CreateLoan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * A boxed Double, so it stays null when the key is missing, and unboxing it into a double
     * without a null check throws NullPointerException.
     */
    @SerializedName("amount_disbursed")
    @Expose
    private Double amountDisbursed;
    @SerializedName("amountDisbursedDesc")
    @Expose
    private String amountDisbursedDesc;
    @SerializedName("unique_loan_id")
    @Expose
    private String uniqueLoanId;
    /**
     * Null rather than empty when the response has no offers key, so iterate only after a null
     * check.
     */
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = null;

    public Double getAmountDisbursed() {
        return amountDisbursed;
    }

    public String getAmountDisbursedDesc() {
        return amountDisbursedDesc;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public String getUniqueLoanId() {
        return uniqueLoanId;
    }

    public void setAmountDisbursed(Double amountDisbursed) {
        this.amountDisbursed = amountDisbursed;
    }

    public void setAmountDisbursedDesc(String amountDisbursedDesc) {
        this.amountDisbursedDesc = amountDisbursedDesc;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setUniqueLoanId(String uniqueLoanId) {
        this.uniqueLoanId = uniqueLoanId;
    }
}
