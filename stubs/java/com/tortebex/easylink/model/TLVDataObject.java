// Stand-in for com.tortebex.easylink.model.TLVDataObject, a data object of the card-reader SDK
// (absent from com.tortebex): one TLV element, its tag and value as hex.
package com.tortebex.easylink.model;

public class TLVDataObject {
    private String tag = "";
    private String value = "";

    public TLVDataObject() {}

    public TLVDataObject(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() { return tag; }
    public String getValue() { return value; }
}
