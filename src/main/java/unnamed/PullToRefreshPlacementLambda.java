/*
 * Captures the placeable, refresh state, enabled flag, two offsets and shape for a pull-to-refresh
 * indicator. When invoked, it hands them with the placement scope it receives to the static
 * PullToRefreshDefaults.d.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacementLambda implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState refreshState;
    public final boolean enabled;
    public final float offsetStart;
    public final float offsetEnd;
    public final Shape shape;

    public PullToRefreshPlacementLambda(Placeable placeable, PullToRefreshState refreshState, boolean enabled, float offsetStart, float offsetEnd, Shape shape) {
        this.placeable = placeable;
        this.refreshState = refreshState;
        this.enabled = enabled;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object scope) {
        Shape shape = this.shape;
        return PullToRefreshDefaults.d(this.placeable, this.refreshState, this.enabled, this.offsetStart, this.offsetEnd, shape, (Placeable.PlacementScope)scope);
    }
}
