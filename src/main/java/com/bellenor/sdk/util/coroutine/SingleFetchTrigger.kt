package com.bellenor.sdk.util.coroutine

import java.io.Closeable

/** Interface for triggering single fetch of data. */
interface SingleFetchTrigger : Closeable {
    /** Trigger single. */
    fun trigger()
}
