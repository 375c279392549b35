/*
 * Gives the process one lazily opened Room database with a single transaction entity, and exposes
 * its transaction DAO.
 */
package com.raltevan.sdk.database.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.TransactionDao;
import unnamed.TransactionRecord;

@Database(entities = {TransactionRecord.class}, version = MpaySdkDatabase.VERSION, exportSchema = false)
public abstract class MpaySdkDatabase extends RoomDatabase {
    public static final String TABLE_NAME = "tbl_transaction";
    public static final int VERSION = 1;
    public static final String DATABASE_NAME = "mpay_sdk_db";
    public static MpaySdkDatabase instance;

    // Synchronized so that concurrent first calls build only one database. The application context
    // is used, so the singleton does not hold on to a shorter-lived context. After a schema
    // version change with no matching migration, Room drops and recreates the tables, and stored
    // rows are lost.
    public static synchronized MpaySdkDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                            MpaySdkDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract TransactionDao transactionDao();
}
