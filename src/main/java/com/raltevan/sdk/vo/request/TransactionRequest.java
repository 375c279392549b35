/*
 * Describes a paged report query: which device and user, which report date and page, the token,
 * and whether non-restricted data is wanted. Jackson maps it through its getters and setters.
 */
package com.raltevan.sdk.vo.request;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Only unknown-property skipping is set here, with no inclusion rule, so under Jackson's default
 * inclusion null strings are written as JSON nulls rather than left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionRequest implements Serializable {

	private static final long serialVersionUID = 6332591792372345445L;
	private String deviceSerialNumber;
	private boolean nonRestrictedData;
	/**
	 * An int with no range check; an unset page is sent as 0.
	 */
	private int pageNumber;
	private String reportDate;
	private String token;
	private long userId;
	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public String getReportDate() {
		return reportDate;
	}
	public String getToken() {
		return token;
	}
	public long getUserId() {
		return userId;
	}
	public boolean isNonRestrictedData() {
		return nonRestrictedData;
	}
	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}
	public void setNonRestrictedData(boolean nonRestrictedData) {
		this.nonRestrictedData = nonRestrictedData;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	
}
