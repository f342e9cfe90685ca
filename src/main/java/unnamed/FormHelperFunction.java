/*
 * Binds a FormHelper into a one-argument Kotlin function that takes a String and returns the
 * result of one of three static helpers. The helper is chosen by a fixed number: 0 uses
 * DefaultEmbeddedContentHelper.e, 1 uses the vertical-layout interactor companion's i, and any
 * other value uses its b.
 */
package unnamed;

import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentsheet.FormHelper;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;

import kotlin.jvm.functions.Function1;

public final class FormHelperFunction implements Function1 {

    public final int number;
    public final FormHelper formHelper;


    public FormHelperFunction(FormHelper formHelper, int number) {
        this.number = number;
        this.formHelper = formHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast with ClassCastException before any helper runs.
        switch (this.number) {
            case 0:
                return DefaultEmbeddedContentHelper.e(this.formHelper, (String) obj);
            case 1:
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.i(this.formHelper, (String) obj);
            default:
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.b(this.formHelper, (String) obj);
        }
    }
}
