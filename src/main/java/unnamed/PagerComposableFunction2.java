/*
 * Captures the full argument list of a pager composable and replays it through PagerKt.c or
 * PagerKt.a each time it is invoked with a Composer and an integer. The two branches pass the same
 * fields in the same order. They differ only in the target and in how the alignment field is cast:
 * to Alignment.Horizontal for selector 0 and to Alignment.Vertical otherwise. Keeping alignment as
 * Object lets one class carry either kind.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerComposableFunction2 implements Function2 {
    /**
     * 0 selects PagerKt.c and every other value selects PagerKt.a. So a selector that does not
     * match the alignment type shows up as a ClassCastException only when invoked.
     */
    public final int selector;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int extraPageCount;
    public final float pageSpacing;
    /**
     * Must be an Alignment.Horizontal when selector is 0 and an Alignment.Vertical otherwise. The
     * constructor accepts any Object without checking.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean scrollEnabled;
    public final boolean reverseLayout;
    public final Function1 key;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final Function4 pageContent;
    /**
     * Three flag ints are carried: changedFlags, then changedFlags1, then defaultFlags. All three
     * are passed in that order, before the Composer and the call-time integer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * The selector is the last constructor parameter, after the three flag ints, so call sites
     * must place it after defaultFlags.
     */
    public PagerComposableFunction2(PagerState pagerState, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, int extraPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior flingBehavior, boolean scrollEnabled, boolean reverseLayout, Function1 key, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, Function4 pageContent, int changedFlags, int changedFlags1, int defaultFlags, int selector) {
        this.selector = selector;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.extraPageCount = extraPageCount;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.scrollEnabled = scrollEnabled;
        this.reverseLayout = reverseLayout;
        this.key = key;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.pageContent = pageContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int selector = this.selector;
        switch (selector) {
            case 0: {
                final Composer composer = (Composer)composerArg;
                // The call-time integer is unboxed fresh on each invoke and passed last. Unlike
                // the three captured flag ints, it is not stored.
                final int intValue = ((Integer)changedArg).intValue();
                return PagerKt.c(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.extraPageCount, this.pageSpacing, (androidx.compose.ui.Alignment.Horizontal) this.alignment, this.flingBehavior, this.scrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer)composerArg;
                final int intValue2 = ((Integer)changedArg).intValue();
                return PagerKt.a(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.extraPageCount, this.pageSpacing, (androidx.compose.ui.Alignment.Vertical) this.alignment, this.flingBehavior, this.scrollEnabled, this.reverseLayout, this.key, this.nestedScrollConnection, this.snapPosition, this.pageContent, this.changedFlags, this.changedFlags1, this.defaultFlags, composer2, intValue2);
            }
        }
    }
}
