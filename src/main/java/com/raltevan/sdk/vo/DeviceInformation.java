/*
 * Holds a device's serial number, model number and firmware version as plain strings, each set and
 * read through its own getter and setter with no validation, so any field stays null until its
 * setter runs.
 */
package com.raltevan.sdk.vo;

import java.io.Serializable;

public class DeviceInformation implements Serializable{

	private String serialNumer;
	private String modelNumber;
	private String firmwareVersion;
	public String getFirmwareVersion() {
		return firmwareVersion;
	}
	public String getModelNumber() {
		return modelNumber;
	}
	public String getSerialNumer() {
		return serialNumer;
	}
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}
	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}
	public void setSerialNumer(String serialNumer) {
		this.serialNumer = serialNumer;
	}
	
	
}
