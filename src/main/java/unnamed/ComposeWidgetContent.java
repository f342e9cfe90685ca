/*
 * Captures the arguments of one of two composable calls so that a Function2 taking a Composer and
 * a changed mask can replay them. The first constructor sets mode 0 and stores three Function0
 * values for DiscoverBannerKt.discoverBannerWithFlags. The second sets mode 1 and stores a String,
 * a StripeImageLoader and an Alignment for PaymentMethodIconKt.c. The label, loader and alignment
 * fields are typed Object so that one field layout serves both forms, and invoke casts them back
 * according to mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.widgets.DiscoverBannerKt;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWidgetContent implements Function2 {
    public final Object label;
    public final int index;
    public final Object loader;
    public final boolean enabled;
    public final Modifier modifier;
    public final Object alignment;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Set only by the constructors: 0 for the banner form and 1 for the payment icon form. Invoke
     * treats any value other than 0 as the icon form.
     */
    public final int mode;

    public ComposeWidgetContent(Modifier modifier, boolean enabled, int index, Function0 label, Function0 loader, Function0 alignment, int changedFlags, int changedFlags2) {
        this.mode = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.label = label;
        this.loader = loader;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ComposeWidgetContent(int index, String label, StripeImageLoader loader, boolean enabled, Modifier modifier, Alignment alignment, int changedFlags, int changedFlags2) {
        this.mode = 1;
        this.index = index;
        this.label = label;
        this.loader = loader;
        this.enabled = enabled;
        this.modifier = modifier;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer. It is unboxed and passed last, after the
        // two flag values fixed at construction.
        int changed = ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                return DiscoverBannerKt.discoverBannerWithFlags(this.modifier, this.enabled, this.index, (Function0) this.label, (Function0) this.loader, (Function0) this.alignment, this.changedFlags, this.changedFlags2, composer, changed);
            default:
                return PaymentMethodIconKt.c(this.index, (String) this.label, (StripeImageLoader) this.loader, this.enabled, this.modifier, (Alignment) this.alignment, this.changedFlags, this.changedFlags2, composer, changed);
        }
    }
}
