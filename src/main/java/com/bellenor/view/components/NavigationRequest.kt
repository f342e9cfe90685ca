/*
 * Pairs a nullable target with an optional deadline, fixed at construction, after which isValid
 * returns false.
 */
package com.bellenor.view.components

import java.util.concurrent.TimeUnit

class NavigationRequest<T>(val target: T?, timeoutMills: Int) {
    private var timeoutNanoTime = 0L

    init {
        // A timeout of zero or less leaves the deadline at 0, which isValid treats as never
        // expiring.
        if (timeoutMills > 0) {
            timeoutNanoTime = System.nanoTime() + TimeUnit.NANOSECONDS.convert(
                timeoutMills.toLong(),
                TimeUnit.MILLISECONDS
            )
        }
    }

    fun isValid(): Boolean {
        return timeoutNanoTime <= 0 || System.nanoTime() < timeoutNanoTime
    }
}
