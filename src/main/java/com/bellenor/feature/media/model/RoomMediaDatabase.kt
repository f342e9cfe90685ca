/*
 * A Room schema over the compress, upload and bundle tables that exposes their DAOs, a lambda
 * transaction wrapper and one lazily built shared instance.
 */
package com.bellenor.feature.media.model

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bellenor.feature.media.model.dao.VideoBundleDao
import com.bellenor.feature.media.model.dao.VideoCompressDao
import com.bellenor.feature.media.model.dao.VideoUploadDao
import com.bellenor.feature.media.model.entities.VideoBundle
import com.bellenor.feature.media.model.entities.VideoCompress
import com.bellenor.feature.media.model.entities.VideoUpload
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

/**
 * Raising the version without a migration wipes existing data, because the builder falls back to
 * destructive migration.
 */
@Database(
    entities = [
        VideoCompress::class,
        VideoUpload::class,
        VideoBundle::class
    ],
    version = 2,
    exportSchema = true
)
abstract class RoomMediaDatabase : RoomDatabase() {

    abstract fun videoBundleDao(): VideoBundleDao

    abstract fun videoCompressDao(): VideoCompressDao

    abstract fun videoUploadDao(): VideoUploadDao

    /**
     * The transaction commits only if block returns normally, and block's result is passed back to
     * the caller.
     */
    fun <R> transaction(block: () -> R): R {
        return this.runInTransaction<R>(Callable { block() })
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so the database is built once, on first access,
         * even across threads.
         */
        @JvmStatic
        val instance: RoomMediaDatabase by lazy(initializer = ::createMediaDatabase)
    }
}
