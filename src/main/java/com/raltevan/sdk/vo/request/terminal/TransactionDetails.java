/*
 * Records the timing of one transaction as string fields: a start time, an end time and a duration
 * for each of the pre-sale, chip, sale, connection and overall transaction stages, plus a
 * reference value, a status and an HTTP status. Nothing here derives a duration from its start and
 * end or checks their order, so whoever fills the object must keep them consistent. NON_DEFAULT
 * drops every field still null, so a stage that was never set is absent from the JSON rather than
 * sent as null.
 */
package com.raltevan.sdk.vo.request.terminal;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class TransactionDetails implements Serializable {
	/**
	 * Stored and written verbatim; the class neither parses nor validates it.
	 */
	private String rrn;
	/**
	 * Each stage is kept as a start and end pair. The string format is set by the caller, so any
	 * consumer comparing two stages needs both written in the same format.
	 */
	private String chipStartTime;
	private String chipEndTime;
	private String saleStartTime;
	private String saleEndTime;
	private String connectionStartTime;
	private String connectionEndTime;
	private String txnStartTime;
	private String txnEndTime;

	/**
	 * Durations sit beside the pairs rather than being computed. For example, a chip start of 1000
	 * and an end of 1450 in milliseconds only yield "450" here if the caller sets it.
	 */
	private String chipDuration;
	private String saleDuration;
	private String connectionDuration;
	private String txnDuration;

	/**
	 * Free-form text; no set of allowed statuses is enforced here.
	 */
	private String txnStatus;

	private String preSaleStartTime;
	private String preSaleEndTime;

	private String preSaleDuration;
	
	/**
	 * Held as a string, not an int, so a code such as 200 travels as "200" and a missing response
	 * can stay null and be omitted.
	 */
	private String httpStatus;
	
	public String getChipDuration() {
		return chipDuration;
	}

	public String getChipEndTime() {
		return chipEndTime;
	}

	public String getChipStartTime() {
		return chipStartTime;
	}

	public String getConnectionDuration() {
		return connectionDuration;
	}

	public String getConnectionEndTime() {
		return connectionEndTime;
	}

	public String getConnectionStartTime() {
		return connectionStartTime;
	}

	/**
	 * @return the httpStatus
	 */
	public String getHttpStatus() {
		return httpStatus;
	}

	/**
	 * @return the preSaleDuration
	 */
	public String getPreSaleDuration() {
		return preSaleDuration;
	}

	/**
	 * @return the preSaleEndTime
	 */
	public String getPreSaleEndTime() {
		return preSaleEndTime;
	}

	/**
	 * @return the preSaleStartTime
	 */
	public String getPreSaleStartTime() {
		return preSaleStartTime;
	}


	public String getRrn() {
		return rrn;
	}

	public String getSaleDuration() {
		return saleDuration;
	}

	public String getSaleEndTime() {
		return saleEndTime;
	}

	public String getSaleStartTime() {
		return saleStartTime;
	}

	public String getTxnDuration() {
		return txnDuration;
	}

	public String getTxnEndTime() {
		return txnEndTime;
	}

	public String getTxnStartTime() {
		return txnStartTime;
	}


	/**
	 * @return the txnStatus
	 */
	public String getTxnStatus() {
		return txnStatus;
	}


	public void setChipDuration(String chipDuration) {
		this.chipDuration = chipDuration;
	}

	public void setChipEndTime(String chipEndTime) {
		this.chipEndTime = chipEndTime;
	}

	public void setChipStartTime(String chipStartTime) {
		this.chipStartTime = chipStartTime;
	}

	public void setConnectionDuration(String connectionDuration) {
		this.connectionDuration = connectionDuration;
	}

	public void setConnectionEndTime(String connectionEndTime) {
		this.connectionEndTime = connectionEndTime;
	}

	public void setConnectionStartTime(String connectionStartTime) {
		this.connectionStartTime = connectionStartTime;
	}

	/**
	 * @param httpStatus the httpStatus to set
	 */
	public void setHttpStatus(String httpStatus) {
		this.httpStatus = httpStatus;
	}

	/**
	 * @param preSaleDuration the preSaleDuration to set
	 */
	public void setPreSaleDuration(String preSaleDuration) {
		this.preSaleDuration = preSaleDuration;
	}

	/**
	 * @param preSaleEndTime the preSaleEndTime to set
	 */
	public void setPreSaleEndTime(String preSaleEndTime) {
		this.preSaleEndTime = preSaleEndTime;
	}

	/**
	 * @param preSaleStartTime the preSaleStartTime to set
	 */
	public void setPreSaleStartTime(String preSaleStartTime) {
		this.preSaleStartTime = preSaleStartTime;
	}

	public void setRrn(String rrn) {
		this.rrn = rrn;
	}

	public void setSaleDuration(String saleDuration) {
		this.saleDuration = saleDuration;
	}

	public void setSaleEndTime(String saleEndTime) {
		this.saleEndTime = saleEndTime;
	}

	public void setSaleStartTime(String saleStartTime) {
		this.saleStartTime = saleStartTime;
	}

	/**
	 * Storing a new duration does not touch txnStartTime or txnEndTime, and setting those leaves
	 * this value unchanged.
	 */
	public void setTxnDuration(String txnDuration) {
		this.txnDuration = txnDuration;
	}

	public void setTxnEndTime(String txnEndTime) {
		this.txnEndTime = txnEndTime;
	}

	public void setTxnStartTime(String txnStartTime) {
		this.txnStartTime = txnStartTime;
	}


	/**
	 * @param txnStatus the txnStatus to set
	 */
	public void setTxnStatus(String txnStatus) {
		this.txnStatus = txnStatus;
	}

}
