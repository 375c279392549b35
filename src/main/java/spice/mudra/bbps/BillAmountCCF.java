/*
 * Plain holder for a bill amount, its ccf value and a commission, all kept as strings with no
 * parsing or validation.
 */
package spice.mudra.bbps;

public class BillAmountCCF {

    private String billAmt;

    private String ccf;

    private  String commission;

    public String getBillAmt() {
        return billAmt;
    }

    public String getCcf() {
        return ccf;
    }

    public String getCommission() {
        return commission;
    }

    public void setBillAmt(String billAmt) {
        this.billAmt = billAmt;
    }

    public void setCcf(String ccf) {
        this.ccf = ccf;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
