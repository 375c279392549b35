/*
 * Five raw byte arrays; CardSwiper reads them as card serial, account, validity and track text.
 */
package com.mf.mpos.pub.result;

public class IcDataResult extends BaseResult {

    public byte[] track2Data;
    public byte[] track3Data;
    public byte[] validity;
    public byte[] randomData2;
    public byte[] extraData;

}
