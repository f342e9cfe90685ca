/*
 * Emits a Unit signal on scrollToBottomTrigger; it suspends, so it must be called from a
 * coroutine.
 */
package com.bellenor.view.activities

suspend fun ChatMessagingActivity.emitScrollToBottomTrigger() {
    scrollToBottomTrigger.emit(Unit)
}
