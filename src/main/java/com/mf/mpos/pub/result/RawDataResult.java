/*
 * Byte buffer plus a separate length; dataLen is not derived from data.
 */
package com.mf.mpos.pub.result;

public class RawDataResult extends BaseResult {
	public byte[] data;
	public int dataLen;
}
