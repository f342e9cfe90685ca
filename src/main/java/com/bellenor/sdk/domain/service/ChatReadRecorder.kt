/*
 * Declares main-thread calls that check or mark a message, given by thread id and number, as read.
 */
package com.bellenor.sdk.domain.service

import androidx.annotation.MainThread

interface ChatReadRecorder {
    @MainThread
    fun hasReadMessage(threadId: String, msgNum: Int): Boolean

    @MainThread
    fun markMessageAsRead(threadId: String, msgNum: Int)
}
