/*
 * Keeps values of type T as separate files in one absolute directory on okio's system file system.
 * Each public operation moves to the IO dispatcher and holds this instance's single Mutex while it
 * touches files, so calls on one store run one at a time. Subclasses turn bytes into T and back
 * through readFrom and writeTo, which readInternal and writeInternal wrap in an opened and closed
 * buffer. The directory is resolved and created lazily on first use. Failures are logged and
 * swallowed, and reads then give null, false or an empty list.
 */
package com.bellenor.sdk.data.filestore

import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal abstract class BaseFileStore<T>(
    private val producePath: () -> Path,
) : FileStore<T> {

    /**
     * The string reaches getStorePath only when canonicalPath is first read, because producePath
     * runs inside that lazy block.
     */
    constructor(path: String) : this(producePath = { getStorePath(path) })

    public override suspend fun clear() {
        withContext(Dispatchers.IO) {
            try {
                mutex.withLock {
                    // A delete that fails is logged and the loop carries on with the remaining
                    // entries; the directory itself is kept.
                    fileSystem.list(canonicalPath).forEach { path ->
                        try {
                            fileSystem.delete(path)
                        } catch (e: Throwable) {
                            logger.error(e) { "delete file: $path" }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures from listing the directory, or from resolving canonicalPath, land here.
                logger.error(e) { "clear files in: $canonicalPath" }
            }
        }
    }

    override suspend fun delete(name: String) {
        withContext(Dispatchers.IO) {
            // getFilePath sits outside the try here, so an error from resolving the directory
            // reaches the caller instead of being logged.
            val path = getFilePath(name)
            try {
                mutex.withLock {
                    // A name that does not exist is a no-op, not an error.
                    if (fileSystem.exists(path)) {
                        fileSystem.delete(path)
                    }
                }
            } catch (e: Throwable) {
                logger.error(e) { "delete file: $path" }
            }
        }
    }

    override suspend fun exists(name: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val path = getFilePath(name)
                mutex.withLock {
                    fileSystem.exists(path)
                }
            } catch (e: Throwable) {
                // Any failure, including a bad directory, reads as false and is not logged.
                false
            }
        }
    }

    override suspend fun lastModified(name: String): Long? {
        return withContext(Dispatchers.IO) {
            val path = getFilePath(name)
            try {
                mutex.withLock {
                    when {
                        // okio's lastModifiedAtMillis can itself be null, so null means either no
                        // file or no known time.
                        !fileSystem.exists(path) -> null
                        else -> fileSystem.metadata(path).lastModifiedAtMillis
                    }
                }
            } catch (e: Throwable) {
                // Will only get here if the IOException comes from something other than the file not existing.
                logger.error(e) { "get lastModified for file: $path" }
                null
            }
        }
    }

    override suspend fun list(): List<String> {
        return withContext(Dispatchers.IO) {
            try {
                mutex.withLock {
                    // Only the last path segment is returned, and subdirectories are listed as
                    // well as files.
                    fileSystem.list(canonicalPath)
                        .map { path -> path.name }
                }
            } catch (e: Throwable) {
                logger.error(e) { "list files in: $canonicalPath" }
                emptyList()
            }
        }
    }

    public override suspend fun load(name: String): T? {
        return withContext(Dispatchers.IO) {
            val path = getFilePath(name)
            try {
                mutex.withLock {
                    // A missing file and a failed read both give null, so callers cannot tell them
                    // apart.
                    readInternal(path)
                }
            } catch (e: Throwable) {
                logger.error(e) { "load file: $path" }
                null
            }
        }
    }

    public override suspend fun save(name: String, data: T) {
        withContext(Dispatchers.IO) {
            val path = getFilePath(name)
            try {
                mutex.withLock {
                    writeInternal(path, data)
                }
            } catch (e: Throwable) {
                logger.error(e) { "save file: $path" }
            }
        }
    }

    override suspend fun update(name: String, transform: suspend (T?) -> T?) {
        withContext(Dispatchers.IO) {
            val path = getFilePath(name)
            try {
                // The read, the transform and the write share one lock hold, so no other call on
                // this instance can run between them. Because the Mutex is not reentrant,
                // transform must not call this store.
                mutex.withLock {
                    // null if:
                    // - the file did not exist, or
                    // - reading it raised an exception.
                    val oldData = try {
                        readInternal(path)
                    } catch (e: Throwable) {
                        logger.error(e) { "read file: $path" }
                        null
                    }
                    // Example: with transform { it?.plus(1) } on a missing file, oldData is null,
                    // the result is null, and nothing is written.
                    when (val newData = transform(oldData)) {
                        // null => delete
                        null -> {
                            if (fileSystem.exists(path)) {
                                fileSystem.delete(path)
                            }
                        }
                        else -> writeInternal(path, newData)
                    }
                }
            } catch (e: Throwable) {
                logger.error(e) { "update file: $path" }
            }
        }
    }

    public override suspend fun save(map: Map<String, T>) {
        // An empty map returns before the dispatcher switch and never resolves canonicalPath.
        if (map.isEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            // The whole batch holds the lock once. A failed write is logged and does not undo
            // earlier writes.
            mutex.withLock {
                map.forEach { (name, data) ->
                    val path = getFilePath(name)
                    try {
                        writeInternal(path, data)
                    } catch (e: Throwable) {
                        logger.error(e) { "save file: $path" }
                    }
                }
            }
        }
    }

    abstract suspend fun readFrom(source: BufferedSource): T

    abstract suspend fun writeTo(data: T, sink: BufferedSink)

    protected val logger: Logger = Logger("FileStore")

    protected val fileSystem: FileSystem = FileSystem.SYSTEM

    protected val mutex: Mutex = Mutex()

    /**
     * Example: "/data/store/../cache" normalizes to "/data/cache"; a relative path throws
     * IllegalStateException through error(). createDirectories also succeeds when the directory
     * already exists.
     */
    protected val canonicalPath: Path by lazy {
        val path = producePath()
        val normalizedPath = when (path.isAbsolute) {
            true -> path.normalized()
            false -> error(
                "FileStore requires absolute paths, " +
                    "but did not get an absolute path from producePath = $producePath, " +
                    "instead got $path"
            )
        }
        fileSystem.createDirectories(normalizedPath)
        normalizedPath
    }

    protected fun getFilePath(name: String): Path {
        return canonicalPath / name
    }

    private suspend fun readInternal(path: Path): T? {
        // Checking existence first turns a missing file into null instead of an exception from
        // source().
        return when (val exists = fileSystem.exists(path)) {
            false -> null
            else -> fileSystem.source(path).buffer().use { source ->
                readFrom(source)
            }
        }
    }

    private suspend fun writeInternal(path: Path, data: T) {
        // use closes the sink even when writeTo throws, and the exception still reaches the
        // caller's catch.
        fileSystem.sink(path).buffer().use { sink ->
            writeTo(data, sink)
        }
    }

}
