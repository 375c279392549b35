/*
 * Bundles one terminal log entry: app name, serial number and version, plus a battery status, a
 * location, a network object and a list of transaction details, so the whole report serializes as
 * one nested JSON document. Each setter stores the given reference as is, and NON_DEFAULT leaves
 * out members that are still null.
 */
package com.raltevan.sdk.vo.request.terminal;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Unknown JSON properties are skipped when reading, so extra fields in an incoming log do not
 * break mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class TerminalLogVO implements Serializable{
	
	
	private static final long serialVersionUID = 1L;
	private String appName;
	private String serialNo;
	private String version;
	private BatteryStatus batteryStatus;
	private GeoLocation geoLocation;
    private Network network;
    /**
     * The list passed to the setter is kept as the same object, not copied, so changes the caller
     * makes to it later appear in the serialized log.
     */
    private List<TransactionDetails> transactionDetails;
    
	
	 
	public String getAppName() {
		return appName;
	}
	public BatteryStatus getBatteryStatus() {
		return batteryStatus;
	}
	/**
	 * @return the geoLocation
	 */
	public GeoLocation getGeoLocation() {
		return geoLocation;
	}
	public Network getNetwork() {
		return network;
	}
	public String getSerialNo() {
		return serialNo;
	}
	

	/**
	 * @return the transactionDetails
	 */
	public List<TransactionDetails> getTransactionDetails() {
		return transactionDetails;
	}
	public String getVersion() {
		return version;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setBatteryStatus(BatteryStatus batteryStatus) {
		this.batteryStatus = batteryStatus;
	}
	/**
	 * @param geoLocation the geoLocation to set
	 */
	public void setGeoLocation(GeoLocation geoLocation) {
		this.geoLocation = geoLocation;
	}
	public void setNetwork(Network network) {
		this.network = network;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	
	/**
	 * @param transactionDetails the transactionDetails to set
	 */
	public void setTransactionDetails(List<TransactionDetails> transactionDetails) {
		this.transactionDetails = transactionDetails;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	

}
