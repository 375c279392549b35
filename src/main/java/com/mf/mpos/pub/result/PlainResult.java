/*
 * Adds no fields or behaviour to BaseResult.
 */
package com.mf.mpos.pub.result;

public class PlainResult extends BaseResult {
}
