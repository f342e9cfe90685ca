/*
 * Single-argument callback that forwards a stored context, enabled flag and State, plus the call
 * argument, to one of two static functions. One belongs to a password screen and one to a text
 * field, and the selector chooses between them.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextStateFunction implements Function1 {
    public final State state;

    /**
     * The selector is the last parameter. The other three values are stored as given and reused on
     * every invoke.
     */
    public ContextStateFunction(Context context, boolean z, State state, int i) {
        this.selector = i;
        this.context = context;
        this.enabled = z;
        this.state = state;
    }

    public final int selector;
    public final Context context;
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A selector of 0 expects a Unit argument, and every other value expects a
        // SemanticsPropertyReceiver.
        switch (this.selector) {
            case 0:
                return SetNewPasswordScreenKt.f(this.context, this.enabled, this.state, (Unit) obj);
            default:
                return TextFieldUIKt.f(this.context, this.enabled, this.state, (SemanticsPropertyReceiver) obj);
        }
    }
}
