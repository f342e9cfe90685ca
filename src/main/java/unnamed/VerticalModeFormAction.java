/*
 * A one-argument function holding a VerticalModeFormInteractor. In mode 0 it casts the argument to
 * CurrencyOption and calls VerticalModeFormUIKt.d. In any other mode it casts it to
 * FormFieldValues and calls b.
 */
package unnamed;

import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;

public final class VerticalModeFormAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final VerticalModeFormInteractor interactor;

    public VerticalModeFormAction(VerticalModeFormInteractor verticalModeFormInteractor, int mode) {
        this.mode = mode;
        this.interactor = verticalModeFormInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object p0) {
        switch (this.mode) {
            case 0:
                return com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt.d(this.interactor, (com.stripe.android.paymentsheet.verticalmode.CurrencyOption) p0);
            default:
                return com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt.b(this.interactor, (com.stripe.android.paymentsheet.forms.FormFieldValues) p0);
        }
    }
}
