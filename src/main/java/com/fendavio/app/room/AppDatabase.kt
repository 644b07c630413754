/*
 * Defines the app's Room database of seven tables and hands out one shared instance of it. The
 * companion builds that instance once under a lock and registers the hand-written migrations. When
 * no chain of them reaches the declared version, it lets Room rebuild the tables. Callers then
 * reach each table through its DAO accessor.
 */
package com.fendavio.app.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.BearingDao
import unnamed.BearingEntity
import unnamed.DataStoreHolder
import unnamed.NotificationEntity
import unnamed.OfflineSkuSessionDao
import unnamed.PayrollSummaryDao
import unnamed.StagedMedia
import unnamed.StagedMediaDao
import unnamed.UserDao

/**
 * Room compares this version with the one stored in the database file, and when they differ it
 * looks for migrations from the stored version up to this one.
 */
@Database(
    entities = [User::class, NotificationEntity::class, BearingEntity::class,
        PayrollSummary::class, StagedMedia::class, OfflineSkuSession::class, OfflineSkuPhoto::class],
    version = 10
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun notificationDao(): DataStoreHolder
    abstract fun bearingDao(): BearingDao
    abstract fun payrollSummaryDao(): PayrollSummaryDao
    abstract fun stagedMediaDao(): StagedMediaDao
    abstract fun offlineSkuSessionDao(): OfflineSkuSessionDao
    companion object {
        val Migration2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        /**
         * This migration, 4To6 and 5To6 all end at 6, so a database at 3, 4 or 5 reaches 6 in one
         * step.
         */
        private val Migration3To6 = object : Migration(3, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        private val Migration4To6 = object : Migration(4, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        private val Migration5To6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        private val Migration6To7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        /**
         * Volatile, so the unlocked first read in invoke sees an instance another thread has just
         * stored.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /** Returns the shared database, building it on first use. */
        operator fun invoke(applicationContext: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second check under the lock means that when two threads both saw null, only
                // the first builds. The passed context's applicationContext is used so that an
                // Activity passed in is not held by the singleton.
                instance ?: Room.databaseBuilder(
                    applicationContext.applicationContext,
                    AppDatabase::class.java, "bo-app"
                ).allowMainThreadQueries().addMigrations(Migration2To3)
                    .addMigrations(Migration3To6)
                    .addMigrations(Migration4To6)
                    .addMigrations(Migration5To6)
                    .addMigrations(Migration6To7)
                    .fallbackToDestructiveMigration().build().also { instance = it }
            }

    }

}
