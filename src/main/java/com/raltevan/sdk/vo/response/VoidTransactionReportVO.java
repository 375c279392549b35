/*
 * Jackson-mapped row of the void list in TransactionReportVO with an amount, a card type and a
 * reference string rrn; unknown keys are ignored and absent fields stay null or 0.0.
 */
package com.raltevan.sdk.vo.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VoidTransactionReportVO implements Serializable {
	private double amount;
	private String cardType;
	private String rrn;

	public double getAmount() {
		return amount;
	}

	public String getCardType() {
		return cardType;
	}

	public String getRrn() {
		return rrn;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setRrn(String rrn) {
		this.rrn = rrn;
	}

}
