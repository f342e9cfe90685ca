/*
 * Collects changed table names under a lock and passes them to the base tracker in one batch.
 * invalidate records only names in tableNames, and notifyObservers drains the pending set, passing
 * null when nothing was recorded.
 */
package com.bellenor.model.db

import com.bellenor.model.track.InvalidationTracker

class DatabaseInvalidationTracker(
    private val viewTables: Map<String, Set<String>>,
    tableNames: Array<String>,
) : InvalidationTracker() {

    private val tableNameSet: Set<String> = tableNames.toSet()
    private val invalidatedPaths: HashSet<String> = HashSet()

    /**
     * Copying and clearing under the same lock that invalidate uses means a concurrently added
     * path lands in this batch or the next, not lost between them.
     */
    private fun getAndResetInvalidatedPaths(): Array<String>? =
        synchronized(invalidatedPaths) {
            if (invalidatedPaths.isNotEmpty()) {
                val paths = invalidatedPaths.toTypedArray()
                invalidatedPaths.clear()
                paths
            } else {
                null
            }
        }

    override fun containsPath(path: String): Boolean = path in tableNameSet

    override fun resolvePaths(paths: Array<out String>): Array<String> {
        val result: MutableSet<String> = HashSet()
        for (path in paths) {
            // A key in viewTables is replaced by its mapped set rather than kept; e.g. "a" mapped
            // to {"v1","v2"} yields v1 and v2, with duplicates merged.
            val viewPaths = viewTables[path]
            if (viewPaths != null) {
                result.addAll(viewPaths)
            } else {
                result.add(path)
            }
        }
        return result.toTypedArray()
    }

    fun invalidate(vararg paths: String) {
        for (path in paths) {
            // Unknown names are dropped before taking the lock.
            if (containsPath(path)) {
                synchronized(invalidatedPaths) {
                    invalidatedPaths.add(path)
                }
            }
        }
    }

    fun notifyObservers() {
        notifyObservers(getAndResetInvalidatedPaths())
    }

    /**
     * Paths match only on exact string equality.
     */
    override val pathMatcher: InvalidationTracker.PathMatcher =
        InvalidationTracker.PathMatcher { path, other -> path == other }
}
