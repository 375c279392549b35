package spice.mudra.csp_cred.bankmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the fetch-bank reply: the agent's settlement accounts, active and inactive.
 */
public class Bankdata {

    @SerializedName("bankList")
    @Expose
    private List<BankList> bankList = new ArrayList<>();

    public List<BankList> getBankList() {
        return bankList;
    }
}
