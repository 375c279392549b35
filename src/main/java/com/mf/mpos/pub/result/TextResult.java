/*
 * Result that carries a single text string.
 */
package com.mf.mpos.pub.result;

public class TextResult extends BaseResult {
	public String text;
}
