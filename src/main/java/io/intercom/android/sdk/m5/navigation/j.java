/*
 * Holds a NavHostController and forwards it, together with the single argument, to one of four
 * homeScreen$1 static methods picked by the int given at construction.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import kotlin.jvm.functions.Function1;

public final class j implements Function1 {
    public final int a;
    public final NavHostController b;

    public j(NavHostController navHostController, int i) {
        this.a = i;
        this.b = navHostController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type follows the selector: a String for 0 and for the default, a
        // Conversation for 1, and a TicketType for 2. A non-null object of any other type fails
        // the cast.
        switch (this.a) {
            case 0:
                return HomeScreenDestinationKt$homeScreen$1.b(this.b, (String) obj);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.o(this.b, (Conversation) obj);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.n(this.b, (TicketType) obj);
            default:
                return HomeScreenDestinationKt$homeScreen$1.i(this.b, (String) obj);
        }
    }
}
