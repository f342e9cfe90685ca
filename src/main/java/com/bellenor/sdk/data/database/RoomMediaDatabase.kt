/*
 * A separate Room database at version 1 holding only the video compress, upload and bundle tables;
 * Room generates the three DAO getters.
 */
package com.bellenor.sdk.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bellenor.sdk.data.database.dao.VideoBundleDao
import com.bellenor.sdk.data.database.dao.VideoCompressDao
import com.bellenor.sdk.data.database.dao.VideoUploadDao
import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.data.database.model.DbVideoCompress
import com.bellenor.sdk.data.database.model.DbVideoUpload
import java.util.concurrent.Callable

@Database(
	entities = [
		DbVideoCompress::class,
		DbVideoUpload::class,
		DbVideoBundle::class,
	],
	version = 1,
	exportSchema = true,
)
abstract class RoomMediaDatabase : RoomDatabase() {
	abstract fun videoCompressDao(): VideoCompressDao

	abstract fun videoUploadDao(): VideoUploadDao

	abstract fun videoBundleDao(): VideoBundleDao

	/**
	 * Runs block in one SQLite transaction: Room commits if it returns, and rolls back and
	 * rethrows if it throws.
	 */
	fun <R> transaction(block: () -> R): R = runInTransaction(Callable(block))
}
