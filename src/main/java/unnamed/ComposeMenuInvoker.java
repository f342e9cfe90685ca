/*
 * Holds a modifier, an item list, a click callback and two ints so Compose can later call one of
 * five menu or quick-reply composables as a Function2. The selector fixed at construction picks
 * the target. Both int fields are forwarded unchanged, together with the composer and the flags
 * that arrive at invoke time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.link.ui.wallet.AddPaymentMethodMenuKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeMenuInvoker implements Function2 {
    public final int selector;
    public final Modifier modifier;
    public final List items;
    public final Function1 onClick;
    public final int changed;
    public final int changed1;

    /**
     * Fixes selector 3, which routes invoke to QuickRepliesKt.h; this constructor takes the list
     * first, unlike the other one.
     */
    public ComposeMenuInvoker(List items, Function1 onClick, Modifier modifier, int changed, int changed1) {
        this.selector = 3;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The caller picks the selector; every branch takes the same argument tuple, so this one
     * constructor can serve any target.
     */
    public ComposeMenuInvoker(Modifier modifier, List items, Function1 onClick, int changed, int changed1, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.items = items;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Selectors 0 to 3 each name a target; any other value, including a negative one, falls
        // through to QuickRepliesKt.d after the switch.
        switch (this.selector) {
            case 0:
                return AddPaymentMethodMenuKt.a(this.modifier, this.items, this.onClick, this.changed, this.changed1, (Composer) composer, (Integer) changedFlags);
            case 1:
                return LinkMenuKt.b(this.modifier, this.items, this.onClick, this.changed, this.changed1, (Composer) composer, (Integer) changedFlags);
            case 2:
                return QuickRepliesKt.g(this.modifier, this.items, this.onClick, this.changed, this.changed1, (Composer) composer, (Integer) changedFlags);
            case 3:
                return QuickRepliesKt.h(this.modifier, this.items, this.onClick, this.changed, this.changed1, (Composer) composer, (Integer) changedFlags);
        }
        return QuickRepliesKt.d(this.modifier, this.items, this.onClick, this.changed, this.changed1, (Composer) composer, (Integer) changedFlags);
    }
}
