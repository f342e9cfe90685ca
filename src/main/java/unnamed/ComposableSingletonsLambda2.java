/*
 * Serves as one Function4 implementation for many unrelated four-argument lambdas, each identified
 * by the mode passed at construction. Invoke casts the four untyped arguments to the types its
 * target expects and forwards them. Modes 0 to 13 are composable content slots that take a scope
 * or value, a second value, a Composer and an Integer change mask. Modes 14 to 16 and the default
 * take four plain values instead. Instances hold no state besides the mode, so one object per mode
 * can be reused.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.navigation.NavBackStackEntry;

import com.bellenor.compose.components.ComposableSingletons$CollapsableTopBarKt;
import com.bellenor.compose.components.ComposableSingletons$SessionStateViewKt;
import com.bellenor.compose.nav.ComposableSingletons$OnboardingGraphKt;
import com.bellenor.compose.screens.ComposableSingletons$PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.sdk.domain.session.SessionState;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.financialconnections.features.accountpicker.ComposableSingletons$AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.ComposableSingletons$LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.ComposableSingletons$BottomSheetNavigationKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkContentKt;
import com.stripe.android.model.Address;
import com.stripe.android.paymentsheet.addresselement.ComposableSingletons$AutocompleteScreenKt;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletonsLambda2 implements Function4 {
    /**
     * Selects the target in invoke; any value above 16 reaches the default branch.
     */
    public final int mode;

    public ComposableSingletonsLambda2(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.mode) {
            case 0:
                // The scope arrives as p1 but the helper takes the Integer index first, so the
                // first two arguments are swapped on the way through. Case 4 does the same.
                return ComposableSingletons$AccountPickerScreenKt.a((Integer) p2, (LazyItemScope) p1, (Composer) p3, ((Integer) p4).intValue());
            case 1:
                // p1 is unboxed to a boolean, which throws if it is null or not a Boolean.
                return ComposableSingletons$AutocompleteScreenKt.a(((Boolean) p1).booleanValue(), (Function0) p2, (Composer) p3, ((Integer) p4).intValue());
            case 2:
                return ComposableSingletons$BottomSheetNavigationKt.a((ColumnScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            case 3:
                // The Float is passed boxed rather than unboxed, so a null p2 reaches the helper
                // as null.
                return ComposableSingletons$CollapsableTopBarKt.topBarBoxContent((BoxScope) p1, (Float) p2, (Composer) p3, ((Integer) p4).intValue());
            case 4:
                return ComposableSingletons$LinkAccountPickerScreenKt.a((Integer) p2, (LazyItemScope) p1, (Composer) p3, ((Integer) p4).intValue());
            case 5:
                return ComposableSingletons$LinkContentKt.a((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            case 6:
                return ComposableSingletons$OnboardingGraphKt.acceptTermsContent((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            case 7:
                return ComposableSingletons$PaymentSheetScreenKt.a((AnimatedContentScope) p1, (WalletsProcessingState) p2, (Composer) p3, ((Integer) p4).intValue());
            case 8:
                // Cases 8, 10 and 11 share the BoxScope plus StartStopCallback signature, and 12
                // and 13 use the ColumnScope variant. Each of these differs only in the composable
                // it calls.
                return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsBoxContent((BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 9:
                return ComposableSingletons$SessionStateViewKt.sessionStateContent((BoxScope) p1, (SessionState) p2, (Composer) p3, ((Integer) p4).intValue());
            case 10:
                return ComposableSingletons$SignupGroupFlowBasicInfoScreenKt.basicInfoBoxContent((BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 11:
                return ComposableSingletons$BellenorRecipientsDetailScreenKt.loadingIndicator((BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 12:
                return ComposableSingletons$ViewMembershipProfileScreenKt.renderEmptyProfileSection((ColumnScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 13:
                return ComposableSingletons$ViewMembershipProfileScreenKt.renderStatusSection((ColumnScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 14:
                // From here on the fourth argument is not a change mask. Case 14 takes four
                // Strings, and the later cases take mixed plain values.
                return CreateAccountStep1ScreenKt.reportFieldValues((String) p1, (String) p2, (String) p3, (String) p4);
            case 15:
                // The two Booleans stay boxed, so null values pass through the cast unchanged.
                return DefaultManageScreenInteractor.a((List) p1, (PaymentSelection) p2, (Boolean) p3, (Boolean) p4);
            case 16:
                return PlatformSelectionBehaviors_androidKt.b((CoroutineContext) p1, (Context) p2, (SelectedTextType) p3, (LocaleList) p4);
            default:
                // An unknown mode number is not rejected: it is routed here, and the String and
                // Address casts apply to whatever was passed.
                return USBankAccountFormViewModel.d((String) p1, (String) p2, (String) p3, (Address) p4);
        }
    }
}
