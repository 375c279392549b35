/*
 * Holds a loan type's amount, eligible loans, product description and tenure as plain strings with
 * getters and setters. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package spice.mudra.happyLoans;

import androidx.annotation.Keep;

/**
 * <p>
 * Pojo Class
 */
@Keep
public class type_loans_pojo {
    String amount, eligible_loans, productDesc, tenure;

    public String getAmount() {
        return amount;
    }

    public String getEligible_loans() {
        return eligible_loans;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getTenure() {
        return tenure;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEligible_loans(String eligible_loans) {
        this.eligible_loans = eligible_loans;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }
}
