/*
 * Builds one shared Room database named "pay_later_database" that exposes user, event and campaign
 * DAOs, plus the migrations that upgrade older schemas step by step to version 5. getDatabase
 * returns the cached instance when set; otherwise it locks on the companion, checks again, and
 * builds and stores the database. Room chains the registered migrations, so a version 1 database
 * passes through all four in order.
 */
package com.briretia.commonbiz.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.CampaignDao
import app.db.UserDao
import app.crypto.EventDao

abstract class PayerLaterDataBase : RoomDatabase() {
    abstract fun getUserDao(): UserDao

    abstract fun getEventDao(): EventDao

    abstract fun getCampaignDao(): CampaignDao

    companion object Instance {

        @Volatile
        private var instance: PayerLaterDataBase? = null

        /**
         * The volatile read before the lock skips locking once the database exists. The second
         * check inside the lock stops two threads that both saw null from each building a
         * database.
         */
        fun getDatabase(context: Context): PayerLaterDataBase {
            return instance ?: run {
                Migration1To2().let { migration1To2 ->
                    Migration2To3().let { migration2To3 ->
                        Migration3To4().let { migration3To4 ->
                            Migration4To5().let { migration4To5 ->
                                synchronized(PayerLaterDataBase) {
                                    // The application context is used so the long-lived singleton
                                    // does not hold on to the caller's Activity or Service.
                                    instance ?: Room.databaseBuilder(
                                        context.applicationContext,
                                        PayerLaterDataBase::class.java,
                                        "pay_later_database"
                                    )
                                        .addMigrations(migration1To2)
                                        .addMigrations(migration2To3)
                                        .addMigrations(migration3To4)
                                        .addMigrations(migration4To5)
                                        .build()
                                        .also { instance = it }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    class Migration1To2 : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing rows get NULL in the new nullable column.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN currentUserInfoLevel TEXT")
        }
    }

    class Migration2To3 : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Only rows are removed; the schema stays the same.
            db.execSQL("DELETE FROM EventEntity")
        }
    }

    class Migration3To4 : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM EventEntity")
            // SQLite needs a default value when adding a NOT NULL column, so existing rows would
            // receive the empty string. The DELETE above leaves no such rows.
            db.execSQL("ALTER TABLE EventEntity ADD COLUMN appVersion TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE EventEntity ADD COLUMN userId TEXT NOT NULL DEFAULT ''")
        }
    }

    class Migration4To5 : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE EventEntity ADD COLUMN projectName TEXT")
        }
    }
}
