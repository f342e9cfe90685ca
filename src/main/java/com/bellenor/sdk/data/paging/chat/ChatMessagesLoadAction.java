/*
 * Builds on demand a log message about a chat page load from the paging LoadParams: kind 0 gives
 * the loading-page message and any other kind the loaded-page message.
 */
package com.bellenor.sdk.data.paging.chat;

import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

public final class ChatMessagesLoadAction implements Function0 {
    public final int kind;
    public final PagingSource.LoadParams loadParams;

    public ChatMessagesLoadAction(PagingSource.LoadParams loadParams, int kind) {
        this.kind = kind;
        this.loadParams = loadParams;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PagingSource.LoadParams loadParams = this.loadParams;
        switch (kind) {
            case 0:
                return ChatMessagesPagingSource$load$2.loadingPageMessage(loadParams);
            default:
                return ChatMessagesPagingSource$load$2.loadedPageMessage(loadParams);
        }
    }
}
