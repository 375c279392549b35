package spice.mudra.happyLoans;

/**
 * One loan row of the existing and completed loan lists.
 */
public class ExistingLoanPojo {

    private String name;
    private String phoneNumber;
    private String amount;
    private String status;
    private String statusDec;
    private String respLoanUid;
    private String uniqLoanId;
    private String date;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDec() {
        return statusDec;
    }

    public void setStatusDec(String statusDec) {
        this.statusDec = statusDec;
    }

    public String getRespLoanUid() {
        return respLoanUid;
    }

    public void setRespLoanUid(String respLoanUid) {
        this.respLoanUid = respLoanUid;
    }

    public String getUniqLoanId() {
        return uniqLoanId;
    }

    public void setUniqLoanId(String uniqLoanId) {
        this.uniqLoanId = uniqLoanId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
