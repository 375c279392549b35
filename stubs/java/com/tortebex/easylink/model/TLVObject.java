// Stand-in for com.tortebex.easylink.model.TLVObject, a data object of the card-reader SDK
// (absent from com.tortebex): a TLV element that also says which data set it belongs to.
package com.tortebex.easylink.model;

public class TLVObject extends TLVDataObject {
    private DataModel.DataType dataType;

    public TLVObject() {}

    public TLVObject(String tag, String value, DataModel.DataType dataType) {
        super(tag, value);
        this.dataType = dataType;
    }

    public DataModel.DataType getDataType() { return dataType; }
}
