/*
 * Binds a PartnerAuthViewModel into a function over SharedPartnerAuthState, passing both to one of
 * two static methods on the view model class. Variant 0 selects the first and any other value the
 * second. Both branches take the same argument type, so a wrong variant still runs without a cast
 * error.
 */
package unnamed;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;

import kotlin.jvm.functions.Function1;

public final class PartnerAuthStateDispatcher implements Function1 {
    public final int variant;
    public final PartnerAuthViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PartnerAuthViewModel.d(this.viewModel, (SharedPartnerAuthState) obj);
            default:
                return PartnerAuthViewModel.h(this.viewModel, (SharedPartnerAuthState) obj);
        }
    }

    public PartnerAuthStateDispatcher(PartnerAuthViewModel partnerAuthViewModel, int i) {
        this.variant = i;
        this.viewModel = partnerAuthViewModel;
    }
}
