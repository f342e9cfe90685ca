/*
 * Single-argument callback that passes the stored card-details interactor and the call argument to
 * one of three static functions in the card details UI. The function is chosen by a selector set
 * at construction.
 */
package unnamed;

import com.stripe.android.paymentsheet.ui.BillingDetailsFormState;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;

import kotlin.jvm.functions.Function1;

public final class EditCardDetailsDispatcher implements Function1 {
    public final int selector;
    public final EditCardDetailsInteractor interactor;

    public EditCardDetailsDispatcher(EditCardDetailsInteractor editCardDetailsInteractor, int i) {
        this.selector = i;
        this.interactor = editCardDetailsInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        EditCardDetailsInteractor editCardDetailsInteractor = this.interactor;
        // Selector 0 takes a card brand choice, 1 takes a String, and any other value takes a
        // billing details form state. The interactor always goes first, and a wrong argument type
        // throws ClassCastException before the call.
        switch (i) {
            case 0:
                return CardDetailsUIKt.e(editCardDetailsInteractor, (CardBrandChoice) obj);
            case 1:
                return CardDetailsUIKt.h(editCardDetailsInteractor, (String) obj);
            default:
                return CardDetailsUIKt.d(editCardDetailsInteractor, (BillingDetailsFormState) obj);
        }
    }
}
