/*
 * Supplies a one-argument semantics callback. It passes a captured label, drawer state and
 * coroutine scope, plus the receiver given at call time, to one of two NavigationDrawerKt helpers
 * picked by selector.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Semantics block for the navigation drawer, forwarding to the body chosen by {@code selector}.
 */
public final class DrawerSemanticsInvoker implements Function1 {
    /**
     * Zero picks the first helper; every other value picks the second.
     */
    public final int selector;
    public final String label;
    public final DrawerState drawerState;
    public final CoroutineScope scope;

    public DrawerSemanticsInvoker(String label, DrawerState drawerState, CoroutineScope scope, int selector) {
        this.selector = selector;
        this.label = label;
        this.drawerState = drawerState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object semantics) {
        // Both branches pass the same three captures in the same order, so selector alone decides
        // which helper receives them.
        int selector = this.selector;
        CoroutineScope scope = this.scope;
        DrawerState drawerState = this.drawerState;
        String label = this.label;

        switch (selector) {
            case 0:
                return NavigationDrawerKt.o(label, drawerState, scope, (SemanticsPropertyReceiver) semantics);
            default:
                return NavigationDrawerKt.q(label, drawerState, scope, (SemanticsPropertyReceiver) semantics);
        }
    }
}
