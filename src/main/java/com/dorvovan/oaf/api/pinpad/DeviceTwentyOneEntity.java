/*
 * Parses a device information reply into text fields and re-encodes them as a nested TLV string
 * for field 59. The constructor reads fixed-width model, type and version fields, then three
 * length-prefixed fields. Only after all of them are set does it call getField59TlvData, which has
 * getChildFieldTlvData write the non-empty fields as child TLVs into a scratch buffer and wraps
 * the result under tag A2. Each TLV is a two-character tag, a three-digit decimal length and the
 * value; lengthBytes is scratch space overwritten by every encode.
 */
package com.dorvovan.oaf.api.pinpad;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

public class DeviceTwentyOneEntity {
    private String deviceModel="";//设备型号
    private String deviceType="";//设备类型
    private String appVersion="";//软件版本号
    private String deviceSerialNum="";//设备序列号
    private String deviceEncryptNum="";//设备加密号
    private String deviceKsn="";//设备密钥编号（ksn）
    private String field59Data="";//field59TLV数据

    private byte[] lengthBytes;
    /**
     * Tags are written as their characters through getBytes, not as binary values, so each tag
     * such as A2 takes two bytes.
     */
    private String field59Tag="A2";//子域标签
    private String deviceTypeTag="01";//设备类型标签
    private String deviceSerialTag="02";//设备序列号标签
    private String deviceKsnTag="03";//设备密钥编号标签
    private String encryptNumTag="04";//设备加密号标签
    private String appVersionTag="05";//软件版本标签
    /**
     * Every length is written as exactly three decimal digits, so values up to 999 bytes fit.
     */
    private final int lengthFieldSize = 3;//长度域字节数

    /**
     * Null or empty data leaves every field an empty string. Otherwise the array needs at least 16
     * bytes for the fixed copies: model at 0–5, type at 6–7 and version at 8–15.
     */
    public DeviceTwentyOneEntity(byte[] data, int offset) {
        if (data != null && data.length > 0) {
            // 解析总是从数组开头开始，offset未使用
            //设备型号
            byte[] deviceModelBytes = new byte[6];
            System.arraycopy(data, 0, deviceModelBytes, 0, 6);
            this.deviceModel = ByteUtils.bytesToAsciiString(deviceModelBytes);
            ReaderSdkLogger.debug("deviceModel:{}", deviceModel);

            //设备类型 2个字节
            byte[] deviceTypeBytes = new byte[2];
            System.arraycopy(data, 6, deviceTypeBytes, 0, 2);
            deviceType = ByteUtils.bytesToAsciiString(deviceTypeBytes);
            ReaderSdkLogger.debug("deviceType:{}", deviceType);

            //软件版本
            byte[] appVersionBytes = new byte[8];
            System.arraycopy(data, 8, appVersionBytes, 0, 8);
            appVersion = ByteUtils.bytesToAsciiString(appVersionBytes);
            ReaderSdkLogger.debug("appVersion:{}", appVersion);

            //设备序列号长度

            int serialNumLength = readFieldLength(data, 16);

            //设备序列号
            int serialCount = 17;
            ReaderSdkLogger.debug("serialNumLength:{},count:{}",serialNumLength,serialCount);
            // The serial length comes from byte 16 and the serial starts right after it at 17;
            // each later field likewise has one length byte followed by its value.
            byte[] deviceSerialBytes = new byte[serialNumLength];
            if (serialNumLength > 0) {
                System.arraycopy(data, serialCount, deviceSerialBytes, 0, serialNumLength);
            }
            deviceSerialNum = serialNumLength > 0 ? ByteUtils.bytesToAsciiString(deviceSerialBytes) : "";
            ReaderSdkLogger.debug("deviceSerialNum:{}",deviceSerialNum);

            //设备加密号长度
            serialCount = serialCount + serialNumLength;
            int encryptDatalen = readFieldLength(data, serialCount);

            //设备加密号
            serialCount = serialCount + 1;
            ReaderSdkLogger.debug("encryptDataLength:{},count:{}",encryptDatalen,serialCount);
            byte[] EncryptBytes = new byte[encryptDatalen];
            if (encryptDatalen > 0) {
                System.arraycopy(data, serialCount, EncryptBytes, 0, encryptDatalen);
            }
            serialCount = serialCount + encryptDatalen;
            // The encrypt number is kept as hex text, unlike the ASCII fields, and
            // getChildFieldTlvData decodes it back to raw bytes.
            deviceEncryptNum = encryptDatalen > 0 ? ByteUtils.bytesToHexString(EncryptBytes) : "";
            ReaderSdkLogger.debug("encryptData:{}",deviceEncryptNum);

            //密钥编号长度
            int ksnDatalen = readFieldLength(data, serialCount);
            //密钥编号
            serialCount = serialCount + 1;
            ReaderSdkLogger.debug("ksnDataLength:{},count:{}",ksnDatalen,serialCount);
            byte[] ksnBytes = new byte[ksnDatalen];
            if (ksnDatalen > 0) {
                System.arraycopy(data, serialCount, ksnBytes, 0, ksnDatalen);
            }
            deviceKsn = ksnDatalen > 0 ? ByteUtils.bytesToAsciiString(ksnBytes) : "";
            ReaderSdkLogger.debug("deviceKsn:{}",deviceKsn);

            //field59数据
            field59Data = getField59TlvData();
            ReaderSdkLogger.debug("field59Data:{}",field59Data.toUpperCase());

        }

    }

