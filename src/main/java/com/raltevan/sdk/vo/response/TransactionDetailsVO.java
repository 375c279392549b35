/*
 * Jackson-mapped record of one transaction as extended from BaseVO: its amount, customer contact
 * strings, order id, payment status and type, reference number, date and type, plus refund, void
 * and sale-completion flags. It also holds a transaction count and a list of TxnSummaryVO entries
 * with per-type amount and count. TransactionSummaryVO holds a list of these. Every accessor
 * stores or returns the value as given, including the list reference, with no checks. Absent JSON
 * keys leave numbers at 0, flags false and objects null, and unknown keys are ignored.
 */
package com.raltevan.sdk.vo.response;

import com.raltevan.sdk.vo.BaseVO;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionDetailsVO extends BaseVO {

	private static final long serialVersionUID = -2309215456144625065L;

	private double amount;

	private String customerEmailId;

	private String customerMobileNo;

	private String customerName;

	private long orderId;

	private String paymentStatus;

	private String paymentType;

	/**
	 * Jackson finds this through getRRN and setRRN, and it lowercases the leading capitals, so the
	 * JSON key is rrn rather than RRN.
	 */
	private String RRN;

	private boolean refundFlag;

	private boolean saleCompletionFlag;

	private long transactionCount;

	private Date transactionDate;

	private String transactionType;

	/**
	 * Holds the same list object the setter received and the getter returns, so changes made
	 * through either reference show in this object; it is null until set.
	 */
	private List<TxnSummaryVO> txnSummaryVOList;

	private boolean voidFlag;

	public double getAmount() {
		return amount;
	}

	public String getCustomerEmailId() {
		return customerEmailId;
	}

	public String getCustomerMobileNo() {
		return customerMobileNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getRRN() {
		return RRN;
	}

	public long getTransactionCount() {
		return transactionCount;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public List<TxnSummaryVO> getTxnSummaryVOList() {
		return txnSummaryVOList;
	}

	public boolean isRefundFlag() {
		return refundFlag;
	}

	public boolean isSaleCompletionFlag() {
		return saleCompletionFlag;
	}

	public boolean isVoidFlag() {
		return voidFlag;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCustomerEmailId(String customerEmailId) {
		this.customerEmailId = customerEmailId;
	}

	public void setCustomerMobileNo(String customerMobileNo) {
		this.customerMobileNo = customerMobileNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setRRN(String rRN) {
		RRN = rRN;
	}

	public void setRefundFlag(boolean refundFlag) {
		this.refundFlag = refundFlag;
	}

	public void setSaleCompletionFlag(boolean saleCompletionFlag) {
		this.saleCompletionFlag = saleCompletionFlag;
	}

	public void setTransactionCount(long transactionCount) {
		this.transactionCount = transactionCount;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public void setTxnSummaryVOList(List<TxnSummaryVO> txnSummaryVOList) {
		this.txnSummaryVOList = txnSummaryVOList;
	}

	public void setVoidFlag(boolean voidFlag) {
		this.voidFlag = voidFlag;
	}

}
