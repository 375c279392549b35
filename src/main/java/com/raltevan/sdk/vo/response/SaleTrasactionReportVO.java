/*
 * Jackson-mapped row of the sale list in TransactionReportVO with an amount, a reference string
 * rrn and the ct and txty strings; unknown JSON keys are ignored and missing ones stay null or
 * 0.0.
 */
package com.raltevan.sdk.vo.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleTrasactionReportVO implements Serializable {
	private double amt;
	private String ct;
	private String rrn;

	private String txty;

	public double getAmt() {
		return amt;
	}

	public String getCt() {
		return ct;
	}

	public String getRrn() {
		return rrn;
	}

	public String getTxty() {
		return txty;
	}

	public void setAmt(double amt) {
		this.amt = amt;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public void setRrn(String rrn) {
		this.rrn = rrn;
	}

	public void setTxty(String txty) {
		this.txty = txty;
	}

}
