/*
 * Wraps a byte array given at construction, which getData returns as is, plus a boolean flag that
 * setFlag sets.
 */
package com.dorvovan.libpboc;

public class BeeperImpl{
    private byte[] data;
    private boolean flag;

    public BeeperImpl(byte[] data) {
        this.data = data;
    }

    public byte[] getData(){
        return data;
    }

    public void setFlag(boolean b){
        this.flag = b;
    }
}
