/*
 * Result that pairs a boolean flag with a text value.
 */
package com.mf.mpos.pub.result;

public class FlaggedTextResult extends BaseResult {
    public boolean flag;
    public String text;
}
