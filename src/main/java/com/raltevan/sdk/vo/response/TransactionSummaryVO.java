/*
 * Jackson-mapped summary wrapper extending BaseVO: a report type, a date, a day-range count and a
 * list of TransactionDetailsVO. Unknown keys are ignored, and unset fields stay null or 0.
 */
package com.raltevan.sdk.vo.response;

import com.raltevan.sdk.vo.BaseVO;

import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionSummaryVO extends BaseVO {

	private static final long serialVersionUID = 3513512373686450427L;

	private String reportType;

	private Date date;
	private int dayRange;
	/**
	 * Accessed only through getDate_based and setDate_based, so in JSON this value travels under
	 * the key date_based, not printDate.
	 */
	private String printDate;
	private ArrayList<TransactionDetailsVO> list;

	public Date getDate() {
		return date;
	}

	public String getDate_based() {
		return printDate;
	}

	public int getDayRange() {
		return dayRange;
	}

	public ArrayList<TransactionDetailsVO> getList() {
		return list;
	}

	public String getReportType() {
		return reportType;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setDate_based(String printDate) {
		this.printDate = printDate;
	}

	public void setDayRange(int dayRange) {
		this.dayRange = dayRange;
	}

	public void setList(ArrayList<TransactionDetailsVO> list) {
		this.list = list;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

}
