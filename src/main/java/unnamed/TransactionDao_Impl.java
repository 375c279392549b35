package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TransactionDao as Room's compiler writes it (Room's processor does not run in this build):
 * inserts into tbl_transaction (the record's JSON in column transactionDetails, its time in
 * createdAt through DateConverter), reads every row back and deletes every row.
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
    public List<TransactionRecord> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_transaction", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTransactionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDetails");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final List<TransactionRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionRecord _item = new TransactionRecord();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.transactionJson = _cursor.isNull(_cursorIndexOfTransactionJson) ? null : _cursor.getString(_cursorIndexOfTransactionJson);
                _item.createdAt = DateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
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
