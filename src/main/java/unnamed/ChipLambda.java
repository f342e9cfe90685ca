/*
 * Adapts a chip's captured state, label, icons, content, colors and flags into a two-argument
 * Compose callback, so the runtime can later call it with a Composer and a change mask. The chosen
 * constructor fixes which ChipKt entry point gets the call. invoke then casts the two untyped
 * arguments and forwards every captured field, in the same order, to that entry point.
 */
package unnamed;

import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipLambda
implements Function2 {
    // selects which chip body is called in invoke
    public final int id;
    public final State state;
    public final Function2 label;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function3 content;
    public final SelectableChipColors colors;
    public final boolean selected;

    /**
     * Always sets id to 0, so instances built here reach ChipKt.i in invoke. The other constructor
     * takes id explicitly and lists state last, but both store the same fields, so the forwarded
     * order is unchanged.
     */
    public ChipLambda(State state, Function2 label, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Function3 content, SelectableChipColors colors, boolean selected) {
        this.id = 0;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.colors = colors;
        this.selected = selected;
    }

    public ChipLambda(Function2 label, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Function3 content, SelectableChipColors colors, boolean selected, State state, int id) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.colors = colors;
        this.selected = selected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Id 0 goes to ChipKt.i, id 1 to ChipKt.e, and any other value, such as 2 or -1, to
        // ChipKt.a. Unboxing changedArg throws NullPointerException on null and ClassCastException
        // on a non-Integer.
        switch (this.id) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ChipKt.a(this.state, this.label, this.enabled, this.leadingIcon, this.trailingIcon, this.content, this.colors, this.selected, composer, changed);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ChipKt.e(this.state, this.label, this.enabled, this.leadingIcon, this.trailingIcon, this.content, this.colors, this.selected, composer, changed);
            }
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ChipKt.i(this.state, this.label, this.enabled, this.leadingIcon, this.trailingIcon, this.content, this.colors, this.selected, composer, changed);
            }
        }
    }
}
