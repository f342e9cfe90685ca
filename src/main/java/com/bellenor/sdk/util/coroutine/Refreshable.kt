package com.bellenor.sdk.util.coroutine

/** Interface for a class that can be invalidated. */
interface Refreshable {
    /** Invalidate the current [Refreshable]. */
    fun invalidate()
}
