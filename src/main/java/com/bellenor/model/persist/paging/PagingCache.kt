/*
 * Keeps an in-memory list of values that DirStorage saves as files, optionally sorted, and answers
 * count and page queries for a limit-offset paging source. append and refresh save the values
 * through the storage and record each file with its modification stamp. An optional index file
 * keeps the order of the file names and is read at most once, on the first sync. Each sync first
 * reloads entries whose file stamp changed and drops those that no longer load, then runs its
 * block. All public members lock on the instance.
 */
package com.bellenor.model.persist.paging

import androidx.paging.PagingSource
import com.bellenor.model.persist.DirStorage
import com.bellenor.model.persist.FileEncoder
import com.bellenor.model.persist.StorageInvalidationTracker
import com.bellenor.paging.LimitOffsetPagingSource
import com.bellenor.paging.PagingQuery
import java.io.File
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class PagingCache<Value : Any>(
    private val dirStorage: DirStorage<Value, *>,
    private val fileEncoder: FileEncoder<Value>,
    private val indexFile: File? = null,
    comparator: Comparator<Value>? = null
) : PagingQuery<Value> {
    /**
     * A mutable holder, so a reload can swap the value and stamp in place; cacheMap and cacheList
     * share the same instance.
     */
    data class FileCache<Value>(var value: Value, var fileName: String, var file: File, var lastModified: Long)

    class CacheComparator<Value>(val valueComparator: Comparator<Value>) : Comparator<FileCache<Value>> {
        override fun compare(o1: FileCache<Value>, o2: FileCache<Value>): Int {
            return valueComparator.compare(o1.value, o2.value)
        }
    }

    private val cacheComparator = comparator?.let { CacheComparator(it) }
    private val cacheMap = HashMap<String, FileCache<Value>>()
    private val cacheList = ArrayList<FileCache<Value>>()
    /**
     * Starts true when there is no index file, so the index read in sync only happens when one is
     * given.
     */
    private val cacheInitialized = AtomicBoolean(indexFile == null)

    private fun save(items: List<Value>) {
        // Add or update the cache entry for every file written by the storage
        dirStorage.save(items, fileEncoder) { value, fileName, encoded, file ->
            cacheMap[fileName].also {
                // A new file name is added to the end of the list; a known one is updated in place
                // and keeps its position until the next sort.
                if (it == null) {
                    val wrapped = FileCache(value, fileName, file, file.lastModified())
                    cacheMap[fileName] = wrapped
                    cacheList.add(wrapped)
                } else {
                    it.value = value
                    it.fileName = fileName
                    it.file = file
                    it.lastModified = file.lastModified()
                }
            }
        }

        // Without a comparator the list keeps insertion order, with new files last.
        cacheComparator?.let { Collections.sort(cacheList, it) }
        // Marks the cache as filled, so a later first sync does not replace these entries with the
        // index contents.
        cacheInitialized.set(true)

        try {
            // The index file keeps the ordered file names, comma separated
            indexFile?.writeText(cacheList.joinToString(",") { it.fileName })
        } catch (readIndex: Throwable) {
            readIndex.printStackTrace()
        }
    }

    private fun sort() {
        cacheComparator?.let { Collections.sort(cacheList, it) }
    }

    @Synchronized
    fun append(items: List<Value>) {
        sync { save(items) }
    }

    fun createPagingSource(): PagingSource<Int, Value> {
        return LimitOffsetPagingSource(
            this,
            StorageInvalidationTracker,
            arrayOf(dirStorage.path)
        )
    }

    @Synchronized
    override fun queryCount(): Int {
        return cacheList.size
    }

    @Synchronized
    override fun queryPage(limit: Int, offset: Int): List<Value> {
        // For example, with size 5, offset 3 and limit 10, subList(3, 5) returns 2 values; offset
        // 5 or limit 0 returns an empty list.
        if (offset < 0 || offset >= cacheList.size || limit < 1) return emptyList()
        return cacheList.subList(offset, min(limit + offset, cacheList.size)).map { it.value }
    }

    @Synchronized
    fun refresh(items: List<Value>) {
        // Both collections are cleared first, so afterwards the cache holds only the given items.
        cacheList.clear()
        cacheMap.clear()
        save(items)
    }

    @Synchronized
    override fun <T> sync(block: () -> T): T {
        var needUpdate = 0
        // compareAndSet sets the flag before the read, so the index is read once even when the
        // read fails.
        if (indexFile != null && cacheInitialized.compareAndSet(false, true)) {
            // First access: rebuild the cache from the index file
            cacheMap.clear()
            cacheList.clear()
            try {
                // Names whose value cannot be loaded are skipped, and the list keeps the index
                // order without sorting.
                for (fileName in indexFile.readText().split(",")) {
                    dirStorage.loadValue(fileName)?.let { value ->
                        val file = dirStorage.file(fileName)
                        val wrapped = FileCache(value, fileName, file, file.lastModified())
                        cacheMap[fileName] = wrapped
                        cacheList.add(wrapped)
                    }
                }
            } catch (readIndex: Throwable) {
                readIndex.printStackTrace()
            }
        } else {
            // Reload entries whose file changed, drop those that can no longer be loaded
            val iterator = cacheList.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                val newStamp = it.file.lastModified()
                // File.lastModified returns 0 for a missing file, so a deleted file also counts as
                // changed here.
                if (newStamp != it.lastModified) {
                    // The name comes from the current value through the encoder, not from the
                    // stored fileName.
                    val fileName = fileEncoder.getFileName(it.value)
                    val value = dirStorage.loadValue(fileName)
                    if (value == null) {
                        iterator.remove()
                        cacheMap.remove(fileName)
                    } else {
                        it.value = value
                        it.lastModified = newStamp
                        needUpdate++
                    }
                }
            }
        }

        // Only a reloaded value can change the order; removals keep the list sorted.
        if (needUpdate > 0) sort()
        return block()
    }
}
