/*
 * Implements the abstract database by giving Room the schema of its single transaction table, an
 * open helper, invalidation tracking and the DAO. createOpenHelper wraps a RoomOpenHelper delegate
 * whose callbacks create, drop, validate and open the schema as the file is created, migrated or
 * opened. RoomOpenHelper compares the delegate's version and the identity hashes passed with it
 * against the row stored in the master table. It uses that comparison to decide whether the schema
 * on disk matches. The DAO is built on first request and cached in a volatile field shared across
 * threads.
 */
package com.raltevan.sdk.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TransactionDao;
import unnamed.TransactionDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MpaySdkDatabase_Impl extends MpaySdkDatabase {
// Cached DAO. It is volatile so that the unlocked read in transactionDao sees an instance fully
// published from inside the lock.
public volatile TransactionDao _transactionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes, and it matches VERSION in the abstract
    // class.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // These columns must stay identical to those that onValidateSchema expects; otherwise
        // opening an existing file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionDetails` TEXT, `createdAt` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42 of the master table. On each open,
        // RoomOpenHelper compares that row with the hash passed to the delegate below to detect a
        // schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1afe8f9d7504407a2565c2c971c013f3')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only the transaction table is dropped. Registered callbacks are then notified of a
        // destructive migration, the path that fallbackToDestructiveMigration leads to.
        db.execSQL("DROP TABLE IF EXISTS `tbl_transaction`");
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection handle is stored before the invalidation tracker is initialised. User
        // callbacks run last, so they see a database that is ready for queries.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Clears any full-text-search sync triggers so that a migration can alter tables without
        // them firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Describes the expected table from the entity. id is the NOT NULL primary key at key
        // position 1. The other two columns are nullable and have no default. There are no foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTransactionTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTransactionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionTable.put("transactionDetails", new TableInfo.Column("transactionDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionTable = new TableInfo("tbl_transaction", _columnsTransactionTable, _foreignKeysTransactionTable, _indicesTransactionTable);
        final TableInfo _existingTransactionTable = TableInfo.read(db, "tbl_transaction");
        // A difference in column names, types, nullability, key position, foreign keys or indices
        // fails validation. The message then shows the expected and found descriptions side by
        // side.
        if (! _infoTransactionTable.equals(_existingTransactionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_transaction(com.raltevan.sdk.database.room.TransactionTable).\n"
                  + " Expected:\n" + _infoTransactionTable + "\n"
                  + " Found:\n" + _existingTransactionTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1afe8f9d7504407a2565c2c971c013f3", "852f9f7e36b9c5ab16f93fb621b5d53c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the transaction table is observed for changes; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_transaction");
  }

  @Override
  public void clearAllTables() {
    // Clearing is disk work, so calling this on the main thread fails the assertion.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_transaction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete ends, a full WAL checkpoint moves changes into the main file. VACUUM then
      // runs only when no outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes the DAO needs, so Room can check they were given to the
    // builder.
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public TransactionDao transactionDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two threads that both saw null from each creating a DAO.
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }
}
