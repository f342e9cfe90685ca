/*
 * Order matters: a non-positive lifetime always expires, a missing timestamp never does, and
 * otherwise the cutoff is checked before age.
 */
package com.bellenor.loader

object DefaultCacheOutdateJudgment : CacheOutdateJudgment {

    override fun isOutdated(fetchTimestamp: Long?, lifetime: Long, outdatedTimestamp: Long): Boolean {
        return when {

            lifetime <= 0 -> true
            fetchTimestamp == null -> false
            fetchTimestamp <= outdatedTimestamp -> true
            lifetime == Long.MAX_VALUE -> false

            else -> {
                // For example, stored 1000 ms ago with a lifetime of 500 gives 1000 > 500, so the
                // entry is outdated.
                System.currentTimeMillis() - fetchTimestamp > lifetime
            }
        }
    }
}
