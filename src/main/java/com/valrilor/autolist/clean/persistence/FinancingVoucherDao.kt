/*
 * Room DAO that saves, looks up, lists and clears voucher rows.
 */
package com.valrilor.autolist.clean.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface FinancingVoucherDao {
    /**
     * REPLACE overwrites the row that has the same VIN.
     */
    @Insert(onConflict = REPLACE)
    suspend fun saveVoucher(voucher: FinancingVoucher)

    /**
     * The comparison is strict, so a voucher expiring at exactly the passed millisecond is not
     * returned.
     */
    @Query("SELECT * FROM FinancingVoucher WHERE vin = :vin AND expiresAt > :expiresAt LIMIT 1")
    suspend fun getNonExpiredVoucher(vin: String, expiresAt: Long): FinancingVoucher?

    @Query("SELECT * FROM FinancingVoucher")
    suspend fun getAll(): List<FinancingVoucher>

    @Query("DELETE FROM FinancingVoucher")
    suspend fun deleteAll()
}
