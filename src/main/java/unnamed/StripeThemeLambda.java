/*
 * Holds a Stripe set of colors, typography and shapes together with a content function, so Compose
 * can run the theming later as a two-argument function. Variant 0 forwards them to
 * StripeThemeKt.h, and any other value to StripeThemeKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeShapes;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.StripeTypography;

import kotlin.jvm.functions.Function2;

public final class StripeThemeLambda implements Function2 {
    public final int variant;
    public final StripeColors colors;
    public final StripeTypography typography;
    public final StripeShapes shapes;
    /**
     * This class never invokes content. It is only passed on together with the three style
     * objects.
     */
    public final Function2 content;

    public StripeThemeLambda(StripeColors colors, StripeTypography typography, StripeShapes shapes, Function2 content, int variant) {
        this.variant = variant;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer. Unboxing null throws NullPointerException before
                // the theme method is called.
                int intValue = ((Integer) p2).intValue();
                return StripeThemeKt.h(this.colors, this.typography, this.shapes, this.content, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return StripeThemeKt.a(this.colors, this.typography, this.shapes, this.content, composer, intValue);
            }
        }
    }
}
