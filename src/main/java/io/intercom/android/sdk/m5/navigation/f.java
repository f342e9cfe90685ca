/*
 * Stores two untyped values and an int selector, and on invoke passes them together with the
 * argument to one of two static targets. Because the fields are Object, their real types are
 * checked only by the casts inside invoke.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;
import androidx.paging.compose.LazyPagingItems;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public f(Object first, Object second, int i) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // For 0, b and c must be a NavHostController and a ConversationViewModel and the argument
        // a TicketType. Any other selector expects a LifecycleOwner, a LazyPagingItems and a
        // DisposableEffectScope instead.
        switch (this.a) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.h((NavHostController) this.b, (ConversationViewModel) this.c, (TicketType) obj);
            default:
                return TicketsDestinationKt$ticketsDestination$7.a((LifecycleOwner) this.b, (LazyPagingItems) this.c, (DisposableEffectScope) obj);
        }
    }
}
