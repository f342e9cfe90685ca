/*
 * Thread guards: the asserts throw IllegalStateException through check when the current thread is,
 * or is not, the main Looper's thread.
 */
@file:JvmName("ThreadKt")

package com.bellenor.sdk.util

import android.os.Looper

fun assertMainThread() {
    check(isCurrentMainThread) { "Must be invoked from the main thread" }
}

fun assertNotMainThread() {
    check(!isCurrentMainThread) { "Must not be invoked from the main thread" }
}

val currentThreadName
    get() = Thread.currentThread().toString()

val isCurrentMainThread
    get() = Looper.getMainLooper().thread == Thread.currentThread()
