/*
 * Base for storages that keep one value per file in a directory and expose the whole directory as
 * a list of parsed values. Per-file operations go through child storages built by
 * createFileStorage, which receive the same lock, so work on the whole directory and on single
 * files does not overlap. Subclasses supply the directory and a Parser. Bulk writes take names and
 * contents from a FileEncoder, and a change notification follows writes and clears.
 */
package com.bellenor.model.persist

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
abstract class DirStorage<V : Any, FS : FileStorage<V>> : Storage<List<V>>() {

	/**
	 * Shared with every child FileStorage, so one monitor guards the whole directory.
	 */
	val lock = Any()

	fun save(values: List<V>, encoder: FileEncoder<V>, callback: ((V, String, String, File) -> Unit)? = null) {
		if (values.isNotEmpty()) {
			synchronized(lock) {
				if (!dir.exists()) {
					dir.mkdirs()
				}
				values.forEach {
					val filename = encoder.getFileName(it)
					val content = encoder.getFileContent(it)
					val file = file(filename)
					// writeText overwrites any existing file with the same name.
					file.writeText(content)
					callback?.invoke(it, filename, content, file)
				}
			}
			// Called once per batch, after the lock is released, and skipped for an empty list.
			notifyChanged()
		}
	}

	override fun clear(): Boolean {
		synchronized(lock) {
			val files = dir.listFiles()
			// listFiles returns null for a missing directory, so a missing directory and an empty
			// one both report false.
			return if (files.isNullOrEmpty()) {
				false
			} else {
				files.forEach { deleteRecursive(it) }
				notifyChanged()
				true
			}
		}
	}

	override val lastSaveTimestamp: Long get() {
		return try {
			synchronized(lock) {
				// File.lastModified returns 0 when the directory does not exist.
				dir.lastModified()
			}
		} catch (ignored: Throwable) {
			0
		}
	}

	override val path: String get() = dir.path

	abstract fun createFileStorage(filename: String, lock: Any): FS

	/**
	 * Builds a new FileStorage on each call; the shared lock is what ties it to this storage.
	 */
	fun child(filename: String) = createFileStorage(filename, lock)

	open fun delete(filename: String?): Boolean {
		return if (filename.isNullOrEmpty()) {
			false
		} else child(filename).clear()
	}

	fun exists(filename: String?): Boolean {
		return if (filename.isNullOrEmpty()) {
			false
		} else child(filename).exists()
	}

	fun file(filename: String): File {
		return File(dir, filename)
	}

	abstract val dir: File

	fun getUri(filename: String?): Uri? {
		return if (filename.isNullOrEmpty()) {
			null
		} else child(filename).uri
	}

	open fun load(filename: String?): String? {
		return if (filename.isNullOrEmpty()) {
			null
		} else child(filename).load()
	}

	override fun loadValue(): List<V> {
		val result = ArrayList<V>()
		try {
			synchronized(lock) {
				val files = dir.listFiles()
				if (files != null) {
					// Order follows listFiles, which the JDK does not guarantee.
					for (file in files) {
						try {
							if (file.isFile) {
								// A file that fails to read or parse is logged and skipped, so one
								// bad file does not abort the list; a null parse result is also
								// dropped.
								val value = parser.parse(file.name, file.readText())
								if (value != null) {
									result.add(value)
								}
							}
						} catch (e: Throwable) {
							e.printStackTrace()
						}
					}
				}
			}
		} catch (e: Throwable) {
			e.printStackTrace()
		}

		return result
	}

	abstract val parser: Parser<V>

	fun save(filename: String?, uri: Uri): Boolean {
		return !filename.isNullOrEmpty() && child(filename).save(uri)
	}

	open fun save(filename: String?, content: String?): Boolean {
		if (filename.isNullOrEmpty()) {
			return false
		}
		// The directory is created under the lock, then the write is handed to the child, which
		// holds the same lock.
		synchronized(lock) {
			if (!dir.exists()) {
				dir.mkdirs()
			}
		}
		return child(filename).save(content)
	}

	fun loadValue(filename: String?): V? {
		return if (filename.isNullOrEmpty()) {
			null
		} else child(filename).loadValue()
	}

	fun interface Parser<out V> {

		/**
		 * Returning null makes loadValue leave that file out of the list.
		 */
		fun parse(filename: String, content: String): V?
	}

	companion object {

		/**
		 * Descends into subdirectories and deletes each regular file, ignoring any delete failure.
		 */
		private fun deleteRecursive(fileOrDirectory: File) {
			if (fileOrDirectory.isDirectory) {
				val files = fileOrDirectory.listFiles()
				if (files != null) {
					for (child in files) {
						deleteRecursive(child)
					}
				}
			} else {
				try {
					fileOrDirectory.delete()
				} catch (ignored: Throwable) {
				}

			}
		}
	}
}
