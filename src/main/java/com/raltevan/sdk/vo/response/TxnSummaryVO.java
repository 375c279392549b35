/*
 * Jackson-mapped per-type tally stored in TransactionDetailsVO's summary list: a type string, a
 * long count and a double amount. Unknown JSON keys are ignored and absent numbers stay 0.
 */
package com.raltevan.sdk.vo.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxnSummaryVO implements Serializable {

	private static final long serialVersionUID = -1432880241314252607L;

	private double txnAmount;

	private long txnCount;

	private String txnType;

	public double getTxnAmount() {
		return txnAmount;
	}

	public long getTxnCount() {
		return txnCount;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}

	public void setTxnCount(long txnCount) {
		this.txnCount = txnCount;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

}
