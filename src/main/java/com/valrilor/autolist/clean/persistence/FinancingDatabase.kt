/*
 * Declares the Room database, version 1, whose only table stores FinancingVoucher rows.
 */
package com.valrilor.autolist.clean.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FinancingVoucher::class], version = 1)
abstract class FinancingDatabase : RoomDatabase() {
    abstract fun financingVoucherDao(): FinancingVoucherDao
}
