/*
 * Decodes a device reply into the map returned by the API methods. The constructor sets respCode
 * to 000000 whenever the link state is NOERROR, whatever the device's own field 0 says. Otherwise
 * it sets 999999 with the state's name as respDesc. Field 0, when present, goes into dataFields as
 * "return". The payload is a run of TLV records, each with a 2-byte big-endian tag and length,
 * which findValue scans. Callers copy chosen tags into dataFields and then call getResult, which
 * attaches them as respData.
 */
package com.mf.mpos.commandapi;

import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.util.ByteUtils;
import com.dorvafen.transport.PosResponse;

import java.util.HashMap;
import java.util.Map;

public class ResponseParser
{
    public static final String RESP_CODE = "respCode";
    public static final String RESP_DESC = "respDesc";
    public static final String RESP_DATA = "respData";
    public static final String SUCCESS_CODE = "000000";
    public static final String FAILURE_CODE = "999999";
    public static final String ERROR_CODE_100001 = "100001";

    /**
     * Named fields for respData, filled only when a payload exists.
     */
    public Map<String, String> dataFields = new HashMap<>();
    public Map<String, Object> resultMap = new HashMap<>();
    public PosResponse rawResponse;
    /**
     * Stays null when the state was not NOERROR, which the put methods check before searching.
     */
    public byte[] payload;


    public ResponseParser(PosResponse resp)
    {
        rawResponse = resp;

        if (resp.getState() == PosConstants.ConnectState.NOERROR)
        {
            payload = resp.getData();
            byte[] ret = findValue(0);
            if (ret != null)
            {
                storeReturnCode();
            }
            resultMap.put(RESP_CODE, SUCCESS_CODE);
            resultMap.put(RESP_DESC, "execute successful");
        }
        else
        {
            resultMap.put(RESP_CODE, FAILURE_CODE);
            resultMap.put(RESP_DESC, resp.getState().name());
        }
    }

    /**
     * Reads len bytes as an unsigned big-endian number, so bytes 01 02 give 258. A null array
     * gives 0.
     */
    public static int readBigEndian(byte[] payload, int offset, int len)
    {
        int val = 0;
        if (payload != null)
        {
            for (int i = 0; i < len; ++i)
            {
                val *= 256;
                val += payload[offset + i] & 0xFF;
            }
        }
        return val;
    }


    // 值按小端 4 字节解析
    public int getInt(int id)
    {
        // A missing tag yields 0. Bytes are read little-endian and only the first four count, so
        // 01 02 gives 513.
        byte[] ret = findValue(id);
        int val = 0;
        if (ret == null)
        {
            return val;
        }
        int n = Math.min(ret.length, 4);
        for (int i = 0; i < n; ++i)
        {
            val |= (ret[i] & 0xff) << (8 * i);
        }
        return val;
    }

    // 在 TLV 数据中查找指定标签的值，找不到返回 null
    public byte[] findValue(int id)
    {
        int cursor = 0;
        // Each record needs 4 header bytes, so fewer trailing bytes end the scan. payload must not
        // be null here.
        while (cursor + 4 <= payload.length)
        {
            int curId = readBigEndian(payload, cursor, 2);
            cursor += 2;
            int len = readBigEndian(payload, cursor, 2);
            cursor += 2;
            // A length running past the end marks a malformed reply, so the search stops with null
            // instead of copying out of bounds.
            if (len > payload.length - cursor)
            {
                return null;
            }
            // The first record with the tag wins, so later duplicates are never returned.
            if (curId == id)
            {
                byte[] val = new byte[len];
                ByteUtils.copyBytes(val, 0, payload, cursor, len);
                return val;
            }
            cursor += len;
        }
        return null;
    }

    public void putIntValue(int fieldId, String name)
    {
        // 通信失败时没有应答数据
        if (payload == null)
        {
            return;
        }
        int val = getInt(fieldId);
        dataFields.put(name, Integer.toString(val));
    }

    public void putStringValue(int fieldId, String name)
    {
        // 通信失败时没有应答数据
        if (payload == null)
        {
            return;
        }
        byte[] ret = findValue(fieldId);
        String val = ByteUtils.bytesToHex(ret);
        dataFields.put(name, val);
    }

    public Map<String, Object> getResult()
    {
        // respData is added only when some field was stored, so failed sends return just respCode
        // and respDesc. The same map object is returned on each call.
        if (dataFields.size() > 0)
        {
            resultMap.put(RESP_DATA, dataFields);
        }
        return resultMap;
    }

    public void storeReturnCode()
    {
        putIntValue(0, "return");
    }
}
