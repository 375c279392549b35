package com.mf.mpos.pub.result;

public class EightByteResult extends BaseResult {
	public byte[] buffer;
	
	/**
	 * buffer always starts as eight zero bytes.
	 */
	public EightByteResult() {
		super();
		this.buffer = new byte[8];
	}
}
