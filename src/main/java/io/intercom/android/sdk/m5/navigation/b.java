/*
 * Defers a call that needs both a navigation controller and an activity until invoke time,
 * exposing it as a no-argument Function0. The int given at construction selects which of four
 * destination-class static methods receives the stored controller and activity.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public final ComponentActivity c;
    public final NavHostController b;
    public final int a;

    public b(NavHostController navHostController, ComponentActivity componentActivity, int i) {
        this.a = i;
        this.b = navHostController;
        this.c = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 2 pick specific targets, and any other value, such as 3 or -1, reaches
        // ticketsDestination$7.c.
        switch (this.a) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.g(this.b, this.c);
            case 1:
                return HelpCenterDestinationKt$helpCenterDestination$7.a(this.b, this.c);
            case 2:
                return MessagesDestinationKt$messagesDestination$7.h(this.b, this.c);
            default:
                return TicketsDestinationKt$ticketsDestination$7.c(this.b, this.c);
        }
    }
}
