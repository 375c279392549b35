package com.pos.sdk.utils;

/**
 * @class TLV codec
 *
 */
public class TlvCodec {

	private static final String TAG = "PosTlv";

	private byte[] buffer;      /* original data buffer */
	private int startOffset;    /* start offset in the buffer */
	private int length;         /* data length */
	private int offset;         /* current offset in the buffer */
	private boolean valid;      /* is current item valid? */
	private int valueLength;    /* value length of current item */
	private int valueOffset;    /* value offset in the buffer */
	private int tagOffset;      /* tag offset of current item */

	public TlvCodec( byte[] buffer) {
		this.buffer = buffer;
		this.startOffset = 0;
		this.length = buffer.length;
		this.offset = startOffset;
		valid = parseHeader();
    }

	public TlvCodec( byte[] buffer, int offset, int length) {
		this.buffer = buffer;
		this.startOffset = offset;
		this.length = length;
		this.offset = startOffset;
		valid = parseHeader();
    }

	private boolean parseHeader() {
		try {
			/* tag */
			tagOffset = offset;
			// special border values
			if (buffer[offset] == 0x0 || (buffer[offset] & 0xff) == 0xff)
				return false;
			/* length */
			if ((buffer[offset + 1] & 0xff) < 0x80) {
				/* short-form length */
				valueLength = buffer[offset + 1] & 0xff;
				offset += 2;
				valueOffset = offset;
			} else if ((buffer[offset + 1] & 0xff) == 0x81) {
				/* long-form 1-byte length */
				valueLength = (buffer[offset + 2] & 0xff);
				offset += 3;
				valueOffset = offset;
			} else if ((buffer[offset + 1] & 0xff) == 0x82) {
				/* long-form 2-bytes length */
				valueLength = ((buffer[offset + 2] & 0xff) << 8)
						| (buffer[offset + 3] & 0xff);
				offset += 4;
				valueOffset = offset;
			} else {
				// other length forms not supported
				return false;
			}

			// value part must be fully inside the buffer
			return (valueOffset + valueLength <= (startOffset + length));
		}
        // border check
		catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
    }

	public static byte[] encodeShort( int tag, short value) {
    	return encodeTlv( tag, ByteUtils.shortToBytesBig( value));
    }

	public static byte[] encodeInt( int tag, int value) {
    	return encodeTlv( tag, ByteUtils.intToBytesBig( value));
    }

	public static byte[] encodeByte( int tag, byte value) {
    	return encodeTlvRange( tag, new byte []{value}, 0, 1);
    }

	public static byte[] encodeTlv( int tag, byte[] data) {
        return encodeTlvRange( tag, data, 0, data.length);
	}
	
	public static byte[] encodeTlvRange( int tag, byte[] data, int offset, int length) {
        if (data == null || length < 0 || length > data.length
            || offset > data.length) {
            return null;
        }

        byte []bLength;
        int len = 0;

		/* length form depends on the value length */
		if (length < 128) {
            bLength = new byte[3];
            bLength[0] = (byte) (length & 0xff);
            len = 1;
        } else if ( length >= 128 && length <= 255) {
            bLength = new byte[3];
            bLength[0] = (byte) (0x81);
            bLength[1] = (byte) (length & 0xff);
            len = 2;
        } else if (length > 255 && length <= 65535) {
            bLength = new byte[3];
            bLength[0] = (byte) (0x82);
            bLength[1] = (byte) ((length >> 8) & 0xff);
            bLength[2] = (byte) (length & 0xff);
            len = 3;
        } else {
			return null;
		}

		byte[] tlvData = new byte[1 + len + length];
		tlvData[0] = (byte) (tag & 0xff);
		System.arraycopy(bLength, 0, tlvData, 1, len);
		System.arraycopy(data, offset, tlvData, 1 + len, length);

		return tlvData;
    }

	/**
	 * advance to the next TLV item
	 * @return true if success, false if failed
	 */
	public boolean next() {
    	if (!valid) return false;
		offset = valueOffset + valueLength;
		valid = parseHeader();
		return valid;
	}

	/**
	 * valid check
	 * @return true if valid, false if invalid
	 */
	public boolean isValid() {
    	return valid;
    }

	/**
	 * Get current tag
	 * @return tag if success, 0 if failed
	 */
	public int getTag() {
    	if (!valid) {
			return 0;
		} else {
			return ((int) buffer[tagOffset]) & 0xff;
		}
	}

	/**
	 * Get current value<br>
	 * @return value if success, null if failed
	 */
	public byte[] getData() {
    	if (!valid) return null;

		byte[] value = new byte[valueLength];
    	System.arraycopy(buffer, valueOffset, value, 0, valueLength);
    	return value;
    }

} // end class TlvCodec
