package com.bellenor.compose.widgets

import java.util.concurrent.atomic.AtomicBoolean

/** Ensures the banner view event is sent at most once until [reset] is called. */
internal object DiscoverBannerViewEventState {
    private val viewEventSentThisAppSession = AtomicBoolean(false)

    fun reset() {
        viewEventSentThisAppSession.set(false)
    }

    fun trySendViewEvent(send: () -> Unit) {
        // compareAndSet lets only one caller win, even across threads, so send runs once per
        // reset.
        if (!viewEventSentThisAppSession.compareAndSet(false, true)) {
            return
        }
        send()
    }
}
