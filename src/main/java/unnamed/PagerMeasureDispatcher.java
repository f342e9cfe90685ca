/*
 * Bundles a measure scope, two long constraint values, an item provider, layout options, spacing
 * and a shared map, so they can all be applied to an int argument later. invoke unboxes that int
 * and forwards it, with the ten captured values, to PagerMeasureKt.b for opcode 0 or to
 * PagerMeasureKt.d for any other opcode. Both targets receive identical arguments in identical
 * order.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;

import kotlin.jvm.functions.Function1;

public final class PagerMeasureDispatcher implements Function1
{
    public final long constraints;
    public final long crossAxisConstraints;
    public final boolean reverseLayout;
    public final int opcode;
    public final LazyLayoutMeasureScope measureScope;
    public final androidx.compose.ui.Alignment.Horizontal horizontalAlignment;
    public final androidx.compose.ui.Alignment.Vertical verticalAlignment;
    public final Orientation orientation;
    public final int pageSpacing;
    public final PagerLazyLayoutItemProvider itemProvider;
    /**
     * Held by reference, so every invocation hands the same map instance to the target.
     */
    public final MutableIntObjectMap pageSizeCache;
    
    /**
     * The parameter order matches the argument order of both targets, with opcode appended last
     * and the int supplied later at invoke.
     */
    public PagerMeasureDispatcher(final LazyLayoutMeasureScope measureScope, final long constraints, final PagerLazyLayoutItemProvider itemProvider, final long crossAxisConstraints, final Orientation orientation, final androidx.compose.ui.Alignment.Horizontal horizontalAlignment, final androidx.compose.ui.Alignment.Vertical verticalAlignment, final boolean reverseLayout, final int pageSpacing, final MutableIntObjectMap pageSizeCache, final int opcode) {
        this.opcode = opcode;
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.itemProvider = itemProvider;
        this.crossAxisConstraints = crossAxisConstraints;
        this.orientation = orientation;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.pageSpacing = pageSpacing;
        this.pageSizeCache = pageSizeCache;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unboxing happens before the opcode is checked. A null argument throws
        // NullPointerException and a non-Integer throws ClassCastException.
        final int intValue = (int)o;
        switch (this.opcode) {
            // Any opcode other than 0, for example 1 or -1, uses PagerMeasureKt.d.
            default: {
                return PagerMeasureKt.d(this.measureScope, this.constraints, this.itemProvider, this.crossAxisConstraints, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.reverseLayout, this.pageSpacing, this.pageSizeCache, intValue);
            }
            case 0: {
                return PagerMeasureKt.b(this.measureScope, this.constraints, this.itemProvider, this.crossAxisConstraints, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.reverseLayout, this.pageSpacing, this.pageSizeCache, intValue);
            }
        }
    }
}
