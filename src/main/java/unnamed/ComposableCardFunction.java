/*
 * Captures the arguments of a card composable and replays them later with a Composer and an int.
 * id 0 forwards to ConversationHistoryCardKt.d and any other id to RecentTicketsCardKt.c, both
 * with the same arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCardFunction implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final String title;
    public final List items;
    public final Function1 onClick;
    public final int changed;
    public final int defaultMask;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                return ConversationHistoryCardKt.d(this.modifier, this.title, this.items, this.onClick, this.changed, this.defaultMask, (Composer) p1, ((Integer) p2).intValue());
            // Any id other than 0 lands here, so only 0 selects the conversation history card.
            default:
                return RecentTicketsCardKt.c(this.modifier, this.title, this.items, this.onClick, this.changed, this.defaultMask, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * id is the last parameter and is not checked; it alone decides which card call runs.
     */
    public ComposableCardFunction(Modifier modifier, String str, List list, Function1 function1, int changed, int defaultMask, int id) {
        this.id = id;
        this.modifier = modifier;
        this.title = str;
        this.items = list;
        this.onClick = function1;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
