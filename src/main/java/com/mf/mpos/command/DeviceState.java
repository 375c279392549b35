/*
 * Holds a trade function, kept in the field named connection, and a key index that stays 0x06
 * unless a constructor or setter replaces it.
 */
package com.mf.mpos.command;

import com.mf.mpos.pub.PosConstants.TradeFunction;

/**
 * 设备状态.
 */
public class DeviceState {

    // 交易功能.
    private TradeFunction connection;
    
    // 密钥索引, 默认 0x06.
    private byte keyIndex = 0x06;

    /**
     * Leaves connection null and keyIndex at its 0x06 default.
     */
    public DeviceState() {
    }

    public void setKeyIndex(byte keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setConnection(TradeFunction connection) {
        this.connection = connection;
    }

    public TradeFunction getConnection() {
        return connection;
    }

    public byte getKeyIndex() {
        return keyIndex;
    }

    /**
	 * 构造方法.
	 * 
	 * @param connection
	 *            交易功能
	 * @param keyIndex
	 *            密钥索引
	 */
    public DeviceState(TradeFunction connection, byte keyIndex) {
        this.connection = connection;
        this.keyIndex = keyIndex;
    }
}
