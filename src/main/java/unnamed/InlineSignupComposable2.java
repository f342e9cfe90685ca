/*
 * Wraps a composable call as a Function2 over a Composer and an Integer. It captures the signup
 * view model, an enabled flag, a change callback, a modifier and two ints, then forwards them
 * unchanged to one of two Stripe Link signup functions chosen by the index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InlineSignupComposable2 implements Function2 {
    public final int index;
    public final boolean enabled;
    public final int changedBits;
    public final int changedBits2;
    public final Modifier modifier;
    public final Function1 onChange;
    public final InlineSignupViewModel viewModel;

    /**
     * The index is the final parameter, after the two stored ints.
     */
    public InlineSignupComposable2(InlineSignupViewModel inlineSignupViewModel, boolean z, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        this.index = i3;
        this.viewModel = inlineSignupViewModel;
        this.enabled = z;
        this.onChange = function1;
        this.modifier = modifier;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object intValue) {
        // Both branches pass the same captured values in the same order. The first argument must
        // be a Composer and the second an Integer, or the casts throw.
        switch (this.index) {
            case 0:
                return LinkInlineSignupKt.d(this.viewModel, this.enabled, this.onChange, this.modifier, this.changedBits, this.changedBits2, (Composer) composer, ((Integer) intValue).intValue());
            default:
                Composer composer2 = (Composer) composer;
                int intValue2 = ((Integer) intValue).intValue();
                return LinkOptionalInlineSignupKt.e(this.viewModel, this.enabled, this.onChange, this.modifier, this.changedBits, this.changedBits2, composer2, intValue2);
        }
    }
}
