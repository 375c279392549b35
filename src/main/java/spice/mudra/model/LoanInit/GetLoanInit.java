package spice.mudra.model.LoanInit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loan init answer read by the loan amount screen: the agent's name, the least amount, the step amounts must be a multiple of, and the terms text.
 */
public class GetLoanInit {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("minLoanAmount")
    @Expose
    private String minLoanAmount;

    @SerializedName("amountMultipleOf")
    @Expose
    private String amountMultipleOf;

    @SerializedName("spiceTermsAndConditions")
    @Expose
    private String spiceTermsAndConditions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinLoanAmount() {
        return minLoanAmount;
    }

    public void setMinLoanAmount(String minLoanAmount) {
        this.minLoanAmount = minLoanAmount;
    }

    public String getAmountMultipleOf() {
        return amountMultipleOf;
    }

    public void setAmountMultipleOf(String amountMultipleOf) {
        this.amountMultipleOf = amountMultipleOf;
    }

    public String getSpiceTermsAndConditions() {
        return spiceTermsAndConditions;
    }

    public void setSpiceTermsAndConditions(String spiceTermsAndConditions) {
        this.spiceTermsAndConditions = spiceTermsAndConditions;
    }
}
