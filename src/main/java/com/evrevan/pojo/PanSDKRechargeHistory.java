package com.evrevan.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the PAN order history request; statusCode 1 with the transactions.
 */
public class PanSDKRechargeHistory {

    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Transactions")
    @Expose
    private List<PanSDKTransHistoryData> transactions;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PanSDKTransHistoryData> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<PanSDKTransHistoryData> transactions) {
        this.transactions = transactions;
    }
}
