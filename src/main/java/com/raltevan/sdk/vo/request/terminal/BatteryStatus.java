/*
 * Records a battery reading for a terminal log as strings, apart from the charging flag: the level
 * now, the level before charging began, the charge-in and charge-out times, and a duration.
 */
package com.raltevan.sdk.vo.request.terminal;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class BatteryStatus implements Serializable {

	private String batteryLevel;
	private String batteryLevelBeforeChargeIn;
	private String chargeInTime;
	private String chargeOutTime;
	/**
	 * Because false is the default, a non-charging status is not written at all; readers must
	 * treat a missing charging field as false.
	 */
	private boolean charging;
	private String duration;

	public String getBatteryLevel() {
		return batteryLevel;
	}

	public String getBatteryLevelBeforeChargeIn() {
		return batteryLevelBeforeChargeIn;
	}

	public String getChargeInTime() {
		return chargeInTime;
	}

	public String getChargeOutTime() {
		return chargeOutTime;
	}

	public String getDuration() {
		return duration;
	}

	public boolean isCharging() {
		return charging;
	}

	public void setBatteryLevel(String batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public void setBatteryLevelBeforeChargeIn(String batteryLevelBeforeChargeIn) {
		this.batteryLevelBeforeChargeIn = batteryLevelBeforeChargeIn;
	}

	public void setChargeInTime(String chargeInTime) {
		this.chargeInTime = chargeInTime;
	}

	public void setChargeOutTime(String chargeOutTime) {
		this.chargeOutTime = chargeOutTime;
	}

	public void setCharging(boolean charging) {
		this.charging = charging;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

}
