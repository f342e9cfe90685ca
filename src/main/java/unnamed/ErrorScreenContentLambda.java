/*
 * Lets one Function2 class render any of six error-screen composables. The error state, modifier
 * and two int values are captured up front, and Compose later calls invoke with a Composer and an
 * Integer. Every branch unpacks those two arguments the same way and forwards all six values, in
 * identical order, to the function chosen by caseIndex, returning its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomErrorScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterErrorScreenKt;
import io.intercom.android.sdk.m5.home.ui.HomeErrorContentKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxErrorScreenKt;
import io.intercom.android.sdk.tickets.TicketDetailErrorScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsErrorScreenKt;

import kotlin.jvm.functions.Function2;

public final class ErrorScreenContentLambda implements Function2 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final ErrorState errorState;
    public final Modifier modifier;
    /**
     * firstInt and secondInt are passed through unchanged as the third and fourth arguments of
     * each target; nothing in this class reads or checks them.
     */
    public final int firstInt;
    public final int secondInt;

    public ErrorScreenContentLambda(ErrorState errorState, Modifier modifier, int firstInt, int secondInt, int caseIndex) {
        this.caseIndex = caseIndex;
        this.errorState = errorState;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Indices 0 to 4 call into HelpCenterErrorScreenKt, HomeErrorContentKt,
        // InboxErrorScreenKt, IntercomErrorScreenKt and TicketDetailErrorScreenKt, in that order.
        // Changing an index moves a caller to a different screen without any compile error.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing the Integer throws NullPointerException if null is passed. The cast on
                // the line above throws ClassCastException for anything but a Composer.
                int i = ((Integer) obj2).intValue();
                int first = this.firstInt;
                int second = this.secondInt;
                Modifier modifier = this.modifier;
                ErrorState errorState = this.errorState;
                return HelpCenterErrorScreenKt.b(errorState, modifier, first, second, composer, i);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int first = this.firstInt;
                int second = this.secondInt;
                Modifier modifier = this.modifier;
                ErrorState errorState = this.errorState;
                return HomeErrorContentKt.a(errorState, modifier, first, second, composer, i);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int first = this.firstInt;
                int second = this.secondInt;
                Modifier modifier = this.modifier;
                ErrorState errorState = this.errorState;
                return InboxErrorScreenKt.b(errorState, modifier, first, second, composer, i);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int first = this.firstInt;
                int second = this.secondInt;
                Modifier modifier = this.modifier;
                ErrorState errorState = this.errorState;
                return IntercomErrorScreenKt.c(errorState, modifier, first, second, composer, i);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int first = this.firstInt;
                int second = this.secondInt;
                Modifier modifier = this.modifier;
                ErrorState errorState = this.errorState;
                return TicketDetailErrorScreenKt.c(errorState, modifier, first, second, composer, i);
            }
            // The default branch covers every index outside 0 to 4, so both a deliberate 5 and a
            // stray value such as 9 or -1 reach TicketsErrorScreenKt.
            default: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int first = this.firstInt;
                int second = this.secondInt;
                Modifier modifier = this.modifier;
                ErrorState errorState = this.errorState;
                return TicketsErrorScreenKt.a(errorState, modifier, first, second, composer, i);
            }
        }
    }
}
