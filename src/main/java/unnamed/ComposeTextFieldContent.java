/*
 * A Compose Function3 that holds a string and an enabled flag and renders one of three targets: a
 * compat text field, a secondary button or a dialog element. For type 0 the first invoke argument
 * is cast to a Modifier, and for every other type it is cast to a RowScope.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.SecondaryButtonKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;
import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function3;

public final class ComposeTextFieldContent implements Function3 {
    public final int type;
    public final String text;
    public final boolean enabled;

    /**
     * This two-argument constructor always sets type 0. It takes the flag first, matching the
     * order CompatTextFieldKt.j expects.
     */
    public ComposeTextFieldContent(boolean enabled, String text) {
        this.type = 0;
        this.enabled = enabled;
        this.text = text;
    }

    /**
     * General constructor. Called with type 0, it behaves the same as the constructor above.
     */
    public ComposeTextFieldContent(String text, boolean enabled, int type) {
        this.type = type;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int type = this.type;
        // Written as an if chain rather than a switch. Only 0 and 1 are checked explicitly, so
        // every other value, negatives included, reaches SimpleDialogElementUIKt.k.
        if (type == 0) {
            // Here enabled comes before text, the reverse of the order used in the other two
            // branches.
            return CompatTextFieldKt.j(this.enabled, this.text, (Modifier) scope, (Composer) composer, ((Integer) changed).intValue());
        } else if (type == 1) {
            return SecondaryButtonKt.b(this.text, this.enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        } else {
            return SimpleDialogElementUIKt.k(this.text, this.enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
