// Stand-in for com.tortebex.easylink.model.DataModel, of the card-reader SDK (absent from
// com.tortebex): the data sets a reader keeps.
package com.tortebex.easylink.model;

public class DataModel {
    public DataModel() {}

    public enum DataType {
        CONFIGURATION_DATA, TRANSACTION_DATA
    }
}
