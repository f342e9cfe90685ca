/*
 * Captures the five arguments of a Link button call and replays it as a Function2 of a Composer
 * and an Int. The constructor takes the theme second, and invoke passes values in that same order:
 * modifier, theme, onClick, enabled, state, then the Composer and unboxed Int. classId only picks
 * the target, 0 for LinkButtonKt.u and any other value for LinkButtonKt.v, with identical
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonState;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkButtonLambda implements Function2 {
    public final int classId;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final LinkButtonState $state;
    public final PaymentSheet.ButtonThemes.LinkButtonTheme $theme;

    public LinkButtonLambda(Modifier modifier, PaymentSheet.ButtonThemes.LinkButtonTheme linkButtonTheme, Function0 function0, boolean z, LinkButtonState linkButtonState, int i) {
        this.classId = i;
        this.$modifier = modifier;
        this.$theme = linkButtonTheme;
        this.$onClick = function0;
        this.$enabled = z;
        this.$state = linkButtonState;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p;
                // A non-Integer p2 throws ClassCastException, and a null one throws
                // NullPointerException on intValue.
                int changed = ((Integer) p2).intValue();
                return LinkButtonKt.u(this.$modifier, this.$theme, this.$onClick, this.$enabled, this.$state, composer, changed);
            }
            // Same argument list as case 0; only the method called differs.
            default: {
                Composer composer2 = (Composer) p;
                int changed = ((Integer) p2).intValue();
                return LinkButtonKt.v(this.$modifier, this.$theme, this.$onClick, this.$enabled, this.$state, composer2, changed);
            }
        }
    }
}
