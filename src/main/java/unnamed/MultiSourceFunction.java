/*
 * Turns one captured object into a one-argument function whose target depends on id. The targets
 * are a datastore corruption handler, a composer helper, lazy list, grid and staggered-grid
 * interval helpers, or helpers on LinkControllerInteractor and NavGraphImpl. Each branch passes
 * the target and the argument to a static helper and returns its result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.ComposerImpl;
import androidx.datastore.core.CorruptionException;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

import com.bellenor.sdk.data.datastore.BaseDatastoreKt;
import com.stripe.android.link.LinkControllerInteractor;

import kotlin.jvm.functions.Function1;

public final class MultiSourceFunction implements Function1 {
    public final int id;
    public final Object target;

    public MultiSourceFunction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // For ids 2 to 7 the argument is an Integer placed before the target, while the other
        // branches put the target first. Id 0 expects a CorruptionException, 1 takes any object, 8
        // expects a LinkControllerInteractor.State, and any other id expects a NavDestination.
        switch (this.id) {
            case 0:
                return BaseDatastoreKt.keepValue(this.target, (CorruptionException) obj);
            case 1:
                return ComposerImpl.e(this.target, obj);
            case 2:
                return LazyGridIntervalContent.e((Integer) obj, this.target);
            case 3:
                return LazyGridIntervalContent.i((Integer) obj, this.target);
            case 4:
                return LazyListIntervalContent.g((Integer) obj, this.target);
            case 5:
                return LazyListIntervalContent.e((Integer) obj, this.target);
            case 6:
                return LazyStaggeredGridIntervalContent.g((Integer) obj, this.target);
            case 7:
                return LazyStaggeredGridIntervalContent.e((Integer) obj, this.target);
            case 8:
                return LinkControllerInteractor.i(this.target, (LinkControllerInteractor.State) obj);
            default:
                return NavGraphImpl.b(this.target, (NavDestination) obj);
        }
    }
}
