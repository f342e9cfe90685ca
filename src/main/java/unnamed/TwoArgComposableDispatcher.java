/*
 * Matches the (Composer, int) two-argument function form. It captures one int at construction. On
 * invoke it forwards that int, the Composer and the unboxed second argument to one of thirty
 * static helpers chosen by the case index. Unlike an object target, the captured value here is a
 * plain int, so only the index decides which helper gets it. Most branches call helpers in ticket
 * and text component files. The default calls a preview helper for a tip-members screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.TipMembersStep1ScreenKt;

import io.intercom.android.sdk.m5.components.TextWithSeparatorKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailErrorScreenKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.TicketProgressBannerKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsErrorScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;

import kotlin.jvm.functions.Function2;

public final class TwoArgComposableDispatcher implements Function2 {
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument of every helper. The class itself attaches no meaning
     * to it.
     */
    public final int value;

    public TwoArgComposableDispatcher(int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int caseIndex = this.caseIndex;
        // The cast to Composer and the unboxing to int both happen before the switch. A wrong
        // type, or a null second argument, throws whichever branch the index selects.
        Composer composer = (Composer)object;
        int value2 = (Integer)object2;
        int value = this.value;
        // Helpers from one file sit on adjacent indexes, such as 0 to 3 for TextInputPillKt and 21
        // to 24 for TicketTimelineCardKt. Within a group the letters are not in order: 0 calls a,
        // 1 calls e, 2 calls c.
        switch (caseIndex) {
            case 0: return TextInputPillKt.a(value, composer, value2);
            case 1: return TextInputPillKt.e(value, composer, value2);
            case 2: return TextInputPillKt.c(value, composer, value2);
            case 3: return TextInputPillKt.g(value, composer, value2);
            case 4: return TextWithSeparatorKt.c(value, composer, value2);
            case 5: return TextWithSeparatorKt.d(value, composer, value2);
            case 6: return TextWithSeparatorKt.b(value, composer, value2);
            case 7: return TicketDetailContentKt.e(value, composer, value2);
            case 8: return TicketDetailContentKt.d(value, composer, value2);
            case 9: return TicketDetailContentKt.h(value, composer, value2);
            // Cases 10 to 12 and 25 to 28 cover the error, loading and empty screens for ticket
            // details and the ticket list. Each receives the same three arguments as every other
            // branch.
            case 10: return TicketDetailErrorScreenKt.a(value, composer, value2);
            case 11: return TicketDetailErrorScreenKt.b(value, composer, value2);
            case 12: return TicketDetailsLoadingScreenKt.a(value, composer, value2);
            case 13: return TicketHeaderKt.c(value, composer, value2);
            case 14: return TicketHeaderKt.b(value, composer, value2);
            case 15: return TicketLinksCardKt.b(value, composer, value2);
            case 16: return TicketProgressBannerKt.a(value, composer, value2);
            case 17: return TicketProgressBannerKt.c(value, composer, value2);
            case 18: return TicketProgressIndicatorKt.a(value, composer, value2);
            case 19: return TicketRowKt.a(value, composer, value2);
            case 20: return TicketStatusRowKt.a(value, composer, value2);
            case 21: return TicketTimelineCardKt.d(value, composer, value2);
            case 22: return TicketTimelineCardKt.e(value, composer, value2);
            case 23: return TicketTimelineCardKt.b(value, composer, value2);
            case 24: return TicketTimelineCardKt.c(value, composer, value2);
            case 25: return TicketsEmptyScreenKt.a(value, composer, value2);
            case 26: return TicketsErrorScreenKt.c(value, composer, value2);
            case 27: return TicketsErrorScreenKt.b(value, composer, value2);
            case 28: return TicketsLoadingScreenKt.b(value, composer, value2);
            // Reached by index 29 and by any value outside 0 to 28. An unexpected index therefore
            // calls the preview helper instead of failing.
            default: return TipMembersStep1ScreenKt.previewTipMembersStep1Screen(value, composer, value2);
        }
    }
}
