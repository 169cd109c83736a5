/*
 * Builds the Room database that stores financing vouchers in one table, `financing_vouchers`,
 * keyed by vin. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates that table, then hands the helper to the configured SQLite factory.
 * createInvalidationTracker registers the same table so observers are told when it changes.
 * financingVoucherDao lazily builds one shared DAO bound to this database, and clearAllTables
 * empties the table inside a transaction before checkpointing and vacuuming the file. On open, the
 * delegate stores the connection and starts invalidation tracking before the registered callbacks
 * see it.
 */
package com.valrilor.autolist.clean.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FinancingDatabase_Impl extends FinancingDatabase {
    /**
     * Cached DAO instance. It is volatile so that the unlocked fast-path read in
     * financingVoucherDao sees an instance published by another thread inside the synchronized
     * block.
     */
    public volatile FinancingVoucherDao _financingVoucherDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1. The first string after it is the same
        // identity value that createAllTables writes into room_master_table, and RoomOpenHelper
        // compares the two when the database opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // vin is the sole primary key, and vin and expiresAt are the only NOT NULL
                // columns. Every money and term column allows NULL, which matches the nullable
                // boxed values the DAO binds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `financing_vouchers` (`vin` TEXT NOT NULL, `financeUserGuid` TEXT, `expiresAt` INTEGER NOT NULL, `voucherCode` TEXT, `monthlyPayment` REAL, `apr` REAL, `downPayment` REAL, `term` INTEGER, `amountFinanced` REAL, `taxes` REAL, `fees` REAL, PRIMARY KEY(`vin`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row, so running creation again never
                // duplicates it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aecc9ee5875ee5067e4496a216e7f0d1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `financing_vouchers`");
                List list = FinancingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only checks that each registered callback is non-null; a null entry
                        // throws NullPointerException here.
                        Objects.requireNonNull((RoomDatabase.Callback) FinancingDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = FinancingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) FinancingDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the connection before tracking starts and before any callback's onOpen
                // receives it, so the database reference is already set by then.
                FinancingDatabase_Impl.this.mDatabase = db;
                FinancingDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = FinancingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FinancingDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers before a migration runs. This schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected schema: each Column gives the name, the SQLite type, whether it is NOT
                // NULL, its primary-key position (1 for vin, 0 for every other column) and no
                // default value.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(11);
                hashMap.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, 1));
                hashMap.put("financeUserGuid", new TableInfo.Column("financeUserGuid", "TEXT", false, 0, null, 1));
                hashMap.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
                hashMap.put("voucherCode", new TableInfo.Column("voucherCode", "TEXT", false, 0, null, 1));
                hashMap.put("monthlyPayment", new TableInfo.Column("monthlyPayment", "REAL", false, 0, null, 1));
                hashMap.put("apr", new TableInfo.Column("apr", "REAL", false, 0, null, 1));
                hashMap.put("downPayment", new TableInfo.Column("downPayment", "REAL", false, 0, null, 1));
                hashMap.put("term", new TableInfo.Column("term", "INTEGER", false, 0, null, 1));
                hashMap.put("amountFinanced", new TableInfo.Column("amountFinanced", "REAL", false, 0, null, 1));
                hashMap.put("taxes", new TableInfo.Column("taxes", "REAL", false, 0, null, 1));
                hashMap.put("fees", new TableInfo.Column("fees", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo expected = new TableInfo("financing_vouchers", hashMap, hashSet, hashSet2);
                // Reads the columns, foreign keys and indices SQLite reports for the table. The
                // equality check fails if any type, nullability or key position differs, for
                // example if fees were NOT NULL on disk.
                TableInfo found = TableInfo.read(db, "financing_vouchers");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table and the entity and prints both descriptions, so the
                // mismatch can be read off directly. RoomOpenHelper turns an invalid result into
                // an exception when opening.
                return new RoomOpenHelper.ValidationResult(false, "financing_vouchers(com.valrilor.autolist.clean.persistence.FinancingVoucher).\n Expected:\n" + expected + "\n Found:\n" + found);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "aecc9ee5875ee5067e4496a216e7f0d1", "528bab22bc42b5af79499a5cb1a5c5ce");
        Context context = configuration.context;
        String name = configuration.name;
        // The delegate is already built at this point, but a missing context fails before any
        // helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // There are no view or shadow-table mappings. Only financing_vouchers is tracked, so
        // writes to it notify observers of that one table name.
        return new InvalidationTracker(this, hashMap, hashMap2, "financing_vouchers");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread because it deletes rows and runs VACUUM synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `financing_vouchers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in the finally block, so the WAL checkpoint happens and its cursor is
            // closed even if the DELETE throws. VACUUM is skipped while an outer transaction is
            // still open, because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FinancingVoucherDao financingVoucherDao() {
        FinancingVoucherDao financingVoucherDao;
        // Double-checked locking: the unlocked read avoids synchronizing once the DAO exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this._financingVoucherDao != null) {
            return this._financingVoucherDao;
        }
        synchronized (this) {
            if (this._financingVoucherDao == null) {
                this._financingVoucherDao = new FinancingVoucherDao_Impl(this);
            }
            financingVoucherDao = this._financingVoucherDao;
        }
        return financingVoucherDao;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        hashMap.put(FinancingVoucherDao.class, FinancingVoucherDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
