/*
 * Holds a State and a Function1 so a four-argument lambda can stand in for list or item content.
 * It calls one of two OwnedMembershipsScreenKt composables with those two values plus the four
 * runtime arguments. The order of the constructor's parameters alone picks the selector.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.OwnedMembershipsScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class OwnedMembershipsLazyAdapter implements Function4 {
    // 0 renders the list content, anything else a single item.
    public final int selector;
    public final State state;
    public final Function1 callback;

    public OwnedMembershipsLazyAdapter(State state, Function1 callback) {
        this.selector = 0;
        this.state = state;
        this.callback = callback;
    }

    /**
     * The reversed parameter order gives selector 1, so swapping the arguments at a call site
     * switches from list content to item content.
     */
    public OwnedMembershipsLazyAdapter(Function1 callback, State state) {
        this.selector = 1;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (selector) {
            case 0: {
                return OwnedMembershipsScreenKt.membershipListContent(
                        state, callback, (BoxScope) arg1, (StartStopCallback) arg2, (Composer) arg3, (Integer) arg4
                );
            }
            // Here arg2 is cast to Integer rather than StartStopCallback, arg1 to LazyItemScope
            // rather than BoxScope, and callback is passed before state, the reverse of case 0.
            default: {
                return OwnedMembershipsScreenKt.membershipItemContent(
                        callback, state, (LazyItemScope) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4
                );
            }
        }
    }
}
