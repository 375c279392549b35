package com.rennetix.lib.verifone.util.basic;

import com.rennetix.lib.verifone.util.HexUtil;

/**
 * TLV codec with BER-style rules: multi-byte tags, one- or two-byte lengths (0x81 prefix up
 * to 255).
 */
public class TlvCodec extends TlvBuilder {

    private static final String TAG                 = "EMVTLVParam";

    public int level = 0;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * detect the length of a tag
     * @param leadByte leading byte of a TLV
     * @return tag length
     */
    public int tagLength(byte leadByte)
    {
        int length = 1;
        // Low five bits all set in the first byte mark a multi-byte tag; e.g. 0x9F gives 2, 0x95
        // gives 1. parseTlv extends this while a following tag byte has bit 8 set.
        if(0x1F == (leadByte & 0x1F))
        {
            length = 2;
        }
        return length;
    }

    @Override
    public int parseTlv(String tlv)
    {
        int lengthTlv = 0;
        //parse TLV
        byte body[] = HexUtil.decodeHex(tlv);
        int tagLength       = 0;
        int lengthSize      = 0;
        int tag             = 0;
        int lenField        = 0;
        String value        = "";
        int index           = 0;

        // No bounds checks: a truncated string makes substring throw
        // StringIndexOutOfBoundsException. Each decoded object is added via appendTag, so it also
        // lands in buffer and disables matching entries.
        while(index < body.length)
        {
            tagLength = tagLength(body[index]);
            while(tagLength > 1 && (body[index + tagLength - 1] & 0x80) != 0)
            {
                tagLength++;
            }
            tag       = Integer.parseInt(tlv.substring(index * 2, (index + tagLength) * 2), 16);
            index    += tagLength;
            lengthSize= lengthFieldSize(body[index]);
            // With a 0x81 prefix the length byte follows it; index is moved onto the byte that
            // holds the actual length.
            index    += (lengthSize > 1 ? 1 : 0);
            lenField  = Integer.parseInt(tlv.substring(index * 2, index * 2 + 2), 16);
            value     = tlv.substring((index+1) * 2, (index + 1) * 2 + lenField * 2);
            index    += (1 + lenField);

            appendTag(tag, value);
            lengthTlv++;
        }

        return lengthTlv;
    }


    @Override
    public String encodeLength(int length, int maxLenBytes)
    {
        String lengthField = null;
        // Zero or negative lengths return null, so appendTag drops empty values; 256 and above
        // also return null.
        if(length > 0)
        {
            // Pads to two hex digits, e.g. 5 gives "05" and 0x20 gives "20".
            if(length < 0x10) // length < 16
            {
                //single byte hex number
                lengthField = "0" + Integer.toHexString(length).toUpperCase();
            }
            else if(length < 0x7F) // length < 127
            {
                //single byte hex number
                lengthField = Integer.toHexString(length).toUpperCase();
            }
            else if(length < 256)
            {
                // E.g. 200 gives "81C8". Length 127 reaches this branch too and becomes "817F".
                lengthField = "81" + Integer.toHexString(length).toUpperCase();//0x81 -> first byte; 0xXX -> second byte(length)
            }
        }
        return lengthField;
    }

    /**
     * detect the size of a length field
     * @param cLeading leading byte of a Length field
     * @return size of this length field
     */
    public int lengthFieldSize(byte cLeading)
    {
        int size = 1;

        // Tests both bit 7 and bit 0, so any odd byte at or above 0x81 counts as a two-byte field,
        // not only 0x81 itself.
        if(0x81 == (cLeading & 0x81))
        {
            size = 2;
        }

        return size;
    }

    /**
     * Build tag-length-value data object according to specified tag and value
     * @param tag tag (1 or 2 byte width)
     * @param value value data
     * @return data object
     */
    public byte[] buildTlv(int tag, byte[] value)
    {
        // Returns null when the value exceeds 255 bytes. A null value throws NullPointerException
        // at the length check.
        int idx = 0;
        byte[] length = new byte[5];
        byte[] val    = value;
        String strTag = Integer.toHexString(tag).toUpperCase();
        byte[] bTag   = null;
        if(val.length <= 127)
        {
            //single byte length
            length[0] = (byte)val.length;
            idx = 1;
        }
        else if(val.length <= 255)
        {
            //Double byte length
            length[0] = (byte)0x81;
            // The second length byte keeps only the low seven bits and forces bit 7 on, e.g. 200
            // (0xC8) becomes 0xC8 but 130 (0x82) stays 0x82.
            length[1] = (byte)(0x80 | (byte)(val.length & 0x7F));
            idx = 2;
        }
        else
        {
            //will not be possible except an ultra big value
            return null;
        }

        // Tag byte count comes from the hex digit count; an odd count such as "95F" would drop a
        // digit, so tags are expected to have an even hex width.
        int lengthTag = (strTag.length() / 2);
        byte body[] = new byte[value.length + idx + lengthTag];
        bTag = HexUtil.decodeHex(strTag);
        System.arraycopy(bTag, 0, body, 0, lengthTag);
        System.arraycopy(length, 0, body, (lengthTag ), idx);
        System.arraycopy(val, 0, body, (lengthTag) + idx, val.length);

        return body;
    }


}
