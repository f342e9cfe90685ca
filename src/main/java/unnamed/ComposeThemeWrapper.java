/*
 * Adapts a stored content function and an int into a Compose callback of (Composer, Integer), and
 * the selector chooses which of eight library functions receives them. Selectors 0 to 6 each map
 * to one named function, from BasicSecureTextFieldKt.d through StripeThemeForConnectionsKt.b, and
 * any other value, including 7 or a negative number, falls to StripeThemeKt.m. Every target
 * receives the same four values in the same order: content, the stored int, the composer and the
 * incoming int.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.MaterialTheme_androidKt;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import com.stripe.android.financialconnections.ui.theme.StripeThemeForConnectionsKt;
import com.stripe.android.uicore.StripeThemeKt;

import kotlin.jvm.functions.Function2;

public final class ComposeThemeWrapper implements Function2 {
    public final int $className;
    public final int argument;
    public final Function2 content;

    /**
     * Parameter order differs from field order: the first int is the forwarded argument and the
     * second is the selector, so new ComposeThemeWrapper(5, 3, f) calls MaterialTheme_androidKt.a
     * with 5.
     */
    public ComposeThemeWrapper(int i, int i2, Function2 function2) {
        this.$className = i2;
        this.content = function2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int _className = this.$className;
        Function2 content = this.content;
        Composer composer = (Composer)p1;
        // A null p2 throws NullPointerException on unboxing; otherwise the value is passed through
        // unchanged as the last argument.
        int unitId = (Integer)p2;

        Object result;
        var argument = this.argument;
        switch (_className) {
            case 0:
                result = BasicSecureTextFieldKt.d(content, argument, composer, unitId);
                break;
            case 1:
                result = DefaultTextContextMenuDropdownProvider_androidKt.h(content, argument, composer, unitId);
                break;
            case 2:
                result = EffectsKt.a(content, argument, composer, unitId);
                break;
            case 3:
                result = MaterialTheme_androidKt.a(content, argument, composer, unitId);
                break;
            case 4:
                result = SelectionContainerKt.j(content, argument, composer, unitId);
                break;
            case 5:
                result = SnackbarKt.f(content, argument, composer, unitId);
                break;
            case 6:
                result = StripeThemeForConnectionsKt.b(content, argument, composer, unitId);
                break;
            default:
                result = StripeThemeKt.m(content, argument, composer, unitId);
                break;
        }

        return result;
    }
}
