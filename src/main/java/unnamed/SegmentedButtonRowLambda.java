/*
 * Keeps every argument of a segmented button call inside a row scope so it can be run again with a
 * Composer and an Integer of flags. Variant 0 targets SegmentedButtonKt.f with a single-choice
 * scope and any other value SegmentedButtonKt.a with a multi-choice scope; both receive the same
 * fields in the same order and differ only in how scope and onClick are cast.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonRowLambda implements Function2 {
    public final int variant;
    /**
     * Cast to SingleChoiceSegmentedButtonRowScope for variant 0 and to
     * MultiChoiceSegmentedButtonRowScope otherwise, so it must be the scope type that matches the
     * variant.
     */
    public final RowScope scope;
    public final boolean selected;
    /**
     * Typed as kotlin.Function so one field can hold the Function0 that variant 0 casts to or the
     * Function1 the other branch casts to; a mismatched pairing is caught only at invocation.
     */
    public final Function onClick;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean enabled;
    public final SegmentedButtonColors colors;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function2 icon;
    public final Function2 label;
    public final int changed;
    /**
     * A second changed word, forwarded between changed and defaults in that order.
     */
    public final int changedHigh;
    public final int defaults;

    public SegmentedButtonRowLambda(RowScope rowScope, boolean selected, Function onClick, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 icon, Function2 label, int changed, int changedHigh, int defaults, int variant) {
        this.variant = variant;
        this.scope = rowScope;
        this.selected = selected;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = segmentedButtonColors;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.icon = icon;
        this.label = label;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The flags argument must be an Integer; it is unboxed before the target call.
        switch (this.variant) {
            case 0:
                return SegmentedButtonKt.f((SingleChoiceSegmentedButtonRowScope) this.scope, this.selected, (Function0) this.onClick, this.shape, this.modifier, this.enabled, this.colors, this.border, this.interactionSource, this.icon, this.label, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SegmentedButtonKt.a((MultiChoiceSegmentedButtonRowScope) this.scope, this.selected, (Function1) this.onClick, this.shape, this.modifier, this.enabled, this.colors, this.border, this.interactionSource, this.icon, this.label, this.changed, this.changedHigh, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
