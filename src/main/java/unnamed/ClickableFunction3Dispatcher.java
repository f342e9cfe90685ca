/*
 * Wraps click settings (enabled flag, label, role, callback) as a three-argument function that
 * receives a Modifier, a Composer and an int, the shape of a composable modifier factory. Variant
 * 0 forwards to a Compose foundation helper and any other value to a Stripe helper with the same
 * parameter list.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableFunction3Dispatcher implements Function3 {
    public final int variant;
    public final boolean enabled;
    public final String label;
    public final Role role;
    public final Function0 onClick;

    public ClickableFunction3Dispatcher(boolean enabled, String label, Role role, Function0 onClick, int i) {
        this.variant = i;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                return ClickableKt.b(this.enabled, this.label, this.role, this.onClick, (Modifier) p1, (androidx.compose.runtime.Composer) p2, ((Integer) p3).intValue());
            default:
                return MultipleEventsCutterKt.e(this.enabled, this.label, this.role, this.onClick, (Modifier) p1, (androidx.compose.runtime.Composer) p2, ((Integer) p3).intValue());
        }
    }
}
