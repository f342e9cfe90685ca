/*
 * Turns a kind number into a Function0 that, when invoked, calls one argument-free static method
 * and returns its result. No state is held beyond kind, so two instances with the same kind behave
 * alike. The target method runs again on every invoke rather than being called once and stored.
 */
package unnamed;

import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint;
import com.bellenor.vm.OwnedClubViewModel;
import com.bellenor.vm.PaymentAccountViewModel;
import com.stripe.android.financialconnections.model.OwnershipRefresh;
import com.stripe.android.financialconnections.model.PartnerAccount;
import com.stripe.android.financialconnections.model.PartnerAccountsList;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodRegistry;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.view.PaymentAuthWebView;

import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

public final class StaticProviderFunction implements Function0 {
    /**
     * The only field; it alone decides which method invoke calls.
     */
    public final int kind;

    /**
     * kind is not checked. Values 0 to 28 have their own case, and all others, such as 29, -1 or
     * 100, reach the default.
     */
    public StaticProviderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OwnedClubMembershipsScreenKt.emptyAction();
            case 1:
                return OwnedClubViewModel.clubGidNotEmptyFilter();
            case 2:
                return OwnedClubsScreenKt.ignoreScreenAction();
            case 3:
                return OwnedMembershipsScreenKt.emptyNavigationAction();
            // Kinds 4 and 5 call different classes: OwnershipRefresh itself and its nested Status.
            case 4:
                return OwnershipRefresh.c();
            case 5:
                return OwnershipRefresh.Status.a();
            case 6:
                return PartData.BinaryChannelItem.c();
            case 7:
                return PartnerAccount.c();
            case 8:
                return PartnerAccountsList.a();
            // Kinds 9 and 10 both use PaymentAccountViewModel but call different methods, so they
            // are not interchangeable.
            case 9:
                return PaymentAccountViewModel.createDefaultIdAndAllAccountsFlow();
            case 10:
                return PaymentAccountViewModel.createDefaultAccountsLiveData();
            case 11:
                return PaymentAuthWebView.a();
            // Kinds 12 to 19 each call a different PaymentDetailsKt method, in the order b, g, m,
            // r, j, l, s, k. That order is not alphabetical, so sorting these cases would change
            // what each kind returns.
            case 12:
                return PaymentDetailsKt.b();
            case 13:
                return PaymentDetailsKt.g();
            case 14:
                return PaymentDetailsKt.m();
            case 15:
                return PaymentDetailsKt.r();
            case 16:
                return PaymentDetailsKt.j();
            case 17:
                return PaymentDetailsKt.l();
            case 18:
                return PaymentDetailsKt.s();
            case 19:
                return PaymentDetailsKt.k();
            // Kinds 20 to 22 call PaymentElementKt.f, c and b, in that order.
            case 20:
                return PaymentElementKt.f();
            case 21:
                return PaymentElementKt.c();
            case 22:
                return PaymentElementKt.b();
            case 23:
                return PaymentEntryPoint.lazyInitializer();
            case 24:
                return PaymentHistoryScreenKt.defaultCallback();
            case 25:
                return PaymentMethodEmbeddedLayoutUIKt.d();
            case 26:
                return PaymentMethodRegistry.a();
            case 27:
                return PaymentMethodScreenKt.b();
            case 28:
                return PaymentMethodVerticalLayoutUIKt.s();
            // Handles kind 29 and every value without a case.
            default:
                return PaymentReceiptDetailScreenKt.defaultCallback();
        }
    }
}
