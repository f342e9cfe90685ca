/*
 * Lets one class stand for any of twelve navigation-option callbacks as a single Function1. The
 * int given at construction picks the target once. Each invoke then casts its argument to a
 * NavOptionsBuilder or a PopUpToBuilder and hands it to a static method of one of three
 * destination classes, returning that method's result.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case fixes the argument type the caller must pass, and a non-null object of another
        // type fails the cast with ClassCastException. Any value outside 0 to 10, including
        // negative ones, falls to the default, so an a of 11 and an a of 99 both reach
        // messagesDestination$7.a.
        switch (this.a) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.c((NavOptionsBuilder) obj);
            case 1:
                return ConversationDestinationKt$conversationDestination$11.e((PopUpToBuilder) obj);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.m((NavOptionsBuilder) obj);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.g((PopUpToBuilder) obj);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.j((NavOptionsBuilder) obj);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.e((PopUpToBuilder) obj);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.d((NavOptionsBuilder) obj);
            case 7:
                return HomeScreenDestinationKt$homeScreen$1.k((PopUpToBuilder) obj);
            case 8:
                return MessagesDestinationKt$messagesDestination$7.d((PopUpToBuilder) obj);
            case 9:
                return MessagesDestinationKt$messagesDestination$7.c((PopUpToBuilder) obj);
            case 10:
                return MessagesDestinationKt$messagesDestination$7.g((NavOptionsBuilder) obj);
            default:
                return MessagesDestinationKt$messagesDestination$7.a((NavOptionsBuilder) obj);
        }
    }
}
