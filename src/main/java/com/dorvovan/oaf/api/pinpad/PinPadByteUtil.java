/*
 * Turns pin-pad request objects into flat byte arrays. Each static method sizes one array from the
 * entity's field lengths, writes fixed header bytes, then copies variable-length payloads behind
 * their length bytes. Enum fields are mapped inline to small integer codes, and any unmapped value
 * stays 0. The methods share no state, and two-byte lengths are the first two entries of
 * ByteUtils.intToBytes.
 */
package com.dorvovan.oaf.api.pinpad;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteUtils;

/**
 * 数据转换
 *
 */

public class PinPadByteUtil {
    /**
     * The layout is owner, algorithm ID, an optional decMKeyDes byte, two length bytes, then the
     * key text, and a decMKeyDes of 100 drops the optional byte. A 16-byte text with decMKeyDes 3
     * gives 21 bytes, with the length at 3–4 and text from 5; with 100 it gives 20 bytes and the
     * length at 2–3.
     */
    public static byte[] masterKeyToBytes(MasterKeyInner masterKeyInner) {
        byte[] tmp = masterKeyInner.getText();
        int len = tmp.length + 4;
        if (masterKeyInner.getDecMKeyDes() != 100) {
            len += 1;
        }
        byte[] data = new byte[len];
        data[0] = (byte) masterKeyInner.getOwner();
        data[1] = (byte) masterKeyInner.getAlgorithmID();
        int first_idx = 2;
        if (masterKeyInner.getDecMKeyDes() != 100) {
            data[2] = (byte) masterKeyInner.getDecMKeyDes();
            first_idx = 3;
        }
        byte[] strLen = ByteUtils.intToBytes(tmp.length);
        data[first_idx++] = strLen[0];
        data[first_idx++] = strLen[1];
        System.arraycopy(tmp, 0, data, first_idx, tmp.length);

        return data;
    }

    /**
     * The layout is mode, algorithm, key type, key index, the whole init vector, two data-length
     * bytes, then the data; the IV's own length is not written. An 8-byte IV and 16 data bytes
     * give 30 bytes, with the length at 12–13 and data from 14.
     */
    public static byte[] desByWKeyToBytes(EncryptionEntity encryptionEntity) {
        byte[] data = new byte[1 + 1 + 1 + 1 + 2 + encryptionEntity.getInitVector().length + encryptionEntity.getData().length];
        int lenDataValue = encryptionEntity.getData().length;

        byte[] byLenData = ByteUtils.intToBytes(lenDataValue);

        int mode = 0 ;
        switch (encryptionEntity.getDesModeEnum()) {
            case ENCRYPT:
                mode = 0;
                break;
            case DECRYPT:
                mode = 1;
                break;
        }
        int alg = 0 ;
        switch (encryptionEntity.getDesAlgorithmModeEnum()) {
            // With mode NONE the code depends on size: exactly 8 data bytes give 1, and any other
            // length keeps 0.
            case NONE:
                if (encryptionEntity.getData().length == 8) {
                    alg = 1;
                }
                break;
            case DES:
                alg = 1;
                break;
        }
        int keyType = 0 ;
        switch (encryptionEntity.getwKeyType()) {
            case PINKEY:
                keyType = 1;
                break;
            case MACKEY:
                keyType = 2;
                break;
            case TDKEY:
                keyType = 3;
                break;
        }

        data[0] = (byte) mode;
        data[1] = (byte) alg;
        data[2] = (byte) keyType;
        data[3] = (byte) encryptionEntity.getKeyIndex();

        int idx = 4;
        System.arraycopy(encryptionEntity.getInitVector(), 0, data, idx, encryptionEntity.getInitVector().length);
        idx += encryptionEntity.getInitVector().length;
        data[idx++] = byLenData[0];
        data[idx++] = byLenData[1];

        System.arraycopy(encryptionEntity.getData(), 0, data, idx, encryptionEntity.getData().length);

        return data;
    }

