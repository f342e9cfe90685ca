/*
 * Handles a scroll-to-bottom request by calling the activity's scrollToBottom directly.
 */
package com.bellenor.view.activities

fun ChatMessagingActivity.onScrollToBottomRequested() {
    scrollToBottom()
}
