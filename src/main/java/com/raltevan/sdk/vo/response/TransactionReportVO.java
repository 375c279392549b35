/*
 * Jackson-mapped transaction report. Its header carries the date, time, print date and device
 * serial as strings, plus a page count. It also holds a list of sale rows, a list of void rows and
 * one TotalSummaryReportVO with their totals. Nothing here ties the totals to the rows or checks
 * them against each other; every value is kept as deserialized or set. Lists and the totals object
 * are returned by reference and stay null when the JSON lacks them, so callers must handle null
 * before iterating. Unknown JSON keys are ignored.
 */
package com.raltevan.sdk.vo.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionReportVO implements Serializable {

	private static final long serialVersionUID = 4063685269508882066L;

	private String date;

	private String deviceSerialNumber;

	private long pageCount;

	private String printDate;

	/**
	 * Element type is the sale row class, so each JSON array entry is bound to a
	 * SaleTrasactionReportVO.
	 */
	private List<SaleTrasactionReportVO> saleTransactionReport;

	private String time;

	private TotalSummaryReportVO totalSummaryReport;

	private List<VoidTransactionReportVO> voidTransactionReport;

	public String getDate() {
		return date;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public long getPageCount() {
		return pageCount;
	}

	public String getPrintDate() {
		return printDate;
	}

	public List<SaleTrasactionReportVO> getSaleTransactionReport() {
		return saleTransactionReport;
	}

	public String getTime() {
		return time;
	}

	public TotalSummaryReportVO getTotalSummaryReport() {
		return totalSummaryReport;
	}

	public List<VoidTransactionReportVO> getVoidTransactionReport() {
		return voidTransactionReport;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}

	public void setPageCount(long pageCount) {
		this.pageCount = pageCount;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public void setSaleTransactionReport(List<SaleTrasactionReportVO> saleTransactionReport) {
		this.saleTransactionReport = saleTransactionReport;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotalSummaryReport(TotalSummaryReportVO totalSummaryReport) {
		this.totalSummaryReport = totalSummaryReport;
	}

	public void setVoidTransactionReport(List<VoidTransactionReportVO> voidTransactionReport) {
		this.voidTransactionReport = voidTransactionReport;
	}

}
