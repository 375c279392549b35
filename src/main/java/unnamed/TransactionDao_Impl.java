package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * TransactionDao as Room's compiler writes it (Room's processor does not run in this build):
 * inserts into tbl_transaction (the record's JSON in column transactionDetails, its time in
 * createdAt through DateConverter) and deletes every row.
 */
public final class TransactionDao_Impl implements TransactionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TransactionRecord> __insertionAdapterOfTransactionRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TransactionDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTransactionRecord = new EntityInsertionAdapter<TransactionRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `tbl_transaction` (`id`,`transactionDetails`,`createdAt`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, TransactionRecord entity) {
                statement.bindLong(1, entity.id);
                if (entity.transactionJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.transactionJson);
                }
                Long createdAt = DateConverter.toTimestamp(entity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, createdAt);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM tbl_transaction";
            }
        };
    }

    @Override
    public void insert(final TransactionRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTransactionRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
