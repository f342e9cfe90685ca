/*
 * Holds two ints and, when invoked with no arguments, passes them in order to one of four static
 * functions chosen by the variant. Three of these come from the Compose lazy list, grid and
 * staggered grid state files, and one from a paging mediator.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import com.bellenor.sdk.data.paging.PastCampaignsRemoteMediator;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int variant;
    public final int firstValue;
    public final int secondValue;

    /**
     * The variant is the third parameter; the first two ints reach the target unchanged.
     */
    public LazyStateFactory(int i, int i2, int i3) {
        this.variant = i3;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LazyGridStateKt.e(this.firstValue, this.secondValue);
            case 1:
                return LazyListStateKt.a(this.firstValue, this.secondValue);
            case 2:
                return LazyStaggeredGridStateKt.a(this.firstValue, this.secondValue);
            default:
                // Variant 3 and any other unmatched value reach the mediator call.
                return PastCampaignsRemoteMediator.buildPageRequest(this.firstValue, this.secondValue);
        }
    }
}
