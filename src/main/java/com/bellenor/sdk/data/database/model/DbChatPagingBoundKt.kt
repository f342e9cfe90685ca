/*
 * Paging range helpers: the extensions read bounds as nullable limits, and mergePagingBounds
 * collapses overlapping or adjacent ranges into disjoint ones with at most one primary.
 */
package com.bellenor.sdk.data.database.model

/**
 * A minMsgNum of zero or below reads as no lower limit.
 */
val DbChatPagingBound.minMsgNumOrNull: Int?
    get() = minMsgNum.takeIf { it > 0 }

/**
 * A primary bound reads as having no upper limit.
 */
val DbChatPagingBound.maxMsgNumOrNull: Int?
    get() = maxMsgNum.takeIf { !isPrimary }

fun mergePagingBounds(bounds: List<DbChatPagingBound>): List<DbChatPagingBound> {
    if (bounds.isEmpty()) return emptyList()

    val sorted = bounds.sortedBy { it.minMsgNum }
    val merged = mutableListOf<DbChatPagingBound>()
    var current = sorted[0]

    for (i in 1 until sorted.size) {
        val bound = sorted[i]
        // Adjacent ranges merge too: 1..5 and 6..9 give 1..9 since 5 + 1 >= 6, while 1..5 and 7..9
        // stay apart.
        if (current.maxMsgNum + 1 >= bound.minMsgNum) {
            current = current.copy(
                maxMsgNum = maxOf(current.maxMsgNum, bound.maxMsgNum),
                isPrimary = current.isPrimary || bound.isPrimary,
            )
        } else {
            merged.add(current.copy())
            current = bound
        }
    }
    // The last open range is only added here, after the loop.
    merged.add(current.copy())

    // Only the merged bound with the highest maxMsgNum may stay primary.
    return merged
        .sortedByDescending { it.maxMsgNum }
        .mapIndexed { index, dbBound ->
            if (index >= 1 && dbBound.isPrimary) {
                dbBound.copy(isPrimary = false)
            } else {
                dbBound
            }
        }
}
