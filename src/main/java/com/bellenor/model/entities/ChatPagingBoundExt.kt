/*
 * Builds, copies and merges chat paging bounds, each a message-number range of a thread with a
 * primary flag. The nullable getters turn sentinel values into "no limit". mergePagingBounds sorts
 * by lower end, fuses ranges that touch or overlap, then keeps the primary flag only on the
 * highest merged range.
 */
package com.bellenor.model.entities

fun ChatPagingBound(
    threadGid: String,
    minMsgNum: Int,
    maxMsgNum: Int,
    isPrimary: Boolean
) = ChatPagingBound().also {
    it.threadGid = threadGid
    it.minMsgNum = minMsgNum
    it.maxMsgNum = maxMsgNum
    it.isPrimary = isPrimary
}

fun ChatPagingBound.copy(
    threadGid: String = this.threadGid,
    minMsgNum: Int = this.minMsgNum,
    maxMsgNum: Int = this.maxMsgNum,
    isPrimary: Boolean = this.isPrimary
): ChatPagingBound {
    return ChatPagingBound().also {
        it.threadGid = threadGid
        it.minMsgNum = minMsgNum
        it.maxMsgNum = maxMsgNum
        it.isPrimary = isPrimary
    }
}

/**
 * A primary bound reports no upper limit.
 */
val ChatPagingBound.maxMsgNumOrNull: Int?
    get() {
        return if (isPrimary) null else maxMsgNum
    }

val ChatPagingBound.minMsgNumOrNull: Int?
    get() {
        // A lower end of zero or less reads as no lower limit.
        return if (minMsgNum <= 0) null else minMsgNum
    }

// chat_paging_bound may contain multiple continuous bounds.
// fun mergePagingBounds combines continuous or overlapping bounds into one bound.
fun mergePagingBounds(bounds: List<ChatPagingBound>): List<ChatPagingBound> {
    if (bounds.isEmpty()) return emptyList()
    val mergedBounds = mutableListOf<ChatPagingBound>()

    // sort and combine the bounds.
    val sortedPagingBounds = bounds.sortedBy { it.minMsgNum }
    var currentBound = sortedPagingBounds[0]
    for (index in 1 until sortedPagingBounds.size) {
        val next = sortedPagingBounds[index]
        // Touching ranges fuse: [1..10] and [11..20] give [1..20] because 10+1 >= 11, while
        // [1..10] and [12..20] stay apart. threadGid is not compared, so callers pass bounds of a
        // single thread.
        currentBound = if (currentBound.maxMsgNum + 1 >= next.minMsgNum) {
            currentBound.copy(
                maxMsgNum = maxOf(currentBound.maxMsgNum, next.maxMsgNum),
                isPrimary = currentBound.isPrimary || next.isPrimary
            )
        } else {
            mergedBounds.add(currentBound.copy())
            next
        }
    }
    mergedBounds.add(currentBound.copy())

    // only keep the primary bound which has the greatest max_msg_num.
    return mergedBounds.sortedByDescending {
        it.maxMsgNum
    }.mapIndexed { index, item ->
        if (index >= 1 && item.isPrimary) {
            item.copy(isPrimary = false)
        } else {
            item
        }
    }
}
