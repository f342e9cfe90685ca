/*
 * A one-argument function whose constructor parameter order picks the target. State-then-list sets
 * mode 0, which forwards to PagerMeasureKt.c with a PlacementScope. List-then-state sets mode 1,
 * which forwards to ViewInvitationsScreenKt.f with a LazyListScope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import com.bellenor.compose.screens.ViewInvitationsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListStateAction implements Function1 {
    public final MutableState state;
    public final List items;
    public final int mode;

    public ListStateAction(MutableState state, List items) {
        this.mode = 0;
        this.state = state;
        this.items = items;
    }

    public ListStateAction(List items, MutableState state) {
        this.mode = 1;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object placeable) {
        switch (mode) {
            case 0: {
                final List visualPages = items;
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) placeable;
                // Argument order is state, items, scope.
                return PagerMeasureKt.c(this.state, visualPages, placementScope);
            }
            default: {
                final MutableState listState = state;
                final LazyListScope lazyListScope = (LazyListScope) placeable;
                // Argument order is items, state, scope, the reverse of mode 0 for the two
                // captured values.
                return ViewInvitationsScreenKt.f(this.items, listState, lazyListScope);
            }
        }
    }
}
