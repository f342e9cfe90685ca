/*
 * Three-argument lazy-list item callback that holds the state, callbacks and flags of one
 * group-age list entry. Given a LazyItemScope, Composer and change-flags integer, it forwards
 * everything to one of three SelectGroupAgeScreenKt functions. The caller passes the mode directly
 * as the first constructor argument. All three targets take the same nine arguments in the same
 * order, so only the function called differs between modes.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectGroupAgeItemContent implements Function3 {
    public final int mode;
    public final boolean showIndicator;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function2 content;
    public final MutableState state;
    public final StartStopCallback callback;

    /**
     * The constructor's parameter order differs from the order invoke uses, which is
     * showIndicator, onClick, enabled, state, content, callback, then the three call arguments.
     */
    public SelectGroupAgeItemContent(int mode, MutableState state, StartStopCallback callback, Function1 onClick, Function2 content, boolean showIndicator, boolean enabled) {
        this.mode = mode;
        this.showIndicator = showIndicator;
        this.onClick = onClick;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Mode 0 calls w, mode 1 calls d, and any other value, including out-of-range ones, calls
        // x.
        switch (mode) {
            case 0:
                LazyItemScope l = (LazyItemScope) p1;
                Composer c = (Composer) p2;
                int i = ((Integer) p3).intValue();
                return SelectGroupAgeScreenKt.w(showIndicator, onClick, enabled, state, content, callback, l, c, i);
            case 1:
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();
                return SelectGroupAgeScreenKt.d(showIndicator, onClick, enabled, state, content, callback, scope, composer, changed);
            default:
                LazyItemScope itemScope = (LazyItemScope) p1;
                Composer itemComposer = (Composer) p2;
                int itemChanged = ((Integer) p3).intValue();
                return SelectGroupAgeScreenKt.x(showIndicator, onClick, enabled, state, content, callback, itemScope, itemComposer, itemChanged);
        }
    }
}
