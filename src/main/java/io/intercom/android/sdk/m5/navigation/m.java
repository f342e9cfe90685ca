/*
 * Keeps a boolean flag and a NavHostController and forwards both, with the argument, to one of two
 * static targets chosen by the int selector.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import kotlin.jvm.functions.Function1;

public final class m implements Function1 {
    public final NavHostController c;
    public final boolean b;
    public final int a;

    public m(boolean z, NavHostController navHostController, int i) {
        this.a = i;
        this.b = z;
        this.c = navHostController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 expects an InboxUiEffects.NavigateToConversation and calls
        // messagesDestination$7.f. Any other value expects a String and calls
        // ticketsDestination$7.b.
        switch (this.a) {
            case 0:
                return MessagesDestinationKt$messagesDestination$7.f(this.b, this.c, (InboxUiEffects.NavigateToConversation) obj);
            default:
                return TicketsDestinationKt$ticketsDestination$7.b(this.b, this.c, (String) obj);
        }
    }
}
