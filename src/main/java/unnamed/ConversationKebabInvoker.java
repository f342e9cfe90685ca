/*
 * Binds the arguments of one of two ConversationKebabKt functions into a Function2 that takes a
 * Composer and an Integer. Variant 0 selects f and any other value selects c; both receive the
 * stored list, the two callbacks, the color and the two stored ints unchanged, followed by the
 * Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversationKebabInvoker implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final List items;
    public final Function1 onItemClick;
    /**
     * Held as a primitive long and forwarded as-is to whichever target runs.
     */
    public final long color;
    public final Function1 onExpandedChange;
    public final int changedFlags;
    public final int defaultFlags;

    public ConversationKebabInvoker(List list, Function1 function1, long j, Function1 function12, int i, int i2, int i3) {
        this.variant = i3;
        this.items = list;
        this.onItemClick = function1;
        this.color = j;
        this.onExpandedChange = function12;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the second argument is null, before either
        // target runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ConversationKebabKt.f(this.items, this.onItemClick, this.color, this.onExpandedChange, this.changedFlags, this.defaultFlags, (Composer) obj, intValue);
            default:
                return ConversationKebabKt.c(this.items, this.onItemClick, this.color, this.onExpandedChange, this.changedFlags, this.defaultFlags, (Composer) obj, intValue);
        }
    }
}
