/*
 * Defers a reduction over a LazyPagingItems from the Intercom inbox or tickets list until invoked,
 * and returns the reducer's result. Kinds 0 and 1 call InboxPagingItemsReducerKt.b and .a, kind 2
 * calls TicketsListReducerKt.c, and any other kind calls TicketsListReducerKt.b.
 */
package unnamed;

import androidx.paging.compose.LazyPagingItems;

import io.intercom.android.sdk.m5.inbox.reducers.InboxPagingItemsReducerKt;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import kotlin.jvm.functions.Function0;

public final class PagingItemsReducerAction implements Function0 {
    public final LazyPagingItems pagingItems;
    /**
     * Values above 2 or below 0 all fall through to the tickets-list default.
     */
    public final int kind;

    public PagingItemsReducerAction(LazyPagingItems lazyPagingItems, int i) {
        this.kind = i;
        this.pagingItems = lazyPagingItems;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LazyPagingItems lazyPagingItems = this.pagingItems;
        switch (i) {
            case 0:
                return InboxPagingItemsReducerKt.b(lazyPagingItems);
            case 1:
                return InboxPagingItemsReducerKt.a(lazyPagingItems);
            case 2:
                return TicketsListReducerKt.c(lazyPagingItems);
            default:
                return TicketsListReducerKt.b(lazyPagingItems);
        }
    }
}