    /**
     * The header is the comefrom byte and the list size, followed by at most the first three
     * entries. Each entry is built in its own array so the total is known before the final copy.
     * An entry is an optional master-key index byte (omitted when it is -1), key type, algorithm,
     * one data-length byte, the data, one check-length byte and the check value.
     */
    public static byte[] workingKeyToBytes(int comefrom, List<WorkingKeyEntity> list) {
        List<byte[]> datalist = new ArrayList<>();
        int total = 2 ;
        for (int i = 0; i < Math.min(list.size(), 3); i++) {
            WorkingKeyEntity wk = list.get(i);

            int alg = 0;
            int keytype = 0;
            int datalen = 0;
            switch (wk.getwKeyType()) {
                case PINKEY:
                    keytype = 1;
                    break;
                case MACKEY:
                    keytype = 2;
                    break;
                case TDKEY:
                    keytype = 3;
                    break;
            }
            switch (wk.getDesAlgMode()) {
                case NONE:
                    if (wk.getData().length == 8) {
                        alg = 1;
                    }
                    break;
                case DES:
                    alg = 1;
            }
            // 2 + 2 covers key type, algorithm and the two one-byte lengths; 16 data bytes, a
            // 4-byte check value and index 2 give a 25-byte entry.
            if (wk.getmKeyIndex() != -1) {
                datalen = 2 + 2 + wk.getData().length + wk.getCheckValue().length + 1;
            } else {
                datalen = 2 + 2 + wk.getData().length + wk.getCheckValue().length;
            }
            total += datalen;
            byte[] data = new byte[datalen];
            int idx = 0;
            if (wk.getmKeyIndex() != -1) {
                data[idx++] = wk.getmKeyIndex();
            }
            data[idx++] = (byte) keytype;
            data[idx++] = (byte) alg;
            byte[] datalenbyte = ByteUtils.intToBytes(wk.getData().length);
            byte[] datalen1byte = ByteUtils.intToBytes(wk.getCheckValue().length);

            // Only index 1 of intToBytes is written, so each length takes a single byte.
            data[idx++] = datalenbyte[1];
            System.arraycopy(wk.getData(), 0, data, idx, wk.getData().length);
            idx += wk.getData().length;
            data[idx++] = datalen1byte[1];
            System.arraycopy(wk.getCheckValue(), 0, data, idx, wk.getCheckValue().length);

            datalist.add(data);
        }
        byte[] inner_data = new byte[total];
        inner_data[0] = (byte) comefrom;
        inner_data[1] = (byte) list.size();

        int inner_idx = 2;
        for (byte[] inner_tmp : datalist) {
            System.arraycopy(inner_tmp, 0, inner_data, inner_idx, inner_tmp.length);
            inner_idx += inner_tmp.length;
        }
        return inner_data;
    }

    /**
     * The layout is owner, algorithm ID, an optional getDecMKeyIdx byte, two text-length bytes,
     * the text, one data-length byte (narrowed by the cast) and the data. The optional byte is
     * added whenever the string form of getDecMKeyDes is non-empty; with it, 16 text bytes and 8
     * data bytes give 30 bytes.
     */
    public static byte[] encMasterKeyToBytes(MasterKeyInner masterKeyInner, byte[] data) {
        byte[] tmp = masterKeyInner.getText();
        int len = tmp.length + 4 + 1 + data.length;
        if (!TextUtils.isEmpty(masterKeyInner.getDecMKeyDes() + "")) {
            len += 1;
        }
        byte[] inner_data = new byte[len];
        inner_data[0] = (byte) masterKeyInner.getOwner();
        inner_data[1] = (byte) masterKeyInner.getAlgorithmID();

        int first_idx = 2;
        if (!TextUtils.isEmpty(masterKeyInner.getDecMKeyDes() + "")) {
            inner_data[2] = (byte) masterKeyInner.getDecMKeyIdx();
            first_idx = 3;
        }
        byte[] strLen = ByteUtils.intToBytes(tmp.length);
        inner_data[first_idx++] = strLen[0];
        inner_data[first_idx++] = strLen[1];
        System.arraycopy(tmp, 0, inner_data, first_idx, tmp.length);
        first_idx += tmp.length;

        inner_data[first_idx++] = (byte) data.length;
        System.arraycopy(data, 0, inner_data, first_idx, data.length);

        return inner_data;
    }

    /**
     * The layout is key index, a fixed 0, the algorithm code (1 for DES, otherwise 0), two length
     * bytes, then the data; 8 data bytes give a 13-byte array.
     */
    public static byte[] encryptByMKeyToBytes(EncryptionEntity encryptionEntity) {
        byte[] data = new byte[1 + 1 + 1 + 2 + encryptionEntity.getData().length];
        int lenDataValue = encryptionEntity.getData().length;
        byte[] byLenData = ByteUtils.intToBytes(lenDataValue);
        int alg = 0;
        switch (encryptionEntity.getDesAlgorithmModeEnum()) {
            case DES:
                alg = 1;
                break;
            case NONE:
                break;
        }
        data[0] = (byte) encryptionEntity.getKeyIndex();
        data[1] = (byte) 0;
        data[2] = (byte) alg;
        data[3] = byLenData[0];
        data[4] = byLenData[1];
        System.arraycopy(encryptionEntity.getData(), 0, data, 5, encryptionEntity.getData().length);

        return data;
    }
}
