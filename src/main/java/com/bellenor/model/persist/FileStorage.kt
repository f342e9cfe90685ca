/*
 * Stores one value as text in a single file. loadValue reads the file and runs the text through
 * the subclass's parser, while save either writes a string (null deletes the file) or copies a
 * content Uri's stream into the file. Every file access synchronizes on lock, and parent
 * directories are created before each write. Writes and deletes call notifyChanged after leaving
 * the lock, and failures come back as false or null rather than being thrown.
 */
package com.bellenor.model.persist

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.utils.Logger
import java.io.File
import java.io.InputStream

@StabilityInferred(parameters = 0)
abstract class FileStorage<V : Any> : Storage<V>() {

    companion object {
        private fun <V : Any> parentDirOf(storage: FileStorage<V>) = storage.file.parentFile
    }

    /**
     * Resolved lazily on first write, so the abstract file must already be usable by then.
     */
    private val dir by lazy { parentDirOf(this) }

    private fun mkdir() {
        dir?.mkdirs()
    }

    /**
     * Gives false when delete fails or throws; listeners are notified only after a real deletion,
     * and a throwing listener is logged without changing the result.
     */
    override fun clear() = runCatching {
        synchronized(lock) {
            file.delete()
        }
    }.onFailure {
        Logger.default.loge(javaClass.simpleName, it)
    }.getOrDefault(false).also { result ->
        if (result) {
            runCatching { notifyChanged() }.onFailure { Logger.default.loge(javaClass.simpleName, it) }
        }
    }

    fun exists() = synchronized(lock) { file.exists() }

    override val lastSaveTimestamp: Long get() = runCatching {
        synchronized(lock) { file.lastModified() }
    }.getOrDefault(0L)

    /**
     * Defaults to the instance itself; subclasses may return a shared object so several storages
     * serialize on it.
     */
    open val lock: Any
        get() = this

    abstract val file: File

    override val path: String get() = file.path

    val uri: Uri get() = Uri.fromFile(file)

    open fun load(): String? = runCatching {
        synchronized(lock) { file.readText() }
    }.getOrNull()

    open fun save(uri: Uri): Boolean = runCatching {
        // A null stream from the resolver gives false; exceptions during the copy are logged and
        // also give false.
        val stream = com.bellenor.Runtime.contentResolver.openInputStream(uri) ?: return@runCatching false
        stream.use { save(it) }
        true
    }.onFailure {
        Logger.loge(javaClass.simpleName, "$file -> uri: $uri", it)
    }.getOrDefault(false)

    /**
     * A read failure and a parser exception both end as null.
     */
    override fun loadValue(): V? = load()?.let { content -> runCatching { parser.parse(content) }.getOrNull() }

    abstract val parser: Parser<V>

    /**
     * Null content deletes the file and still returns true when nothing threw, even if there was
     * no file; a throwing notifyChanged turns the result false.
     */
    open fun save(content: String?): Boolean = runCatching {
        synchronized(lock) {
            mkdir()
            if (content == null) {
                file.delete()
            } else {
                file.writeText(content)
            }
        }
        notifyChanged()
    }.isSuccess

    private fun save(inputStream: InputStream) {
        synchronized(lock) {
            mkdir()
            file.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
        }
        notifyChanged()
    }

    fun interface Parser<V : Any> {

        fun parse(content: String): V?
    }
}
