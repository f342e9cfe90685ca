/*
 * Wraps a three-argument item content function so it can be passed where a four-argument function
 * is expected. When invoked, it forwards that function with a scope, a second value, the Composer
 * and an int to a static helper chosen by kind. Kinds 0 to 2 target lazy grid and lazy list
 * content, kind 3 the staggered grid, and any other value PrimaryButtonNewKt.g.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyItemContentFunction
implements Function4 {
    public final int kind;
    public final Function3 content;

    public LazyItemContentFunction(Function3 function3, int n) {
        this.kind = n;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // For kinds 0 to 3 the second argument is unboxed as an int. The default branch unboxes it
        // as a boolean and expects an AnimatedContentScope as the first argument, so a wrongly
        // typed argument throws ClassCastException.
        switch (this.kind) {
            default: {
                return PrimaryButtonNewKt.g(this.content, (AnimatedContentScope)object, (boolean)((Boolean)object2), (Composer)object3, (int)((Integer)object4));
            }
            case 0: {
                return LazyGridIntervalContent.d(this.content, (LazyGridItemScope)object, (int)((Integer)object2), (Composer)object3, (int)((Integer)object4));
            }
            case 1: {
                return LazyListIntervalContent.f(this.content, (LazyItemScope)object, (int)((Integer)object2), (Composer)object3, (int)((Integer)object4));
            }
            case 2: {
                return LazyListScope.c(this.content, (LazyItemScope)object, (int)((Integer)object2), (Composer)object3, (int)((Integer)object4));
            }
            case 3: 
        }
        return LazyStaggeredGridIntervalContent.d(this.content, (LazyStaggeredGridItemScope)object, (int)((Integer)object2), (Composer)object3, (int)((Integer)object4));
    }
}
