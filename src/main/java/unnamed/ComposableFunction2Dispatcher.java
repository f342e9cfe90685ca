/*
 * Adapts a two-argument composable call to Function2. The composer and the Integer passed to
 * invoke are forwarded, with the stored label, content and revision, to AccountPickerScreenKt.w
 * when mode is 0 and to SignUpScreenKt.m for any other mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableFunction2Dispatcher implements Function2 {

    public final int mode;
    public final String label;
    public final Function1 content;
    public final int revision;

    public ComposableFunction2Dispatcher(String label, int revision, int mode, Function1 content) {
        this.mode = mode;
        this.label = label;
        this.content = content;
        this.revision = revision;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int changed = (Integer) changedArg;
        switch (mode) {
            default: {
                return SignUpScreenKt.m(this.label, this.content, this.revision, composer, changed);
            }
            case 0: 
        }
        return AccountPickerScreenKt.w(this.label, this.content, this.revision, composer, changed);
    }
}