    /**
     * Leaves every field an empty string, so no child TLV is produced and field59Data stays empty.
     */
    public DeviceTwentyOneEntity() {

    }

    /**
     * Reads the one-byte length at offset and caps it by the bytes after it, so a truncated reply
     * yields a shorter field rather than an out-of-range copy.
     */
    private static int readFieldLength(byte[] data, int offset) {
        // An offset at or past the end, as when an earlier field used up the array, gives length 0
        // and an empty field.
        if (offset >= data.length) {
            return 0;
        }
        int len = ByteUtils.bytesToInt((byte) 0, data[offset]);
        // Example: a 20-byte array, offset 16 and a length byte of 10 give min(10, 3) = 3; the max
        // with 0 keeps a negative decoded length out.
        return Math.max(0, Math.min(len, data.length - offset - 1));
    }

    public String getAppVersion() {
        return appVersion;
    }


    /**
     * 获取二十一代设备TLV字段
     * @param data 转入数组
     * @param offset 偏移量
     */
    public int getChildFieldTlvData(byte[] data,int offset){
        // Writes each non-empty field into data from offset, in the order type, serial, KSN,
        // encrypt number, version, and returns the index just past the last byte written. The
        // caller must supply a buffer large enough for all of them.
        int index = offset;


        // Empty fields are skipped entirely, so their tags do not appear in the output.
        if (!TextUtils.isEmpty(deviceType)) {
            //填入设备类型标签
            byte[] tagBytes = deviceTypeTag.getBytes();
            // Values are encoded with the platform default charset via getBytes, so the length
            // counts encoded bytes, not characters.
            byte[] valueBytes = deviceType.getBytes();
            System.arraycopy(tagBytes, 0, data, index, tagBytes.length);
            index = index + tagBytes.length;
            //填入长度
            String length = String.format("%3d", valueBytes.length);
            length = length.replace(" ", "0");
            lengthBytes = length.getBytes();
            System.arraycopy(lengthBytes, 0, data, index, lengthFieldSize);
            index = index + lengthFieldSize;
            //填入数据
            System.arraycopy(valueBytes, 0, data, index, valueBytes.length);
            index = index + valueBytes.length;
        }

        if (!TextUtils.isEmpty(deviceSerialNum)) {
            //填入设备序列号标签
            byte[] tagBytes = deviceSerialTag.getBytes();
            byte[] valueBytes = deviceSerialNum.getBytes();
            System.arraycopy(tagBytes, 0, data, index, tagBytes.length);
            index = index + tagBytes.length;

            //填入长度
            String length = String.format("%3d", valueBytes.length);
            length = length.replace(" ", "0");
            lengthBytes = length.getBytes();
            System.arraycopy(lengthBytes, 0, data, index, lengthFieldSize);
            index = index + lengthFieldSize;
            //填入数据
            System.arraycopy(valueBytes, 0, data, index, valueBytes.length);
            index = index + valueBytes.length;
        }

        if (!TextUtils.isEmpty(deviceKsn)) {
            //填入设备密钥编号标签
            byte[] tagBytes = deviceKsnTag.getBytes();
            byte[] valueBytes = deviceKsn.getBytes();
            System.arraycopy(tagBytes, 0, data, index, tagBytes.length);
            index = index + tagBytes.length;

            //填入长度
            String length = String.format("%3d", valueBytes.length);
            length = length.replace(" ", "0");
            lengthBytes = length.getBytes();
            System.arraycopy(lengthBytes, 0, data, index, lengthFieldSize);
            index = index + lengthFieldSize;
            //填入数据
            System.arraycopy(valueBytes, 0, data, index, valueBytes.length);
            index = index + valueBytes.length;
        }

        if (!TextUtils.isEmpty(deviceEncryptNum)) {
            //填入设备加密号标签
            byte[] tagBytes = encryptNumTag.getBytes();
            // The hex text is decoded so the raw bytes are written, and the length counts those
            // bytes; "0A1B" is written as two bytes with length 002.
            byte[] valueBytes = ByteUtils.hexStringToBytes(deviceEncryptNum);
            System.arraycopy(tagBytes, 0, data, index, tagBytes.length);
            index = index + tagBytes.length;

            //填入长度
            String length = String.format("%3d", valueBytes.length);
            length = length.replace(" ", "0");
            lengthBytes = length.getBytes();
            System.arraycopy(lengthBytes, 0, data, index, lengthFieldSize);
            index = index + lengthFieldSize;
            //填入数据
            System.arraycopy(valueBytes, 0, data, index, valueBytes.length);
            index = index + valueBytes.length;
        }
        if (!TextUtils.isEmpty(appVersion)) {
            //填入应用程序版本号
            byte[] tagBytes = appVersionTag.getBytes();
            byte[] valueBytes = appVersion.getBytes();

            System.arraycopy(tagBytes, 0, data, index, tagBytes.length);
            index = index + tagBytes.length;
            //填入长度
            String length = String.format("%3d", valueBytes.length);
            length = length.replace(" ", "0");
            lengthBytes = length.getBytes();
            System.arraycopy(lengthBytes, 0, data, index, lengthFieldSize);
            index = index + lengthFieldSize;
            //填入数据
            System.arraycopy(valueBytes, 0, data, index, valueBytes.length);
            index = index + valueBytes.length;
        }
        // Example: type "AB" and serial "123" with the other fields empty produce 01002AB02003123
        // and, from offset 0, return 15.
        return index;
    }

