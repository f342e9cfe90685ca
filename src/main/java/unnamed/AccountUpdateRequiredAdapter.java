/*
 * Turns a stored institution into a one-argument function over a session manifest. The constructor
 * captures the institution and a selector. Each invoke casts its argument to
 * FinancialConnectionsSessionManifest and passes both values to one of two static methods on
 * AccountUpdateRequiredViewModel, chosen by the selector.
 */
package unnamed;

import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AccountUpdateRequiredAdapter implements Function1 {
    public final /* synthetic */ FinancialConnectionsInstitution institution;
    public final /* synthetic */ int index;

    public /* synthetic */ AccountUpdateRequiredAdapter(FinancialConnectionsInstitution financialConnectionsInstitution, int i) {
        this.index = i;
        this.institution = financialConnectionsInstitution;
    }

    public final Object invoke(Object obj) {
        int i = this.index;
        FinancialConnectionsInstitution institution = this.institution;
        // An argument that is not a manifest throws ClassCastException here, before any dispatch
        // happens.
        FinancialConnectionsSessionManifest manifest = (FinancialConnectionsSessionManifest) obj;
        // Selector 0 goes to c; every other value, including negatives, falls to b, so an
        // unexpected selector does not throw here.
        switch (i) {
            case 0:
                return AccountUpdateRequiredViewModel.c(institution, manifest);
            default:
                return AccountUpdateRequiredViewModel.b(institution, manifest);
        }
    }
}
