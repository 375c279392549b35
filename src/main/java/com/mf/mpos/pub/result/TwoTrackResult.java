package com.mf.mpos.pub.result;

/**
 * Two public track strings; either may be null.
 */
public class TwoTrackResult extends BaseResult {
	public String trackOne;
	public String trackTwo;
}
