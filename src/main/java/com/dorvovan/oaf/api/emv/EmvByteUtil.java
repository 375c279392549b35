/*
 * Packs one single-byte tag and a value as tag, two length bytes taken from ByteUtils.intToBytes,
 * then the value; a null or empty value yields only the tag and two zero bytes.
 */
package com.dorvovan.oaf.api.emv;

import unnamed.ByteUtils;

public class EmvByteUtil {
    private byte tag;
    private byte[] value;
    public EmvByteUtil(byte tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }
    public byte[] toBytes(){
        if (value==null||value.length<=0){
            return new byte[]{tag,0,0};
        }
        byte[] footer = new byte[value.length+3];
        byte[] len = ByteUtils.intToBytes(value.length);
        footer[0] = tag;
        footer[1] = len[0];
        footer[2] = len[1];
        System.arraycopy(value,0,footer,3,value.length);
        return footer;
    }

}
