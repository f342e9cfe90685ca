/*
 * Hands out composable lambdas held in static ComposableSingletons holder classes, from both app
 * screens and the Stripe payment UI, through one no-argument Kotlin function. An instance keeps no
 * state beyond its variant, so one object is made per lambda that is needed, and invoke just reads
 * that holder's getter. Each call reads the getter again and nothing is cached here, so the caller
 * gets whatever the holder returns at that moment.
 */
package unnamed;

import com.bellenor.compose.components.button.ComposableSingletons$SecondaryButtonKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentHistoryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PushNotificationsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectCalendarScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileBasicInfoViewKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileGuardiansViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$OnboardingMethodScreenKt;
import com.stripe.android.link.ui.ComposableSingletons$PrimaryButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.ComposableSingletons$PollingScreenKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.ComposableSingletons$PaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonAccessor implements Function0 {
    /**
     * This is the only state. It is final, so a given instance always reads the same getter.
     */
    public final int variant;

    /**
     * Any int is accepted. Values outside 0 to 28 are not rejected and instead go to the default
     * branch.
     */
    public ComposableSingletonAccessor(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases follow the alphabetical order of the holder classes' simple names: 0-4 onboarding
        // method, 5 payment history, 6-7 payment method row button, 8 payment settings, 9-10 sheet
        // top bar, 11-12 polling, 13-15 primary buttons, 16-18 basic profile info, 19 guardians,
        // 20 push notifications, 21-25 saved payment method tabs, 26-27 secondary buttons, 28
        // calendar alert. Inserting a getter in the middle would renumber every later case and
        // break callers that still pass the old numbers.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$OnboardingMethodScreenKt.getTitleLambda();
            case 1:
                return ComposableSingletons$OnboardingMethodScreenKt.getDescriptionLambda();
            case 2:
                return ComposableSingletons$OnboardingMethodScreenKt.getIconLambda();
            case 3:
                return ComposableSingletons$OnboardingMethodScreenKt.getButtonLambda();
            case 4:
                return ComposableSingletons$OnboardingMethodScreenKt.getPreviewLambda();
            case 5:
                return ComposableSingletons$PaymentHistoryScreenKt.getContentLambda();
            case 6:
                return ComposableSingletons$PaymentMethodRowButtonKt.d();
            case 7:
                return ComposableSingletons$PaymentMethodRowButtonKt.g();
            case 8:
                return ComposableSingletons$PaymentSettingsScreenKt.getContentLambda();
            case 9:
                return ComposableSingletons$PaymentSheetTopBarKt.b();
            case 10:
                return ComposableSingletons$PaymentSheetTopBarKt.d();
            case 11:
                return ComposableSingletons$PollingScreenKt.j();
            case 12:
                return ComposableSingletons$PollingScreenKt.i();
            case 13:
                // Two different PrimaryButtonKt classes are in use. Cases 13 and 15 use the
                // imported Stripe link UI class, and case 14 spells out the Bellenor button package
                // because the simple name is already taken.
                return ComposableSingletons$PrimaryButtonKt.b();
            case 14:
                return com.bellenor.compose.components.button.ComposableSingletons$PrimaryButtonKt.getContentLambda();
            case 15:
                return ComposableSingletons$PrimaryButtonKt.a();
            case 16:
                return ComposableSingletons$ProfileBasicInfoViewKt.getTitleLambda();
            case 17:
                return ComposableSingletons$ProfileBasicInfoViewKt.getIconLambda();
            case 18:
                return ComposableSingletons$ProfileBasicInfoViewKt.getPreviewLambda();
            case 19:
                return ComposableSingletons$ProfileGuardiansViewKt.getContentLambda();
            case 20:
                return ComposableSingletons$PushNotificationsScreenKt.getContentLambda();
            case 21:
                return ComposableSingletons$SavedPaymentMethodTabKt.b();
            case 22:
                return ComposableSingletons$SavedPaymentMethodTabKt.c();
            case 23:
                return ComposableSingletons$SavedPaymentMethodTabKt.e();
            case 24:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.h();
            case 25:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.c();
            case 26:
                return ComposableSingletons$SecondaryButtonKt.getContentLambda();
            case 27:
                // The same name clash applies to SecondaryButtonKt. Case 26 uses the imported
                // Bellenor class, while case 27 spells out the Stripe link UI class.
                return com.stripe.android.link.ui.ComposableSingletons$SecondaryButtonKt.a();
            case 28:
                return ComposableSingletons$SelectCalendarAlertScreenKt.getContentLambda();
            // This branch is reached for 29 and also for any other unmatched value, such as 100 or
            // -1. A mistyped variant therefore returns the select-calendar lambda instead of
            // failing.
            default:
                return ComposableSingletons$SelectCalendarScreenKt.getContentLambda();
        }
    }
}
