package com.bellenor.sdk.data.database

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable

/**
 * The SDK's main database: its DAOs, transactions and the raw database for the few statements
 * that no DAO declares.
 */
internal interface MainDatabase : MainDaoManager {
    /**
     * Runs blocks in one transaction.
     */
    interface Transactional {
        /**
         * Runs block in one transaction and returns its result. If block throws, the transaction
         * rolls back and the exception propagates.
         */
        fun <R> transaction(block: () -> R): R
    }

    /**
     * Runs block in one transaction and returns its result, as [Transactional.transaction].
     */
    fun <R> transaction(block: () -> R): R

    val writableDatabase: SupportSQLiteDatabase

    /** Deletes every row of every table. */
    fun clearAllTables()

    fun close()
}

private const val MAIN_DATABASE_NAME = "main.db"

/**
 * Builds the main database; a test build keeps it in memory. A schema version without a migration
 * drops and recreates the tables.
 */
internal fun createMainDatabase(context: Context, isTest: Boolean): MainDatabase {
    val builder = if (isTest) {
        Room.inMemoryDatabaseBuilder(context, RoomMainDatabase::class.java)
    } else {
        Room.databaseBuilder(context, RoomMainDatabase::class.java, MAIN_DATABASE_NAME)
    }
    val roomDatabase = builder.fallbackToDestructiveMigration(true).build()
    return object : MainDatabase, MainDatabase.Transactional, MainDaoManager by roomDatabase {
        override val writableDatabase: SupportSQLiteDatabase
            get() = roomDatabase.openHelper.writableDatabase

        override fun <R> transaction(block: () -> R): R = roomDatabase.runInTransaction(Callable(block))

        override fun clearAllTables() = roomDatabase.clearAllTables()

        override fun close() = roomDatabase.close()
    }
}
