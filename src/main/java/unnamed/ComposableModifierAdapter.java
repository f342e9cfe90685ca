/*
 * Stores a Modifier and an int, and when invoked with a Composer and a boxed Integer it hands all
 * four values to one of seven static functions. The targets come from layout, payment label,
 * institution, consent and time-picker code. Variants 0 to 5 each select one target, and any other
 * value, including negative ones, falls to TimePickerKt.k.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.common.InstitutionIconKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt;

import kotlin.jvm.functions.Function2;

public final class ComposableModifierAdapter implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Fixed at construction, while the integer given to invoke can differ on each call; both are
     * forwarded side by side as the second and fourth arguments.
     */
    public final int changedFlags;

    public ComposableModifierAdapter(Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both casts run before the switch, so a wrong argument type fails the same way for every
        // variant.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                return BoxKt.a(this.modifier, this.changedFlags, composer, intValue);
            case 1:
                return DefaultPaymentMethodLabelKt.a(this.modifier, this.changedFlags, composer, intValue);
            case 2:
                return InstitutionIconKt.a(this.modifier, this.changedFlags, composer, intValue);
            case 3:
                return InstitutionPickerScreenKt.f(this.modifier, this.changedFlags, composer, intValue);
            case 4:
                return OAuthConsentScreenKt.b(this.modifier, this.changedFlags, composer, intValue);
            case 5:
                return OAuthConsentScreenKt.n(this.modifier, this.changedFlags, composer, intValue);
            // Reached for every variant outside 0 to 5, so an unexpected number is not rejected
            // but silently uses the time-picker target.
            default:
                return TimePickerKt.k(this.modifier, this.changedFlags, composer, intValue);
        }
    }
}
