/*
 * Turns one of eight static calls that take only a NavHostController into a no-argument Function0.
 * The int fixed at construction decides which call is made. The stored controller is passed on
 * every invoke, and the callee's return value becomes invoke's result.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final NavHostController b;
    public final int a;

    public c(NavHostController navHostController, int i) {
        this.a = i;
        this.b = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 6 are explicit, and six of them, 1 through 6, go to homeScreen$1 methods.
        // Every other value, not only 7, falls to messagesDestination$7.e.
        switch (this.a) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.b(this.b);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.h(this.b);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.c(this.b);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.q(this.b);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.p(this.b);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.a(this.b);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.l(this.b);
            default:
                return MessagesDestinationKt$messagesDestination$7.e(this.b);
        }
    }
}
