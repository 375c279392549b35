/*
 * Result whose data buffer is preallocated to exactly eight zeroed bytes on construction.
 */
package com.mf.mpos.pub.result;

public class EightByteResult extends BaseResult {
	public byte[] data;
	
	public EightByteResult() {
		super();
		this.data = new byte[8];
	}
}
