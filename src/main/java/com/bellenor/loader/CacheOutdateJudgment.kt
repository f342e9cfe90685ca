/*
 * Decides whether a cached entry is outdated, from when it was stored and the request's lifetime
 * and cutoff time.
 */
package com.bellenor.loader

interface CacheOutdateJudgment {
    // fetchTimestamp：本次缓存的存入时间戳。
    // lifetime：请求设定的超时时长。
    // outdatedTimestamp：请求设定的超时时间点，时间戳格式。
    fun isOutdated(fetchTimestamp: Long?, lifetime: Long, outdatedTimestamp: Long): Boolean
}
