/*
 * Holds one mutable state and two read-only states and, through a single-argument invoke(), passes
 * all three plus the argument to one of three targets chosen by the fixed variant. Variants 0 and
 * 1 expect a graphics layer scope and go to two menu helpers that share the simple name MenuKt but
 * live in different packages. Any other variant expects a Long and goes to the calendar selection
 * handler.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.stripe.android.ui.core.elements.menu.MenuKt;

import kotlin.jvm.functions.Function1;

public final class MenuLayerFunction implements Function1 {
    // Selects which target invoke() delegates to.
    public final int variant;
    public final MutableState expandedState;
    public final State offsetState;
    public final State widthState;

    public MenuLayerFunction(MutableState expandedState, State offsetState, State widthState, int variant) {
        this.variant = variant;
        this.expandedState = expandedState;
        this.offsetState = offsetState;
        this.widthState = widthState;
    }

    @Override
    public final Object invoke(Object p1) {
        // Variant 0 uses the imported MenuKt; variant 1 names the material MenuKt in full because
        // the two simple names clash.
        switch (this.variant) {
            case 0: {
                MutableState expandedState = this.expandedState;
                State offsetState = this.offsetState;
                State widthState = this.widthState;
                GraphicsLayerScope scope = (GraphicsLayerScope) p1;
                return MenuKt.b(expandedState, offsetState, widthState, scope);
            }
            case 1: {
                MutableState expandedState = this.expandedState;
                State offsetState = this.offsetState;
                State widthState = this.widthState;
                GraphicsLayerScope scope = (GraphicsLayerScope) p1;
                return androidx.compose.material.MenuKt.a(expandedState, offsetState, widthState, scope);
            }
        }
        MutableState expandedState = this.expandedState;
        State offsetState = this.offsetState;
        State widthState = this.widthState;
        // Casting to Long does not unbox, so a null p1 is passed on to the handler as null rather
        // than throwing here.
        Long calendarId = (Long) p1;
        return SelectCalendarScreenKt.onCalendarSelected(expandedState, offsetState, widthState, calendarId);
    }
}
