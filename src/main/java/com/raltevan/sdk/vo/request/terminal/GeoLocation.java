/*
 * Holds one location fix for a terminal log: event type, provider, latitude and longitude as
 * strings, accuracy and time. The six-argument constructor turns numeric readings into this form,
 * while the no-argument constructor and the setters serve JSON mapping.
 */
package com.raltevan.sdk.vo.request.terminal;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class GeoLocation implements Serializable{

	private String provider;
	private String eventType;
	/**
	 * Boxed, so it can be null and then be dropped from the JSON; the same holds for time.
	 */
	private Float accuracy;
	private String latitude;
	private String longitude;
	private Long time;
	
	
	/**
	 * Jackson needs this to build the object before setting fields; it also gives the all-null
	 * baseline that NON_DEFAULT compares against.
	 */
	public GeoLocation(){
	}
	
	
	
	public GeoLocation(String eventType,String provider, double latitude, double longitude, float accuracy,
			long time) {
		this();
		this.provider = provider;
		this.eventType= eventType;
		// String.valueOf keeps Java's double text, so 12.5 becomes "12.5" and a small value such
		// as 0.0001 becomes "1.0E-4".
		this.latitude = String.valueOf(latitude);
		this.longitude =String.valueOf(longitude);
		this.accuracy = accuracy;
		this.time = time;
	}



	public Float getAccuracy() {
		return accuracy;
	}



	public String getEventType() {
		return eventType;
	}



	public String getLatitude() {
		return latitude;
	}



	public String getLongitude() {
		return longitude;
	}





	public String getProvider() {
		return provider;
	}





	public Long getTime() {
		return time;
	}





	public void setAccuracy(Float accuracy) {
		this.accuracy = accuracy;
	}





	public void setEventType(String eventType) {
		this.eventType = eventType;
	}





	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}





	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}





	public void setProvider(String provider) {
		this.provider = provider;
	}





	public void setTime(Long time) {
		this.time = time;
	}

	
	
}
