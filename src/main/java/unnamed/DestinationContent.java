/*
 * Four-argument composable callback bound to one navigation Destination. On invoke it passes the
 * destination, the scope, the back-stack entry, the Composer and the unboxed flags to
 * DestinationKt.c or DestinationKt.a.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.navigation.DestinationKt;

import kotlin.jvm.functions.Function4;

public final class DestinationContent implements Function4 {
    public final int variant;
    public final Destination destination;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        int i = this.variant;
        Destination destination = this.destination;
        // Variant 0 expects the scope to be an AnimatedContentScope and any other variant expects
        // a ColumnScope. A scope of the wrong kind fails with ClassCastException, and a null
        // changed fails when unboxed.
        switch (i) {
            case 0:
                return DestinationKt.c(destination, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DestinationKt.a(destination, (ColumnScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public DestinationContent(Destination destination, int variant) {
        this.variant = variant;
        this.destination = destination;
    }
}
