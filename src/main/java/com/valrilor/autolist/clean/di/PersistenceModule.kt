/*
 * Room setup for financing data: one app-wide FinancingDatabase stored in the file financing_db,
 * and its voucher DAO handed out as a singleton.
 */
package com.valrilor.autolist.clean.di

import androidx.room.Room
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.persistence.FinancingDatabase
import com.valrilor.autolist.clean.persistence.FinancingVoucherDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the room database and DAO access
 */

@Module
class PersistenceModule {

    @Singleton
    @Provides
    fun provideFinancingDb(autoList: AutoList): FinancingDatabase {
        return Room.databaseBuilder(autoList,
            FinancingDatabase::class.java, "financing_db").build()
    }

    /**
     * The DAO comes from the singleton database, so every injection point shares one database
     * instance.
     */
    @Singleton
    @Provides
    fun provideFinancingVoucherDao(db: FinancingDatabase): FinancingVoucherDao {
        return db.financingVoucherDao()
    }

}
