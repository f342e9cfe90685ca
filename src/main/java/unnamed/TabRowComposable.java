/*
 * Stores the full argument list of a tab row call so it can be replayed through Function2 with a
 * fresh Composer and changed int. Every field is copied into a local before the switch. All four
 * branches pass the same eleven values in the same order and differ only in the target.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts one of the Material or Material 3 tab row composables, chosen by {@code kind}. */
public final class TabRowComposable implements Function2 {
    /**
     * Fixed at construction. Only 0, 1 and 2 have cases of their own, and every other value shares
     * the default.
     */
    public final int kind;
    public final int selectedIndex;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final Function3 indicator;
    public final Function2 tabs;
    public final Function2 divider;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        // Unboxing happens before any branch, so a null changed argument throws
        // NullPointerException whatever kind is set.
        final int intValue = ((Integer) changedObject).intValue();
        final Composer composer = (Composer) composerObject;
        final int selectedIndex = this.selectedIndex;
        final Modifier modifier = this.modifier;
        final long containerColor = this.containerColor;
        final long contentColor = this.contentColor;
        final Function3 indicator = this.indicator;
        final Function2 tabs = this.tabs;
        final Function2 divider = this.divider;
        final int changedFlags = this.changedFlags;
        final int defaultFlags = this.defaultFlags;
        // The unqualified TabRowKt is the imported Material class, and the Material 3 class of the
        // same simple name is written fully qualified to avoid the clash. 0 selects Material d, 1
        // and 2 select Material 3 c and j, and any other value selects Material 3 a.
        switch (kind) {
            default: {
                return androidx.compose.material3.TabRowKt.a(selectedIndex, modifier, containerColor, contentColor, indicator, tabs, divider, changedFlags, defaultFlags, composer, intValue);
            }
            case 2: {
                return androidx.compose.material3.TabRowKt.j(selectedIndex, modifier, containerColor, contentColor, indicator, tabs, divider, changedFlags, defaultFlags, composer, intValue);
            }
            case 1: {
                return androidx.compose.material3.TabRowKt.c(selectedIndex, modifier, containerColor, contentColor, indicator, tabs, divider, changedFlags, defaultFlags, composer, intValue);
            }
            case 0: {
                return TabRowKt.d(selectedIndex, modifier, containerColor, contentColor, indicator, tabs, divider, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }

    public TabRowComposable(final int selectedIndex, final Modifier modifier, final long containerColor, final long contentColor, final Function3 indicator, final Function2 tabs, final Function2 divider, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.indicator = indicator;
        this.tabs = tabs;
        this.divider = divider;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
