/*
 * Carries a byte buffer and a separate length; nothing here keeps dataLen in step with
 * data.length.
 */
package com.mf.mpos.pub.result;

public class ByteDataResult extends BaseResult {
	public int dataLen;
	public byte[] data;
}
