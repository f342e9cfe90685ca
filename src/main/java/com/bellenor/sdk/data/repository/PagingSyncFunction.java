/*
 * A one-argument function for paging sync whose stored argument and incoming value change meaning
 * with kind. Kind 0 applies an Integer thread badge count to the incoming BadgeCounts. Kind 1
 * passes a Boolean sync result to the chat-thread adapter. Any other kind applies a post
 * response's badge count.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.data.network.model.post.ApiPostsWithBadgeCount;
import com.bellenor.sdk.domain.model.BadgeCounts;

import kotlin.jvm.functions.Function1;

public final class PagingSyncFunction implements Function1 {
    public final int kind;
    public final Object argument;

    public PagingSyncFunction(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                return ChatThreadRepositoryImpl.PagingSyncAdapter.applyThreadBadgeCount((Integer) argument,
                        (BadgeCounts) value);
            case 1:
                // Here the stored argument is the adapter itself and the incoming value must be a
                // Boolean, not BadgeCounts.
                return ChatThreadRepositoryImpl.PagingSyncAdapter.handleSyncResult(
                        (ChatThreadRepositoryImpl.PagingSyncAdapter) argument, (Boolean) value);
            default:
                return PostRepositoryImpl.PagingSyncAdapter.applyPostBadgeCount((ApiPostsWithBadgeCount) argument,
                        (BadgeCounts) value);
        }
    }
}
