/*
 * Holds a modifier, a list of items and two flag ints so a composable call can be replayed. invoke
 * takes a Composer and a boxed Integer and passes them, after the stored values, to one of three
 * functions picked by variant. The instance keeps no other state and does not change after
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.TeamPresenceRowKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.ui.component.ErrorMessageLayoutKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableRowInvoker implements Function2 {
    // Selects which composable this instance calls.
    public final int variant;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final List items;

    public ComposableRowInvoker(Modifier modifier, List items, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 selects ErrorMessageLayoutKt and variant 1 selects FIleAttachmentListKt. Any
        // other value, not just 2, reaches TeamPresenceRowKt. The changed argument must be a
        // non-null Integer, or the cast and unboxing fail before any target runs.
        switch (this.variant) {
            case 0:
                return ErrorMessageLayoutKt.a(this.modifier, this.items, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return FIleAttachmentListKt.b(this.modifier, this.items, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TeamPresenceRowKt.a(this.modifier, this.items, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
