package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The card-reader SDK's stored transaction records (sent to its host in batches, then cleared).
 */
@Dao
public interface TransactionDao {

    @Insert
    void insert(TransactionRecord record);

    @Query("SELECT * FROM tbl_transaction")
    List<TransactionRecord> getAll();

    @Query("DELETE FROM tbl_transaction")
    void deleteAll();
}
