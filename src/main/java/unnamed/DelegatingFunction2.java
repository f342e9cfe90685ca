/*
 * Runs one of four unrelated two-argument operations, chosen by control, on a stored target. Each
 * branch casts the target and both arguments to the types its helper needs. Those types differ per
 * branch, so the target must match the control value used at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import com.bellenor.model.ui.ResponderPlayer;
import com.bellenor.view.fragments.ViewLineupFragment;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;

import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 implements Function2 {
    public final int control;
    /**
     * The target's type depends on control: 0 needs USBankAccountFormViewModel, 1
     * EditCardDetailsInteractor, 2 ViewLineupFragment, and any other value Alignment. A mismatch
     * only throws ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    public DelegatingFunction2(Object target, int control) {
        this.control = control;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int control = this.control;
        Object target = this.target;
        switch (control) {
            case 0:
                return USBankAccountFormViewModel.l((USBankAccountFormViewModel) target, (BankFormScreenState) first, (Boolean) second);
            case 1:
                // The second argument is unboxed, so null throws NullPointerException.
                return UpdateCardScreenKt.a((EditCardDetailsInteractor) target, (Composer) first, ((Integer) second).intValue());
            case 2:
                return ViewLineupFragment.k((ViewLineupFragment) target, (Integer) first, (ResponderPlayer) second);
            default:
                return ((WrapContentElement.Companion) null).b((Alignment) target, (IntSize) first, (LayoutDirection) second);
        }
    }
}
