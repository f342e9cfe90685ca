/*
 * Forwards thread info to onThreadInfoChanged when the state is not initial; the out projection
 * accepts states of any ChatThreadInfo subtype.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.util.DataState
import com.bellenor.vm.ChatMessagingViewModel

fun ChatMessagingActivity.handleThreadInfo(
    state: DataState<out ChatMessagingViewModel.ChatThreadInfo>,
) {
    if (state.isNotInitial()) onThreadInfoChanged((state.get()))
}
