package spice.mudra.wallethistorynew.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One key/value line of a printed receipt. blockId places it: "1" rows are printed right after the
 * header, "2" rows in a second block between dotted rules.
 */
public class Detail {

    @SerializedName("keyName")
    @Expose
    private String keyName;
    @SerializedName("keyValue")
    @Expose
    private String keyValue;
    @SerializedName("blockId")
    @Expose
    private String blockId;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }
}