    public String getDeviceEncryptNum() {
        return deviceEncryptNum;
    }

    public String getDeviceKsn() {
        return deviceKsn;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceSerialNum() {
        return deviceSerialNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getField59Data() {
        return field59Data;
    }

    /**
     * Builds the child TLVs into a 1024-byte scratch array, then wraps them as A2, a three-digit
     * length and the children. With no children it returns an empty string.
     */
    public String getField59TlvData(){
        String field59 = "";
        byte[] field59Bytes = new byte[1024];

        byte[] data = new byte[1024];
        int length = getChildFieldTlvData(data,0);
        byte[] childBytes = new byte[length];
        System.arraycopy(data, 0, childBytes, 0, length);
        // ISO-8859-1 maps each byte to one char and back, so the raw encrypt-number bytes survive
        // the round trip through String.
        String childField = new String(childBytes, StandardCharsets.ISO_8859_1);
        ReaderSdkLogger.debug("childField:{}",childField);
        if (!TextUtils.isEmpty(childField)) {
            int count = 0;
            //填入field59标签
            byte[] tagBytes = field59Tag.getBytes();
            byte[] valueBytes = childField.getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(tagBytes, 0, field59Bytes, count, tagBytes.length);
            count = count + tagBytes.length;//转存偏移量
            //填入长度
            String indexLength = String.format("%3d", valueBytes.length);
            indexLength = indexLength.replace(" ", "0");
            lengthBytes = indexLength.getBytes();
            System.arraycopy(lengthBytes, 0, field59Bytes, count, lengthFieldSize);
            count = count + lengthFieldSize;

            //填入数据
             System.arraycopy(valueBytes, 0, field59Bytes, count, valueBytes.length);
             count = count + valueBytes.length;

            byte[] field59Data = new byte[count];
            System.arraycopy(field59Bytes, 0, field59Data, 0, count);

            field59 = new String(field59Data, StandardCharsets.ISO_8859_1);
            ReaderSdkLogger.debug("filed59:{}", field59);
        }
        return field59;
    }
}
