/*
 * Result that carries one label string and its value string.
 */
package com.mf.mpos.pub.result;

public class LabelValueResult extends BaseResult {

	public String label;
	public String value;

}
