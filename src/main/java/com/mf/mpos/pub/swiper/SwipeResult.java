/*
 * Gathers what one swipe produced: the outcome code, flags for how the card was read, card fields
 * as strings, and raw EMV and random bytes. CardSwiper fills only the fields on the path it took,
 * so the rest stay null or zero. toString prints every field in a fixed labelled order.
 */
package com.mf.mpos.pub.swiper;

import com.mf.mpos.util.ByteUtils;

public class SwipeResult {
    public SwipeResultCode result;	//数据读取结果
    public boolean isIc;	        //是否IC
    public boolean forceIc;	        //强制IC卡
    public boolean isMagstripe;     //是否磁条卡
    public boolean isRf;            //是否rfid卡
    /**
     * Set when a chip transaction returned FALLBACK and the stripe was read instead.
     */
    public boolean isFallback;	    //是否降级兼容＿磁条卡

    public String  mainAccount;	    //主账号
    public String  cardValidity;	//卡有效期
    public String  serviceCode;	    //服务代码
    /**
     * From a chip card this is hex or TLV text, not raw stripe data, and track2Length is its
     * character count.
     */
    public String  track2Message;	    //等效二磁道数据
    public int     track2Length;	//等效二磁道长度
    public String  track3Message;   //等效三磁道数据
    public int     track3Length;	//等效三磁道长度
    public byte[]  emvData;	        //EMV数据
    public int     emvLength;   	//EMV长度
    public byte[]  randomData;	    //随机数
    public String  cardSn;	        //卡片序列号
    public byte[]  rawData;

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        // result must not be null here, because getDescription is called on it with no check.
        output.append("Result:" + this.result.getDescription() + "\n");
        output.append("Whether magnetic stripe card:"+(this.isMagstripe ?"Yes":"No")+"\n");
        output.append("Whether to force ic card:"+(this.forceIc ?"Yes":"No")+"\n");
        output.append("Whether IC card:"+(this.isIc ?"Yes":"No")+"\n");
        output.append("Whether RF:"+(this.isRf ?"Yes":"No")+"\n");
        output.append("Whether FallBack:"+(this.isFallback ?"Yes":"No")+"\n");
        output.append("main account:" + mainAccount + "\n");
        output.append("Card validity:" + cardValidity + "\n");
        output.append("Service code:" + serviceCode + "\n");
        output.append("Track 2 length:" + track2Length + "\n");
        output.append("Track 2 message:" + track2Message + "\n");
        output.append("Track 3 length:" + track3Length + "\n");
        output.append("Track 3 message:" + track3Message + "\n");
        output.append("Random data:" + ByteUtils.toHex(randomData) + "\n");
        output.append("Card sn:" + cardSn + "\n");
        output.append("IC Card Data:" + ByteUtils.formatHex(emvData,emvLength,0)+"\n");

        return output.toString();
    }
}
