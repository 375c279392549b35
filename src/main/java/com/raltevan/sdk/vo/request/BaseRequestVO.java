/*
 * Carries the common fields of a request as a JSON-mappable bean: who the user, merchant and
 * terminal are, device and app version data, a token, and flags about available or required
 * upgrades. Jackson reads and writes it through the getter and setter pairs, and each setter just
 * stores its argument with no checks. Callers fill whichever fields a given request needs.
 */
package com.raltevan.sdk.vo.request;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Unknown JSON properties are skipped when reading rather than failing the mapping, and null
 * fields are dropped when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BaseRequestVO implements Serializable {
	/**
	 * Fixed so that Java-serialized forms keep the same version id while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 7072106534536910728L;
	private String appVersion;
	private String currentVersion;
	private String deviceName;
	private String deviceSerialNumber;
	/**
	 * Primitive, so NON_NULL never drops it: an unset merchant id is written as 0. The same holds
	 * for serverTime and userId, and both boolean flags go out as false.
	 */
	private long merchantId;
	private String merchantName;
	private String osName;
	/**
	 * Kept as a string, so the date format is whatever the caller puts in; nothing here parses or
	 * checks it.
	 */
	private String reportDate;
	private long serverTime;
	private String status;
	private String terminalId;
	private String token;
	private boolean updateAvailable;
	private boolean upgradeRequired;
	private String upgradeVersion;
	private long userId;
	public String getAppVersion() {
		return appVersion;
	}
	public String getCurrentVersion() {
		return currentVersion;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}
	public long getMerchantId() {
		return merchantId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public String getOsName() {
		return osName;
	}
	public String getReportDate() {
		return reportDate;
	}
	public long getServerTime() {
		return serverTime;
	}
	public String getStatus() {
		return status;
	}
	public String getTerminalId() {
		return terminalId;
	}
	public String getToken() {
		return token;
	}
	public String getUpgradeVersion() {
		return upgradeVersion;
	}
	public long getUserId() {
		return userId;
	}
	public boolean isUpdateAvailable() {
		return updateAvailable;
	}
	public boolean isUpgradeRequired() {
		return upgradeRequired;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}
	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public void setOsName(String osName) {
		this.osName = osName;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUpdateAvailable(boolean updateAvailable) {
		this.updateAvailable = updateAvailable;
	}
	public void setUpgradeRequired(boolean upgradeRequired) {
		this.upgradeRequired = upgradeRequired;
	}
	public void setUpgradeVersion(String upgradeVersion) {
		this.upgradeVersion = upgradeVersion;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	
	
}
