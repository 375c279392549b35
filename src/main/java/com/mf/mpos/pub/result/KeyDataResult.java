/*
 * Result that pairs a key byte array with a data byte array.
 */
package com.mf.mpos.pub.result;

public class KeyDataResult extends BaseResult {
    public byte[] key;
    public byte[] data;
}
