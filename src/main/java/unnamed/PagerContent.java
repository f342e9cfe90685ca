/*
 * Holds every argument of a pager composable so it can be invoked again through Function2 with a
 * Composer and an Integer. Selector 0 reads the stored alignment as horizontal and calls
 * PagerKt.i. Any other selector reads it as vertical and calls PagerKt.f. Both calls receive the
 * same fields in the same order, so the constructor, the fields and both calls must change
 * together.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContent implements Function2 {
    /**
     * Typed Object because it holds either an Alignment.Horizontal or an Alignment.Vertical. Which
     * one it holds must agree with the selector, or the cast in invoke throws ClassCastException.
     */
    public final Object alignment;
    public final int beyondBoundsPageCount;
    /**
     * The three flag ints are captured at construction and forwarded as given, after the content
     * function and before the Composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final PaddingValues contentPadding;
    public final Function4 content;
    public final TargetedFlingBehavior flingBehavior;
    public final Modifier modifier;
    public final NestedScrollConnection nestedScrollConnection;
    public final OverscrollEffect overscrollEffect;
    public final Function1 pageContent;
    public final PageSize pageSize;
    public final float pageSpacing;
    public final PagerState pagerState;
    public final boolean reverseLayout;
    public final SnapPosition snapPosition;
    /**
     * Only 0 is singled out; every other value, including negatives, picks the vertical branch.
     */
    public final int selector;
    public final boolean userScrollEnabled;

    /**
     * Parameter order follows the forwarded argument order exactly, except for the selector, which
     * comes last and is never forwarded.
     */
    public PagerContent(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int beyondBoundsPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior targetedFlingBehavior, boolean reverseLayout, boolean userScrollEnabled, Function1 function1, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 function4, int changedFlags, int changedFlags2, int changedFlags3, int selector) {
        this.selector = selector;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = targetedFlingBehavior;
        this.reverseLayout = reverseLayout;
        this.userScrollEnabled = userScrollEnabled;
        this.pageContent = function1;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.content = function4;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both are declared up front but each is assigned only in its own branch, because the
        // shared alignment is cast to a different type in each case.
        Alignment.Horizontal horizontal;
        Alignment.Vertical vertical;
        int selector = this.selector;
        Object alignment = this.alignment;
        int beyondBoundsPageCount = this.beyondBoundsPageCount;
        PageSize pageSize = this.pageSize;
        PagerState pagerState = this.pagerState;
        Modifier modifier = this.modifier;
        PaddingValues paddingValues = this.contentPadding;
        float pageSpacing = this.pageSpacing;
        TargetedFlingBehavior targetedFlingBehavior = this.flingBehavior;
        boolean reverseLayout = this.reverseLayout;
        boolean userScrollEnabled = this.userScrollEnabled;
        Function1 function1 = this.pageContent;
        NestedScrollConnection nestedScrollConnection = this.nestedScrollConnection;
        SnapPosition snapPosition = this.snapPosition;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        Function4 function4 = this.content;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        int changedFlags3 = this.changedFlags3;
        switch (selector) {
            case 0:
                // A horizontal alignment pairs with PagerKt.i, so a vertical alignment stored with
                // selector 0 throws ClassCastException at this cast.
                horizontal = (Alignment.Horizontal) alignment;
                // p1 must be a Composer and p2 a non-null Integer; a null p2 throws
                // NullPointerException on unboxing.
                return PagerKt.i(pagerState, modifier, paddingValues, pageSize, beyondBoundsPageCount, pageSpacing, horizontal, targetedFlingBehavior, reverseLayout, userScrollEnabled, function1, nestedScrollConnection, snapPosition, overscrollEffect, function4, changedFlags, changedFlags2, changedFlags3, (Composer) p1, ((Integer) p2).intValue());
            default:
                // This branch handles every selector other than 0, so alignment is cast to
                // Alignment.Vertical even for a negative or very large selector.
                vertical = (Alignment.Vertical) alignment;
                return PagerKt.f(pagerState, modifier, paddingValues, pageSize, beyondBoundsPageCount, pageSpacing, vertical, targetedFlingBehavior, reverseLayout, userScrollEnabled, function1, nestedScrollConnection, snapPosition, overscrollEffect, function4, changedFlags, changedFlags2, changedFlags3, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
