/*
 * Reads and writes FinancingVoucher rows in the financing_vouchers table for Kotlin suspend
 * callers. Each public method wraps its SQL in a Callable and passes it, with the continuation, to
 * CoroutinesRoom.execute. The inTransaction flag is true for the two writes, saveVoucher and
 * deleteAll, and false for the two reads. Writes reuse statements prepared once in the
 * constructor: an insertion adapter that binds eleven columns in table order, and a shared delete
 * statement. Reads acquire a pooled RoomSQLiteQuery, map each cursor row through the
 * FinancingVoucher constructor, and release the cursor and query in finally.
 */
package com.valrilor.autolist.clean.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FinancingVoucherDao_Impl implements FinancingVoucherDao {
    public final RoomDatabase __db;
    /**
     * Built once per DAO and reused for every save. Its insert call acquires and releases the
     * compiled statement itself.
     */
    public final EntityInsertionAdapter<FinancingVoucher> __insertionAdapterOfFinancingVoucher;
    /**
     * Shared delete statement. Every acquire must be paired with a release so that later calls can
     * reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FinancingVoucherDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFinancingVoucher = new EntityInsertionAdapter<FinancingVoucher>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE on the vin primary key means that saving a voucher for a vin
                // that already has one overwrites that row instead of failing. Placeholders 1 to
                // 11 follow this column order, and bind uses the same order.
                return "INSERT OR REPLACE INTO `financing_vouchers` (`vin`,`financeUserGuid`,`expiresAt`,`voucherCode`,`monthlyPayment`,`apr`,`downPayment`,`term`,`amountFinanced`,`taxes`,`fees`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FinancingVoucher financingVoucher) {
                // The bind indices must match the column list in createQuery. A null vin is bound
                // as NULL, and the NOT NULL vin column then makes the insert fail.
                if (financingVoucher.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, financingVoucher.getVin());
                }
                if (financingVoucher.getFinanceUserGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, financingVoucher.getFinanceUserGuid());
                }
                // expiresAt is a primitive long, so it is always bound and never stored as NULL.
                statement.bindLong(3, financingVoucher.getExpiresAt());
                if (financingVoucher.getVoucherCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, financingVoucher.getVoucherCode());
                }
                if (financingVoucher.getMonthlyPayment() == null) {
                    statement.bindNull(5);
                } else {
                    // Each boxed Double is unboxed only after its null check, and an absent amount
                    // is stored as NULL. For example, a voucher with no apr leaves column 6 NULL.
                    statement.bindDouble(5, financingVoucher.getMonthlyPayment().doubleValue());
                }
                if (financingVoucher.getApr() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, financingVoucher.getApr().doubleValue());
                }
                if (financingVoucher.getDownPayment() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, financingVoucher.getDownPayment().doubleValue());
                }
                if (financingVoucher.getTerm() == null) {
                    statement.bindNull(8);
                } else {
                    // term is an Integer that is widened to a long for binding.
                    statement.bindLong(8, financingVoucher.getTerm().intValue());
                }
                if (financingVoucher.getAmountFinanced() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, financingVoucher.getAmountFinanced().doubleValue());
                }
                if (financingVoucher.getTaxes() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, financingVoucher.getTaxes().doubleValue());
                }
                if (financingVoucher.getFees() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, financingVoucher.getFees().doubleValue());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An unqualified DELETE removes every row in the table.
                return "DELETE FROM financing_vouchers";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // The DAO uses no type converters, so the database's converter map gets an empty list for
        // it.
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // With inTransaction set to true, CoroutinesRoom.execute runs the Callable on Room's
        // transaction path and suspends the caller until it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = FinancingVoucherDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                // The statement is acquired before the transaction begins, so the finally block
                // can always release it. If the delete throws, setTransactionSuccessful is skipped
                // and endTransaction rolls the delete back.
                FinancingVoucherDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FinancingVoucherDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FinancingVoucherDao_Impl.this.__db.endTransaction();
                    FinancingVoucherDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<FinancingVoucher>> continuation) {
        // Takes no bind arguments. Each column is aliased to its bare name so that
        // getColumnIndexOrThrow can find it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `financing_vouchers`.`vin` AS `vin`, `financing_vouchers`.`financeUserGuid` AS `financeUserGuid`, `financing_vouchers`.`expiresAt` AS `expiresAt`, `financing_vouchers`.`voucherCode` AS `voucherCode`, `financing_vouchers`.`monthlyPayment` AS `monthlyPayment`, `financing_vouchers`.`apr` AS `apr`, `financing_vouchers`.`downPayment` AS `downPayment`, `financing_vouchers`.`term` AS `term`, `financing_vouchers`.`amountFinanced` AS `amountFinanced`, `financing_vouchers`.`taxes` AS `taxes`, `financing_vouchers`.`fees` AS `fees` FROM financing_vouchers", 0);
        // false means no transaction wrapper. The CancellationSignal lets Room cancel the read
        // when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FinancingVoucher>>() {
            @Override
            public List<FinancingVoucher> call() throws Exception {
                // The cursor is not copied, so it stays open until the finally block closes it.
                Cursor _cursor = DBUtil.query(FinancingVoucherDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are resolved once before the loop. A missing column throws
                    // IllegalArgumentException.
                    int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    int _cursorIndexOfFinanceUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "financeUserGuid");
                    int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
                    int _cursorIndexOfMonthlyPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyPayment");
                    int _cursorIndexOfApr = CursorUtil.getColumnIndexOrThrow(_cursor, "apr");
                    int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "downPayment");
                    int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
                    int _cursorIndexOfAmountFinanced = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFinanced");
                    int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
                    int _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees");
                    // The list is sized from getCount. An empty table yields an empty list, never
                    // null.
                    ArrayList<FinancingVoucher> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each nullable column is checked with isNull first, because getDouble and
                        // getInt return 0 for NULL. Without the check, a missing apr would come
                        // back as 0.0 instead of null.
                        String _tmpVin = _cursor.isNull(_cursorIndexOfVin) ? null : _cursor.getString(_cursorIndexOfVin);
                        String _tmpFinanceUserGuid = _cursor.isNull(_cursorIndexOfFinanceUserGuid) ? null : _cursor.getString(_cursorIndexOfFinanceUserGuid);
                        // expiresAt is read without an isNull check because its column is NOT
                        // NULL.
                        long _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        String _tmpVoucherCode = _cursor.isNull(_cursorIndexOfVoucherCode) ? null : _cursor.getString(_cursorIndexOfVoucherCode);
                        Double _tmpMonthlyPayment = _cursor.isNull(_cursorIndexOfMonthlyPayment) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMonthlyPayment));
                        Double _tmpApr = _cursor.isNull(_cursorIndexOfApr) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfApr));
                        Double _tmpDownPayment = _cursor.isNull(_cursorIndexOfDownPayment) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDownPayment));
                        Integer _tmpTerm = _cursor.isNull(_cursorIndexOfTerm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTerm));
                        Double _tmpAmountFinanced = _cursor.isNull(_cursorIndexOfAmountFinanced) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfAmountFinanced));
                        Double _tmpTaxes = _cursor.isNull(_cursorIndexOfTaxes) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTaxes));
                        // fees is read inline as the last argument. The argument order must match
                        // the FinancingVoucher constructor.
                        arrayList.add(new FinancingVoucher(_tmpVin, _tmpFinanceUserGuid, _tmpExpiresAt, _tmpVoucherCode, _tmpMonthlyPayment, _tmpApr, _tmpDownPayment, _tmpTerm, _tmpAmountFinanced, _tmpTaxes, _cursor.isNull(_cursorIndexOfFees) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfFees))));
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                    // Releasing returns the query to Room's pool, so it must not be used after
                    // this point.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNonExpiredVoucher(String vin, long currentTime, Continuation<? super FinancingVoucher> continuation) {
        // The comparison is strictly greater-than, so a voucher whose expiresAt equals currentTime
        // counts as expired. With expiresAt 1000, currentTime 1000 returns null and currentTime
        // 999 returns the row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM financing_vouchers WHERE vin = ? AND expiresAt > ?", 2);
        // Arguments are bound on the caller's thread before execute runs. A null vin binds NULL,
        // and since vin = NULL is never true in SQL, the query then finds no row.
        if (vin == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, vin);
        }
        _statement.bindLong(2, currentTime);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<FinancingVoucher>() {
            @Override
            public FinancingVoucher call() throws Exception {
                FinancingVoucher financingVoucher = null;
                // Uses the same column mapping as getAll, but reads at most one row.
                Cursor _cursor = DBUtil.query(FinancingVoucherDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    int _cursorIndexOfFinanceUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "financeUserGuid");
                    int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
                    int _cursorIndexOfMonthlyPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyPayment");
                    int _cursorIndexOfApr = CursorUtil.getColumnIndexOrThrow(_cursor, "apr");
                    int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "downPayment");
                    int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
                    int _cursorIndexOfAmountFinanced = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFinanced");
                    int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
                    int _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees");
                    // vin is the primary key, so at most one row can match. If moveToFirst returns
                    // false, the result stays null.
                    if (_cursor.moveToFirst()) {
                        // _tmpFees starts as null and is assigned only when the column holds a
                        // value.
                        Double _tmpFees = null;
                        String _tmpVin = _cursor.isNull(_cursorIndexOfVin) ? null : _cursor.getString(_cursorIndexOfVin);
                        String _tmpFinanceUserGuid = _cursor.isNull(_cursorIndexOfFinanceUserGuid) ? null : _cursor.getString(_cursorIndexOfFinanceUserGuid);
                        long _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        String _tmpVoucherCode = _cursor.isNull(_cursorIndexOfVoucherCode) ? null : _cursor.getString(_cursorIndexOfVoucherCode);
                        Double _tmpMonthlyPayment = _cursor.isNull(_cursorIndexOfMonthlyPayment) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMonthlyPayment));
                        Double _tmpApr = _cursor.isNull(_cursorIndexOfApr) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfApr));
                        Double _tmpDownPayment = _cursor.isNull(_cursorIndexOfDownPayment) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDownPayment));
                        Integer _tmpTerm = _cursor.isNull(_cursorIndexOfTerm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTerm));
                        Double _tmpAmountFinanced = _cursor.isNull(_cursorIndexOfAmountFinanced) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfAmountFinanced));
                        Double _tmpTaxes = _cursor.isNull(_cursorIndexOfTaxes) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTaxes));
                        if (!_cursor.isNull(_cursorIndexOfFees)) {
                            _tmpFees = Double.valueOf(_cursor.getDouble(_cursorIndexOfFees));
                        }
                        financingVoucher = new FinancingVoucher(_tmpVin, _tmpFinanceUserGuid, _tmpExpiresAt, _tmpVoucherCode, _tmpMonthlyPayment, _tmpApr, _tmpDownPayment, _tmpTerm, _tmpAmountFinanced, _tmpTaxes, _tmpFees);
                    }
                    return financingVoucher;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveVoucher(final FinancingVoucher financingVoucher, Continuation<? super Unit> continuation) {
        // Runs the save on Room's transaction path. The explicit begin and end below are nested
        // inside that transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FinancingVoucherDao_Impl.this.__db.beginTransaction();
                try {
                    // Replaces any existing row with the same vin. If the insert throws,
                    // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                    // change back.
                    FinancingVoucherDao_Impl.this.__insertionAdapterOfFinancingVoucher.insert(financingVoucher);
                    FinancingVoucherDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FinancingVoucherDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
