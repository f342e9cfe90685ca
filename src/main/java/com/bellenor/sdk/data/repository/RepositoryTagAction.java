/*
 * Evaluates one of two deferred calls on a single argument: kind 0 reads the last reactable
 * message number from a chat paging adapter, and any other kind builds a message for refreshing
 * the post with a String id.
 */
package com.bellenor.sdk.data.repository;

import kotlin.jvm.functions.Function0;

public final class RepositoryTagAction implements Function0 {
    public final int kind;
    public final Object argument;

    public RepositoryTagAction(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                return ChatMessagePagingRepositoryImpl.PersistentPagingAdapter.readLastReactableMsgNum(
                        (ChatMessagePagingRepositoryImpl.PersistentPagingAdapter) argument);
            default:
                return PostRepositoryImpl$refreshPost$2.refreshingPostMessage((String) argument);
        }
    }
}
