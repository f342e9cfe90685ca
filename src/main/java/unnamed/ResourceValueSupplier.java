/*
 * Returns one of thirty fixed values on demand, picked by kind: route serializers, theme shapes
 * and defaults, view model factories, survey UI values and a country code set. The object holds
 * nothing but kind, so two instances with the same kind make the same call.
 */
package unnamed;

public final class ResourceValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * Nothing is cached. Every invoke() repeats the call, so any cost or side effect of the callee
     * recurs on each use.
     */
    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                return com.bellenor.compose.nav.BellenorRoute.ViewInvitations.createSerializer();
            case 1:
                return com.bellenor.compose.theme.BellenorSegmentedButtonDefaults.defaultStartShape();
            case 2:
                return com.bellenor.compose.theme.BellenorSegmentedButtonDefaults.defaultEndShape();
            case 3:
                return com.bellenor.view.activities.BellenorTaskDetailActivity.createResponseDiffCallback();
            // Kinds 4 and 5 call two separate StatelessHmacNonceManager members.
            case 4:
                return io.ktor.util.StatelessHmacNonceManager.a();
            case 5:
                return io.ktor.util.StatelessHmacNonceManager.b();
            case 6:
                return com.bellenor.sdk.domain.model.upload.StorageContext.Personal.createSerializer();
            case 7:
                return com.stripe.android.payments.StripeBrowserLauncherActivity.s();
            // Kinds 8 through 15 all call StripeThemeKt members. Kind 13 gets a primitive boolean
            // back, which is boxed here so it fits the Object return type.
            case 8:
                return com.stripe.android.uicore.StripeThemeKt.l();
            case 9:
                return com.stripe.android.uicore.StripeThemeKt.n();
            case 10:
                return com.stripe.android.uicore.StripeThemeKt.k();
            case 11:
                return com.stripe.android.uicore.StripeThemeKt.i();
            case 12:
                return com.stripe.android.uicore.StripeThemeKt.j();
            case 13:
                return java.lang.Boolean.valueOf(com.stripe.android.uicore.StripeThemeKt.b());
            case 14:
                return com.stripe.android.uicore.StripeThemeKt.d();
            case 15:
                return com.stripe.android.uicore.StripeThemeKt.c();
            case 16:
                return com.bellenor.view.activities.subscription.SubscriptionListActivity.createViewModelFactory();
            case 17:
                return com.bellenor.view.activities.subscription.SubscriptionPaymentMethodActivity.createViewModelFactory();
            // Kinds 16 and 17 build the view model factories for the two subscription activities.
            case 18:
                return com.stripe.android.financialconnections.features.success.SuccessContentKt.k();
            case 19:
                return com.stripe.android.financialconnections.features.success.SuccessContentKt.t();
            // Kind 20 boxes a boolean the same way kind 13 does.
            case 20:
                return java.lang.Boolean.valueOf(com.stripe.android.financialconnections.features.success.SuccessContentKt.z());
            case 21:
                return com.stripe.android.financialconnections.features.success.SuccessScreenKt.b();
            case 22:
                return androidx.compose.material3.SurfaceKt.a();
            // Kinds 23 to 28 call Intercom survey component members.
            case 23:
                return io.intercom.android.sdk.survey.ui.components.SurveyComponentKt.d();
            case 24:
                return io.intercom.android.sdk.survey.ui.components.SurveyComponentKt.a();
            case 25:
                return io.intercom.android.sdk.survey.ui.components.SurveyComponentKt.m();
            case 26:
                return io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt.b();
            case 27:
                return io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt.e();
            case 28:
                return io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt.d();
            // Kind 29, and any value outside 0 to 28 including negatives, returns the country ISO
            // set.
            default:
                return com.bellenor.sdk.util.SystemUtil.resolveCountryIso2Set();
        }
    }

    /**
     * Any int is accepted. There is no range check here, so an unexpected kind silently falls to
     * the default branch.
     */
    public ResourceValueSupplier(int i) {
        this.kind = i;
    }
}
