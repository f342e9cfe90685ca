/*
 * Declares one suspending join for work a caller can await.
 */
package com.bellenor.sdk.util.coroutine

public interface Joinable {
    public suspend fun join()
}
