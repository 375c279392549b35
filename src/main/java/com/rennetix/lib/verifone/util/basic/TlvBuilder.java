package com.rennetix.lib.verifone.util.basic;

/**
 * TLV builder
 *
 *
 */
public class TlvBuilder {
    /**
     * Hex string of every object appended since the last reset.
     */
    public String buffer     = "";
    public TlvEntry entries[] = null;
    public String comment    = "";

    /**
     * append a tag to raw buffer of this builder
     * @param tag tag
     * @param value value field of this tag
     * @return TLV data object appended to buffer
     */
    public String appendTag(int tag, String value)
    {
        if( null == value )
        {
            return null;
        }

        // Value is hex, so two characters per byte; e.g. "0102" gives length 2.
        String length = encodeLength(value.length() / 2, 4);
        if(null == length)
        {
            return null;
        }

        String strTag = Integer.toHexString(tag).toUpperCase();
        // Left-pads the tag to whole bytes, e.g. 151 becomes "97" and 2 becomes "02".
        strTag = ((1 == (strTag.length() & 1)) ? "0" : "") + strTag;
        length = strTag + length;
        value  = length + value;
        buffer += value;

        // set the enable flag of a entry in entries
        if( null != entries )
        {
            for ( TlvEntry entry : entries )
            {
                if( tag == entry.tag )
                {
                    // Written tags are disabled so encodeEnabled does not emit them again; reset
                    // in subclasses turns them back on.
                    entry.enabled = Boolean.FALSE;
                }
            }
        }

        return value;
    }

    /**
     * reset buffer
     */
    public void reset()
    {
        buffer = "";
    }

    /**
     * encode the enabled entries in entries to buffer
     * @return buffer
     */
    public String encodeEnabled()
    {
        if(null != entries)
        {
            for(TlvEntry entry : entries)
            {
                // Uses reference equality on a boxed Boolean; it works only because Boolean.TRUE
                // is the cached instance that autoboxing of a true boolean returns.
                if(Boolean.TRUE == entry.enabled)
                {
                    appendTag(entry.tag, entry.value);
                }
            }
        }
        return buffer;
    }

    /**
     * encode a length into a TLV length string
     * @param length length value
     * @param maxLenBytes maxim bytes of length
     * @return TLV length string
     */
    public String encodeLength(int length, int maxLenBytes)
    {
        String lengthString = Integer.toHexString(length);
        int len = lengthString.length();
        // maxLenBytes bytes allow twice as many hex digits; longer lengths return null.
        if(len > (maxLenBytes << 1))
        {
            return null;
        }

        // Pads to even hex digits, e.g. 0x1F4 becomes "01F4". No 0x81 or 0x82 prefix is added
        // here, unlike the override in TlvCodec.
        lengthString = (len & 0x01) == 1 ? "0" + lengthString : lengthString;
        return lengthString;
    }


    /**
     * get comment
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * set comment
     * @param comment comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * parse a TLV string and initializes this builder using the TLV string
     * @param tlv TLV string
     * @return total count of parsed TLV objects
     */
    public int parseTlv(String tlv)
    {
        // Base builder parses nothing and reports zero objects; TlvCodec supplies the real parser.
        return 0;
    }

    /**
     * Inner, not static, class, so an instance needs an enclosing builder, as the subclass
     * constructors have.
     */
    public class TlvEntry
    {
        public int tag             = 0;
        public String value        = null;
        public boolean enabled     = true;
        /**
         * Construct a TlvEntry object
         * @param tag tag
         * @param value value of tag
         */
        public TlvEntry(int tag, String value)
        {
            this.tag    = tag;
            this.value  = value;
            this.enabled = Boolean.TRUE;
        }
    }


}
