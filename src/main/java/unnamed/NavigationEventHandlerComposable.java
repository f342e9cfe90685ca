/*
 * Carries the full argument list of two navigation event handler composables so they can be rerun
 * later as a Function2 taking a Composer and a boxed Integer. Both branches forward the same six
 * captured values in the same order, followed by the Composer and the unboxed Integer. Only the
 * target, c or j, differs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition lambda for the navigation event handlers, chosen by {@code type}. */
public final class NavigationEventHandlerComposable implements Function2 {
    public final int type;
    public final NavigationEventState state;
    public final boolean enabled;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final int changed;
    public final int defaults;

    /**
     * Type is the last parameter but is stored first. Every other value is kept exactly as given
     * and replayed on each invoke.
     */
    public NavigationEventHandlerComposable(NavigationEventState navigationEventState, boolean enabled, Function0 firstCallback, Function0 secondCallback, int changed, int defaults, int type) {
        this.type = type;
        this.state = navigationEventState;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) first;
                // Auto-unboxing to int means a null second argument throws NullPointerException
                // before the handler is called.
                int intValue = (Integer) second;
                return NavigationEventHandlerKt.c(this.state, this.enabled, this.firstCallback, this.secondCallback, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) first;
                int intValue2 = (Integer) second;
                return NavigationEventHandlerKt.j(this.state, this.enabled, this.firstCallback, this.secondCallback, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
