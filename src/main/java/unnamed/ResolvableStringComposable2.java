/*
 * Compose callback that holds one ResolvableString and passes it, with the Composer and the int
 * from its arguments, to one of four rendering functions chosen by selector. Selector 0 calls
 * DropdownFieldUIKt.d, 1 calls SelectorKt.e, 2 calls SelectorKt.f, and any other value calls
 * WalletScreenKt.D; the result of that function is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.uicore.elements.SelectorKt;

import kotlin.jvm.functions.Function2;

public final class ResolvableStringComposable2 implements Function2 {
    public final int $className;
    public final ResolvableString text;

    public ResolvableStringComposable2(ResolvableString resolvableString, int i) {
        this.$className = i;
        this.text = resolvableString;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        ResolvableString text, resolvableString;
        final var $className = this.$className;
        final Composer composer = (Composer)p1;
        // A non-Integer p2 fails here with ClassCastException; a null passes this cast and fails
        // with NullPointerException when it is unboxed inside the chosen branch.
        var p2Int = (Integer)p2;

        switch ($className) {
            case 0:
                text = this.text;
                Integer value = p2Int;
                final int changed = value;
                result = DropdownFieldUIKt.d(text, composer, changed);
                break;

            case 1:
                text = this.text;
                Integer value2 = p2Int;
                final int changed2 = value2;
                result = SelectorKt.e(text, composer, changed2);
                break;

            case 2:
                text = this.text;
                Integer value3 = p2Int;
                final int changed3 = value3;
                result = SelectorKt.f(text, composer, changed3);
                break;

            default:
                resolvableString = this.text;
                Integer value4 = (Integer)p2Int;
                final int changed4 = value4;
                result = WalletScreenKt.D(resolvableString, composer, changed4);
                break;
        }

        return result;
    }
}
