/*
 * Wraps a Link verification view state and an int into a Compose Function2. When called with a
 * Composer and an Integer, it forwards all four values to LinkInline2FASectionKt.g or .b, chosen
 * by the selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;

import kotlin.jvm.functions.Function2;

public final class Inline2FAContentLambda implements Function2 {
    public final int selector;
    public final VerificationViewState viewState;
    public final int stateFlags;

    public Inline2FAContentLambda(VerificationViewState verificationViewState, int i, int i2) {
        // The selector is the constructor's last argument: the second int is the flags value and
        // the third is the selector.
        this.selector = i2;
        this.viewState = verificationViewState;
        this.stateFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final int selector = this.selector;
        final Composer composer = (Composer) o;
        // Unboxing throws NullPointerException if the second argument is null.
        final int intValue = (Integer) o2;
        switch (selector) {
            case 0:
                return LinkInline2FASectionKt.g(this.viewState, this.stateFlags, composer, intValue);
            default:
                return LinkInline2FASectionKt.b(this.viewState, this.stateFlags, composer, intValue);
        }
    }
}
