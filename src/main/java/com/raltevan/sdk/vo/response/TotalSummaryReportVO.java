/*
 * Jackson-mapped totals block of TransactionReportVO: a net count plus amount and count pairs for
 * QR, sale and void entries, with counts as long and amounts as double. Unknown JSON keys are
 * ignored, and any missing number stays 0. No field is computed from another here; each value
 * comes as supplied. The sale-count property is named totatSaleCount, after its accessors, so
 * incoming JSON must use that spelling to fill it.
 */
package com.raltevan.sdk.vo.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TotalSummaryReportVO implements Serializable {

	private long netTotalCount;

	private double totalAmount;

	private double totalQrAmount;

	private long totalQrCount;

	private double totalSaleAmount;

	private double totalVoidAmount;

	private long totalVoidCount;

	private long totatSaleCount;

	public long getNetTotalCount() {
		return netTotalCount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public double getTotalQrAmount() {
		return totalQrAmount;
	}

	public long getTotalQrCount() {
		return totalQrCount;
	}

	public double getTotalSaleAmount() {
		return totalSaleAmount;
	}

	public double getTotalVoidAmount() {
		return totalVoidAmount;
	}

	public long getTotalVoidCount() {
		return totalVoidCount;
	}

	public long getTotatSaleCount() {
		return totatSaleCount;
	}

	public void setNetTotalCount(long netTotalCount) {
		this.netTotalCount = netTotalCount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalQrAmount(double totalQrAmount) {
		this.totalQrAmount = totalQrAmount;
	}

	public void setTotalQrCount(long totalQrCount) {
		this.totalQrCount = totalQrCount;
	}

	public void setTotalSaleAmount(double totalSaleAmount) {
		this.totalSaleAmount = totalSaleAmount;
	}

	public void setTotalVoidAmount(double totalVoidAmount) {
		this.totalVoidAmount = totalVoidAmount;
	}

	public void setTotalVoidCount(long totalVoidCount) {
		this.totalVoidCount = totalVoidCount;
	}

	public void setTotatSaleCount(long totatSaleCount) {
		this.totatSaleCount = totatSaleCount;
	}

}
