/*
 * Captures every argument of a tab row call, including both colors as long values and the edge
 * padding, and replays them later as a Function2 of Composer and flags. The index picks between
 * the material3 TabRowKt member and the material TabRowKt member. Both receive the same twelve
 * arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposableLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabs;
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    public final int selectedTabIndex;
    public final int changed;
    public final int defaults;

    /**
     * index is the last parameter but selects the branch: 0 picks androidx.compose.material3, and
     * any other value picks androidx.compose.material.
     */
    public TabRowComposableLambda(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, float edgePadding, Function3 indicator, Function2 divider, Function2 tabs, int changed, int defaults, int index) {
        this.index = index;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // changed and defaults are flags captured from the original call. The incoming
                // Integer is unboxed here, so a null second argument throws NullPointerException.
                return TabRowKt.d(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.TabRowKt.e(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
