/*
 * Captures the arguments for one of two composables, a Link inline-signup element and a
 * financial-connections test-mode banner, so either can be called later with a Composer and an
 * int. The variant comes from the constructor used: the order ending in modifier then onClick
 * selects 0, and the order with onClick third and label last selects 1. Each target receives the
 * fields in its own parameter order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.ui.components.TestModeBannerKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TestModeBannerFunction2Dispatcher implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final String text;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    /**
     * Java resolves this overload and the one below by parameter types at compile time, so passing
     * onClick before the modifier picks the banner variant instead.
     */
    public TestModeBannerFunction2Dispatcher(boolean enabled, String text, String label, Modifier modifier, Function0 onClick, int i, int i2) {
        this.variant = 0;
        this.enabled = enabled;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return LinkInlineSignupKt.c(this.enabled, this.text, this.label, this.modifier, this.onClick, this.changed, this.changed2, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                // The banner helper takes onClick before modifier and label last, the reverse of
                // the signup helper above, so the same fields are reordered here to match.
                return TestModeBannerKt.c(this.enabled, this.text, this.onClick, this.modifier, this.label, this.changed, this.changed2, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }

    public TestModeBannerFunction2Dispatcher(boolean enabled, String text, Function0 onClick, Modifier modifier, String label, int i, int i2) {
        this.variant = 1;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.changed = i;
        this.changed2 = i2;
    }
}
