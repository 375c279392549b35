package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.raltevan.sdk.vo.request.terminal.TransactionDetails;

import java.util.Date;

import ps.module.constants.ModuleConstants;

@Entity(tableName = "tbl_transaction")
@TypeConverters(DateConverter.class)
public class TransactionRecord {
    /**
     * Left at 0 on insert so Room generates the key.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String transactionJson;
    /**
     * Stamped when the object is constructed. Rows loaded by Room get the stored value through the
     * setter or field.
     */
    public Date createdAt = new Date();

    public TransactionRecord(){
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public String getTransactionJson() {
        return transactionJson;
    }
    /**
     * Parses the JSON again on each call, so each call returns a separate object. A null
     * transactionJson yields null.
     */
    public TransactionDetails getTransactionDetails() {
        return ModuleConstants.getGSON().fromJson(transactionJson, TransactionDetails.class);
    }

    public void setTransactionJson(final String transactionJson) {
        this.transactionJson = transactionJson;
    }

    /**
     * Chains to the no-arg constructor before serializing the details into transactionJson.
     */
    public TransactionRecord(TransactionDetails t) {
        this();
        this.transactionJson = ModuleConstants.getGSON().toJson(t);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
