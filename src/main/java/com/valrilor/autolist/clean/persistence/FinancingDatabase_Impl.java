package com.valrilor.autolist.clean.persistence;

import android.content.Context;

import androidx.room.RoomDatabase;

import d.v.d_2;
import d.v.i_2;
import d.v.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FinancingDatabase_Impl extends FinancingDatabase {
    public volatile FinancingVoucherDao _financingVoucherDao;

    @Override
    public d.x.a.c_2 createOpenHelper(d_2 configuration) {
        j_2 _openCallback = new j_2(configuration, new j_2.a(1) {
            @Override
            public void createAllTables(d.x.a.b db) {
                // Column names, types and NOT NULL flags must match the eleven entries built in
                // onValidateSchema. Any mismatch makes validation return false.
                db.E("CREATE TABLE IF NOT EXISTS `financing_vouchers` (`vin` TEXT NOT NULL, `financeUserGuid` TEXT, `expiresAt` INTEGER NOT NULL, `voucherCode` TEXT, `monthlyPayment` REAL, `apr` REAL, `downPayment` REAL, `term` INTEGER, `amountFinanced` REAL, `taxes` REAL, `fees` REAL, PRIMARY KEY(`vin`))");
                db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must stay identical to the first string passed to the j_2
                // constructor below, since both describe this exact table definition.
                db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aecc9ee5875ee5067e4496a216e7f0d1')");
            }

            @Override
            public void dropAllTables(d.x.a.b db) {
                db.E("DROP TABLE IF EXISTS `financing_vouchers`");
                List list = FinancingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // This only null-checks each registered callback, so a null entry throws
                        // NullPointerException here.
                        Objects.requireNonNull((RoomDatabase.b) FinancingDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(d.x.a.b db) {
                List list = FinancingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.b) FinancingDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(d.x.a.b db) {
                // mDatabase is assigned before the invalidation tracker is initialised and before
                // callbacks run, so both see the opened database.
                FinancingDatabase_Impl.this.mDatabase = db;
                FinancingDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = FinancingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) FinancingDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(d.x.a.b db) {
                d.v.q.b.a(db);
            }

            @Override
            public j_2.b onValidateSchema(d.x.a.b db) {
                // The capacity 11 matches the eleven columns. In each entry, the boolean is true
                // exactly for the two NOT NULL columns, vin and expiresAt. The 1 that follows it
                // is set only for vin, the primary key.
                HashMap<String, d.v.q.c_2.a> hashMap = new HashMap<>(11);
                hashMap.put("vin", new d.v.q.c_2.a("vin", "TEXT", true, 1, null, 1));
                hashMap.put("financeUserGuid", new d.v.q.c_2.a("financeUserGuid", "TEXT", false, 0, null, 1));
                hashMap.put("expiresAt", new d.v.q.c_2.a("expiresAt", "INTEGER", true, 0, null, 1));
                hashMap.put("voucherCode", new d.v.q.c_2.a("voucherCode", "TEXT", false, 0, null, 1));
                hashMap.put("monthlyPayment", new d.v.q.c_2.a("monthlyPayment", "REAL", false, 0, null, 1));
                hashMap.put("apr", new d.v.q.c_2.a("apr", "REAL", false, 0, null, 1));
                hashMap.put("downPayment", new d.v.q.c_2.a("downPayment", "REAL", false, 0, null, 1));
                hashMap.put("term", new d.v.q.c_2.a("term", "INTEGER", false, 0, null, 1));
                hashMap.put("amountFinanced", new d.v.q.c_2.a("amountFinanced", "REAL", false, 0, null, 1));
                hashMap.put("taxes", new d.v.q.c_2.a("taxes", "REAL", false, 0, null, 1));
                hashMap.put("fees", new d.v.q.c_2.a("fees", "REAL", false, 0, null, 1));
                HashSet<d.v.q.c_2.b> hashSet = new HashSet<>(0);
                HashSet<d.v.q.c_2.d_2> hashSet2 = new HashSet<>(0);
                d.v.q.c_2 expected = new d.v.q.c_2("financing_vouchers", hashMap, hashSet, hashSet2);
                d.v.q.c_2 found = d.v.q.c_2.a(db, "financing_vouchers");
                // Only an exact match with the table found in the database passes. Any difference
                // returns false with a message listing both definitions.
                if (expected.equals(found)) {
                    return new j_2.b(true, null);
                }
                return new j_2.b(false, "financing_vouchers(com.valrilor.autolist.clean.persistence.FinancingVoucher).\n Expected:\n" + expected + "\n Found:\n" + found);
            }

            @Override
            public void onPostMigrate(d.x.a.b db) {
            }
        }, "aecc9ee5875ee5067e4496a216e7f0d1", "528bab22bc42b5af79499a5cb1a5c5ce");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context throws IllegalArgumentException before any open helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory must be of this type.
        d.x.a.g.c_2 factory = (d.x.a.g.c_2) configuration.a;
        return new d.x.a.g.b(context, name, _openCallback, false);
    }

    @Override
    public i_2 createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Both maps are empty, so financing_vouchers is the only name passed to the tracker.
        return new i_2(this, hashMap, hashMap2, "financing_vouchers");
    }

    @Override
    public FinancingVoucherDao financingVoucherDao() {
        FinancingVoucherDao financingVoucherDao;
        // The volatile field lets this unlocked read see a fully built DAO. The second check
        // inside the lock keeps two threads from each creating an instance.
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
        // The DAO's list is always empty, so this table needs no type converters.
        hashMap.put(FinancingVoucherDao.class, FinancingVoucherDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
