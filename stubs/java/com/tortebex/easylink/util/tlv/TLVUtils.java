// Stand-in for com.tortebex.easylink.util.tlv.TLVUtils, the card-reader SDK's TLV helper (absent
// from com.tortebex): packs an element back to hex TLV and unpacks BER-TLV bytes into elements of
// a data set.
package com.tortebex.easylink.util.tlv;

import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.TLVDataObject;
import com.tortebex.easylink.model.TLVObject;

import java.util.ArrayList;

public class TLVUtils {
    public TLVUtils() {}

    /** Tag, BER length and value, in hex. */
    public static String packTLV(TLVDataObject object) {
        return unnamed.ByteUtils.bytesToHex(unnamed.ByteUtils.tlv(object.getTag(), unnamed.ByteUtils.hexToBytes(object.getValue())));
    }

    /** The elements of the TLV bytes, each marked with the data set it belongs to. */
    public static ArrayList<TLVDataObject> unpackTLVs(DataModel.DataType dataType, byte[] data) {
        ArrayList<TLVDataObject> list = new ArrayList<>();
        for (unnamed.TlvElement element : unnamed.TlvParser.parseTlvList(unnamed.ByteUtils.bytesToHex(data))) {
            list.add(new TLVObject(element.getTag(), element.getValue(), dataType));
        }
        return list;
    }
}
