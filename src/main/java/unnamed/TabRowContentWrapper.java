/*
 * Stores every argument of a Material 3 tab-row call and replays the call when invoked with a
 * Composer and an int. caseId 0 calls TabRowKt.g, 1 calls TabRowKt.b, and any other value calls
 * TabRowKt.i. All three receive the same argument order. The first constructor hard-codes case 1,
 * while the second takes caseId from the caller. The two constructors list their parameters in
 * different orders, but both fill the same fields.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContentWrapper implements Function2 {

    public final int caseId;
    public final int selectedTabIndex;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * Compose colors are packed into longs, so both color fields are kept as raw long values.
     */
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    /**
     * A three-argument composable, unlike divider and tabs, which take two. Each is only
     * forwarded, never called here.
     */
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabs;
    /**
     * Forwarded together with defaultFlags and the invoke-time int, in that order, after the
     * composable lambdas.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Always builds case 1. Here indicator comes second and scrollState near the end, so
     * positional arguments must follow this order rather than the other constructor's.
     */
    public TabRowContentWrapper(int selectedTabIndex, Function3 indicator, Modifier modifier, long containerColor, long contentColor, float edgePadding, Function2 divider, Function2 tabs, ScrollState scrollState, int changedFlags, int defaultFlags) {
        this.caseId = 1;
        this.selectedTabIndex = selectedTabIndex;
        this.indicator = indicator;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.divider = divider;
        this.tabs = tabs;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        int selectedTabIndex = this.selectedTabIndex;
        Modifier modifier = this.modifier;
        ScrollState scrollState = this.scrollState;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        float edgePadding = this.edgePadding;
        Function3 indicator = this.indicator;
        Function2 divider = this.divider;
        Function2 tabs = this.tabs;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        Composer composer = (Composer) p1;
        // p2 is unboxed, so it must be a non-null Integer.
        int intValue = ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                // All three branches pass identical arguments; only the target member differs, so
                // caseId alone decides which tab row variant is composed.
                return TabRowKt.g(selectedTabIndex, modifier, scrollState, containerColor, contentColor, edgePadding, indicator, divider, tabs, changedFlags, defaultFlags, composer, intValue);
            case 1:
                return TabRowKt.b(selectedTabIndex, modifier, scrollState, containerColor, contentColor, edgePadding, indicator, divider, tabs, changedFlags, defaultFlags, composer, intValue);
            default:
                return TabRowKt.i(selectedTabIndex, modifier, scrollState, containerColor, contentColor, edgePadding, indicator, divider, tabs, changedFlags, defaultFlags, composer, intValue);
        }
    }

    /**
     * Unlike the constructor above, this one takes caseId as its last parameter. Any value other
     * than 0 or 1 selects TabRowKt.i.
     */
    public TabRowContentWrapper(int selectedTabIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 indicator, Function2 divider, Function2 tabs, int changedFlags, int defaultFlags, int caseId) {
        this.caseId = caseId;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
