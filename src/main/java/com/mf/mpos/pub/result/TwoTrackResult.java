package com.mf.mpos.pub.result;

/**
 * Two public track strings; either may be null. The card essentials (readPosBaseInfo) stand in
 * the IcDataResult fields.
 */
public class TwoTrackResult extends IcDataResult {
	public String trackOne;
	public String trackTwo;
}
