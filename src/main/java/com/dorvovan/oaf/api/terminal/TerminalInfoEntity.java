/*
 * Decodes a terminal information reply at fixed offsets: a personalization flag, a device type
 * byte, a 16-byte serial number and three 20-byte version strings. When the buffer is long enough,
 * battery, key status, language and key injection date follow. Text is decoded as UTF-8 and
 * trimmed. Null or empty input leaves every field at its default.
 */
package com.dorvovan.oaf.api.terminal;

import com.dorvovan.oaf.api.common.StatusEntity;

import java.io.UnsupportedEncodingException;

import unnamed.ByteUtils;
import unnamed.Logger;

public class TerminalInfoEntity extends StatusEntity {

    private String terminalId;//终端号
    private String psamId;//PSAM卡号
    private String sn;
    private String appVersion;
    private String firmwareVersion;
    private String bootVersion;
    private byte   battery;
    private boolean personalized;
    private int pbocType;
    private int bluetoothType;
    private int firmwareDownType;
    private int firmwareDownSize;
    private int keyStatus;
    private String keyInjectedDate;
    private String deviceType;

    /**
     * Null unless the reply had the tail or setLanguageEnum was called.
     */
    public TerminalLanguageEnum getLanguageEnum() {
        return languageEnum;
    }

    private TerminalLanguageEnum languageEnum;

    public TerminalInfoEntity(byte[] resultbuffer) {
        if (null==resultbuffer||resultbuffer.length==0) {
            return;
        }
        Logger.debug("bufferLength:{}",resultbuffer.length);
        int offset = 0;
        // Byte 0 equal to 0 means personalized; any other value means not.
        personalized = (resultbuffer[offset]==0)?true:false;
        deviceType = ByteUtils.byteToHexString(resultbuffer[offset + 1]);
        offset = offset+2;
        byte[] snByte = new byte[16];
        byte[] versionByte = new byte[20];
        // The fixed part spans offsets 0 to 77, so a non-empty buffer needs at least 78 bytes or
        // System.arraycopy throws.
        System.arraycopy(resultbuffer,offset,snByte,0,16);
        try {
            // String.trim drops leading and trailing characters up to U+0020, which removes both
            // space and NUL padding.
            sn = new String(snByte,"UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        offset = offset+16;
        // versionByte is reused; each copy overwrites all 20 bytes, so no text carries over
        // between the app, firmware and boot versions.
        System.arraycopy(resultbuffer,offset,versionByte,0,20);
        try {
            appVersion = new String(versionByte,"UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        offset = offset + 20;
        System.arraycopy(resultbuffer,offset,versionByte,0,20);
        try {
            firmwareVersion = new String(versionByte,"UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        offset = offset + 20;
        System.arraycopy(resultbuffer,offset,versionByte,0,20);
        try {
            bootVersion = new String(versionByte,"UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        // The optional tail starts at offset 78 and is read only when all of its 11 bytes, through
        // offset 88, are present.
        if(resultbuffer.length > offset + 30){

            // offset is 58 here, so it becomes 78.
            offset = offset + 20;
            // Both values come from signed bytes, so raw values of 0x80 and up read as negative.
            battery = resultbuffer[offset];
            keyStatus = resultbuffer[offset + 1];
            // The byte is used as an ordinal into TerminalLanguageEnum, 0 giving LANG_CHN and 12
            // LANG_ENG, so reordering the enum changes how replies decode.
            languageEnum = TerminalLanguageEnum.values()[resultbuffer[offset + 2]];

            byte[] dateBuf = new byte[8];
            System.arraycopy(resultbuffer, offset + 3, dateBuf, 0, 8);
            keyInjectedDate = ByteUtils.bytesToHexString(dateBuf);
        }

    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getPsamId() {
        return psamId;
    }

    public String getSn() {
        return sn;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public byte getBattery() {
        return battery;
    }

    public boolean getPersonalized() {
        return personalized;
    }

    public int getPbocType() {
        return pbocType;
    }

    public int getBluetoothType() {
        return bluetoothType;
    }

    public int getFirmwareDownType() {
        return firmwareDownType;
    }

    public int getFirmwareDownSize() {
        return firmwareDownSize;
    }

    public int getKeyStatus() {
        return keyStatus;
    }

    public String getKeyInjectedDate() {
        return keyInjectedDate;
    }

    public void setLanguageEnum(TerminalLanguageEnum languageEnum) {
        this.languageEnum = languageEnum;
    }
}
