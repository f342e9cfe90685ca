/*
 * Merges two lists, which must already be sorted ascending by key, in a single pass. Each element
 * goes to onLeft, onRight or onBoth, depending on whether its key appears on one side only or on
 * both.
 */
package com.bellenor.sdk.util

inline fun <L, R, K : Comparable<K>> diffSorted(
    left: List<L>,
    right: List<R>,
    leftKey: (L) -> K,
    rightKey: (R) -> K,
    onLeft: (L) -> Unit,
    onRight: (R) -> Unit,
    onBoth: (L, R) -> Unit,
    interrupted: () -> Boolean = { false },
) {
    val leftS = left.size
    val rightS = right.size

    var li = 0
    var ri = 0

    while (li < leftS || ri < rightS) {
        // Polled before every step, so an interrupt ends the walk with no further callbacks.
        if (interrupted()) return
        if (li < leftS) {
            if (ri >= rightS) {
                onLeft(left[li])
                li += 1
            } else {
                val lv = left[li]
                val rv = right[ri]
                // Example: left keys 1,3 and right keys 2,3 give onLeft(1), onRight(2), then
                // onBoth(3,3). Duplicate keys pair one-to-one in order.
                val order = leftKey(lv).compareTo(rightKey(rv))
                when {
                    order < 0 -> {
                        onLeft(lv)
                        li += 1
                    }
                    order > 0 -> {
                        onRight(rv)
                        ri += 1
                    }
                    else -> {
                        onBoth(lv, rv)
                        li += 1
                        ri += 1
                    }
                }
            }
        } else {
            onRight(right[ri])
            ri += 1
        }
    }
}
