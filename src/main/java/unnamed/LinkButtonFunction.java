/*
 * Binds one button theme to a Compose (Composer, Integer) lambda. Each invoke forwards the theme,
 * the composer and the change mask to one of three LinkButtonKt composables picked by kind. Kinds
 * 0 and 1 each pick one, and every other value goes to h.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.jvm.functions.Function2;

public final class LinkButtonFunction implements Function2 {
    // Selects which Link button composable is invoked
    public final int kind;

    public final PaymentSheet.ButtonThemes.LinkButtonTheme theme;

    public LinkButtonFunction(PaymentSheet.ButtonThemes.LinkButtonTheme theme, int kind) {
        this.kind = kind;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                return LinkButtonKt.m(this.theme, (Composer) o, ((Integer) o2));
            }
            case 1: {
                return LinkButtonKt.o(this.theme, (Composer) o, ((Integer) o2));
            }
            default: {
                return LinkButtonKt.h(this.theme, (Composer) o, ((Integer) o2));
            }
        }
    }

}
