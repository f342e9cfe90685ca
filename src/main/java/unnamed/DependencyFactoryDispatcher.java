/*
 * A single Function2 implementation stands in for many two-argument lambdas. Each instance fixes
 * an integer kind at construction, and every invoke call casts its two untyped arguments to the
 * types the selected target expects and returns that target's result unchanged. Kinds 0 to 13
 * forward a Koin Scope and ParametersHolder to the network module's provider functions, so
 * instances in that range act as dependency definitions. Kinds 14 to 23, 25 and 26 pass a feature
 * state plus an Async value to view-model helpers. The rest take a String with LayoutCoordinates,
 * or a receipt with a Boolean.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.sdk.di.module.NetworkModuleKt;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Apart from kind the class holds no state, so one instance gives the same routing on every call
 * and can be reused freely.
 */
public final class DependencyFactoryDispatcher implements Function2 {

    // Selects which two-argument function the lambda forwards to
    public final int kind;

    /**
     * The kind is not validated. Any value outside 0 to 28, negatives included, falls through to
     * the default branch, so an unexpected kind calls the last target instead of failing.
     */
    public DependencyFactoryDispatcher(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1,
            Object arg2) {
        // Arguments are cast inside each branch, so a caller that passes the wrong types for the
        // chosen kind gets a ClassCastException at the cast, before the target runs. The casts
        // follow the target's parameter order; for example, kind 3 treats arg1 as the Scope and
        // arg2 as the ParametersHolder.
        switch (this.kind) {
            case 0:
                return NetworkModuleKt.provideUserAgent((Scope) arg1, (ParametersHolder) arg2);
            case 1:
                return NetworkModuleKt.provideUserAgentInterceptor((Scope) arg1, (ParametersHolder) arg2);
            case 2:
                return NetworkModuleKt.provideApiClient((Scope) arg1, (ParametersHolder) arg2);
            case 3:
                return NetworkModuleKt.provideApiService((Scope) arg1, (ParametersHolder) arg2);
            case 4:
                return NetworkModuleKt.provideCookieJar((Scope) arg1, (ParametersHolder) arg2);
            case 5:
                return NetworkModuleKt.provideDataSource((Scope) arg1, (ParametersHolder) arg2);
            case 6:
                return NetworkModuleKt.provideDebugInterceptor((Scope) arg1, (ParametersHolder) arg2);
            case 7:
                return NetworkModuleKt.provideServiceFactory((Scope) arg1, (ParametersHolder) arg2);
            case 8:
                return NetworkModuleKt.provideAdapterFactory((Scope) arg1, (ParametersHolder) arg2);
            case 9:
                return NetworkModuleKt.provideJsonAdapter((Scope) arg1, (ParametersHolder) arg2);
            case 10:
                return NetworkModuleKt.provideConverterFactory((Scope) arg1, (ParametersHolder) arg2);
            case 11:
                return NetworkModuleKt.provideCallAdapterFactory((Scope) arg1, (ParametersHolder) arg2);
            case 12:
                return NetworkModuleKt.provideJsonParser((Scope) arg1, (ParametersHolder) arg2);
            case 13:
                return NetworkModuleKt.provideHttpClient((Scope) arg1, (ParametersHolder) arg2);
            case 14:
                // Kinds 14 through 16 share one argument shape, a warmup state followed by an
                // Async. They differ only in which static helper on the view model is called.
                return NetworkingLinkLoginWarmupViewModel.c((NetworkingLinkLoginWarmupState) arg1, (Async) arg2);
            case 15:
                return NetworkingLinkLoginWarmupViewModel.a((NetworkingLinkLoginWarmupState) arg1, (Async) arg2);
            case 16:
                return NetworkingLinkLoginWarmupViewModel.b((NetworkingLinkLoginWarmupState) arg1, (Async) arg2);
            case 17:
                return NetworkingLinkSignupViewModel.g((NetworkingLinkSignupState) arg1, (Async) arg2);
            case 18:
                return NetworkingLinkSignupViewModel.c((NetworkingLinkSignupState) arg1, (Async) arg2);
            case 19:
                return NetworkingLinkSignupViewModel.b((NetworkingLinkSignupState) arg1, (Async) arg2);
            case 20:
                return NetworkingLinkVerificationViewModel.a((NetworkingLinkVerificationState) arg1, (Async) arg2);
            case 21:
                return NetworkingLinkVerificationViewModel.b((NetworkingLinkVerificationState) arg1, (Async) arg2);
            case 22:
                return NetworkingSaveToLinkVerificationViewModel.b((NetworkingSaveToLinkVerificationState) arg1,
                        (Async) arg2);
            case 23:
                return NetworkingSaveToLinkVerificationViewModel.a((NetworkingSaveToLinkVerificationState) arg1,
                        (Async) arg2);
            case 24:
                // Kind 24, like kind 28 and the default branch, takes a String first and
                // LayoutCoordinates second rather than a state object.
                return NewPaymentMethodVerticalLayoutUIKt.c((String) arg1, (LayoutCoordinates) arg2);
            case 25:
                return PartnerAuthViewModel.c((SharedPartnerAuthState) arg1, (Async) arg2);
            case 26:
                return PartnerAuthViewModel.b((SharedPartnerAuthState) arg1, (Async) arg2);
            case 27:
                // Kind 27 is the only branch whose second argument is a Boolean rather than an
                // Async or LayoutCoordinates.
                return PaymentHistoryScreenKt.onReceiptToggled((PaymentReceipt) arg1, (Boolean) arg2);
            case 28:
                return PaymentMethodEmbeddedLayoutUIKt.v((String) arg1, (LayoutCoordinates) arg2);
            // Every kind of 29 or above, and any negative kind, lands here, so this target doubles
            // as the fallback.
            default:
                return PaymentMethodEmbeddedLayoutUIKt.n((String) arg1, (LayoutCoordinates) arg2);
        }
    }
}
