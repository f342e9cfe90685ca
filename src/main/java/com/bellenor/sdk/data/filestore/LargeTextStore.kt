/*
 * Each key maps to a file under a base directory, which is either the large_text folder in the app
 * files directory or a test override. put writes the content to a "key.tmp" sibling and then moves
 * it over the target, get reads the file back, and clear deletes the whole directory. One lock
 * serialises these three operations. Each of them logs any failure and returns false, null or Unit
 * instead of throwing. sha256Hex stands apart and turns text into a 64-character lowercase hex
 * digest.
 */
package com.bellenor.sdk.data.filestore

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.Logger

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.text.Charsets

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * Persists large text blobs to disk as UTF-8 files; each write replaces its file atomically.
 */
internal object LargeTextStore {

    private val logger = Logger("LargeTextStore")
    private val fileSystem: FileSystem = FileSystem.SYSTEM
    private val lock = ReentrantLock()

    /**
     * Volatile because the test setter writes without taking the lock, while other threads read
     * the value.
     */
    @Volatile
    private var baseDirOverride: Path? = null

    @VisibleForTesting
    fun overrideBaseDirForTest(dir: File?) {
        // Passing null restores the default directory under the app files directory.
        baseDirOverride = dir?.absoluteFile?.toOkioPath()
    }

    private fun getBaseDir(): Path {
        baseDirOverride?.let { return it }
        val context = SdkKoin.koin.get<Context>()
        return context.filesDir.resolve("large_text").absoluteFile.toOkioPath()
    }

    fun put(key: String, content: String): Boolean = lock.withLock {
        runCatching {
            // A key containing '/' produces subdirectories, which the next line creates.
            val path = getBaseDir().resolve(key)
            path.parent?.let { fileSystem.createDirectories(it) }
            // The temp file shares the target's directory, so the move stays on one filesystem and
            // can be atomic.
            val tmp = getBaseDir().resolve("$key.tmp")
            fileSystem.write(tmp) {
                writeUtf8(content)
            }
            fileSystem.atomicMove(tmp, path)
            true
        }.getOrElse { error ->
            logger.error(error) { "put large text: $key" }
            false
        }
    }

    fun get(key: String): String? = lock.withLock {
        runCatching {
            val path = getBaseDir().resolve(key)
            // A missing file and a read error both yield null, so callers cannot tell them apart.
            if (!fileSystem.exists(path)) {
                null
            } else {
                fileSystem.read(path) {
                    readUtf8()
                }
            }
        }.getOrElse { error ->
            logger.error(error) { "get large text: $key" }
            null
        }
    }

    fun clear() = lock.withLock {
        runCatching {
            // With mustExist false, clearing a directory that does not exist is not an error.
            fileSystem.deleteRecursively(getBaseDir(), mustExist = false)
        }.getOrElse { error ->
            logger.error(error) { "clear large text store" }
            Unit
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun sha256Hex(value: String): String {
        // A new MessageDigest is created on each call because instances hold state and are not
        // meant to be shared across threads.
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(value.toByteArray(Charsets.UTF_8))
        // A 32-byte SHA-256 digest becomes 64 lowercase hex characters.
        return bytes.toHexString()
    }
}
