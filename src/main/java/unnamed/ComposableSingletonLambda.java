/*
 * Packs thirty single-argument callbacks, spread over app and payment-library Compose files, into
 * one Function1 class; the integer selector given to the constructor picks which static function
 * receives the argument. No other state is held, so an instance behaves the same on every call.
 * Each branch casts the untyped argument to the type its target expects and returns that target's
 * result unchanged.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.components.ComposableSingletons$PermissionManagerViewKt;
import com.bellenor.compose.components.ComposableSingletons$PreferenceSwitchKt;
import com.bellenor.compose.components.ComposableSingletons$PreferenceViewKt;
import com.bellenor.compose.components.calendar.ComposableSingletons$MonthViewKt;
import com.bellenor.compose.screens.ComposableSingletons$RecommendScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileGuardiansViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$SetupProfileTimeZoneScreenKt;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.Guardian;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.financialconnections.features.reset.ComposableSingletons$ResetScreenKt;
import com.stripe.android.link.ui.signup.ComposableSingletons$SignUpScreenKt;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$SavedPaymentMethodTabLayoutUIKt;

import java.time.LocalDate;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletonLambda implements Function1 {

    /**
     * Values 0 to 28 select their own case; anything else, including negatives or numbers above
     * 28, reaches the default branch and secondNumberLambda.
     */
    public final int selector;

    public ComposableSingletonLambda(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // If the selector and the argument type don't match, the cast throws ClassCastException
        // before the target runs.
        switch (this.selector) {
            case 0:
                return ComposableSingletons$MonthViewKt.dateLambda((LocalDate) obj);
            case 1:
                return ComposableSingletons$PermissionManagerViewKt.permissionsLambda((Set) obj);
            case 2:
                // Cases 2 and 3 both take a Boolean but reach different classes,
                // ComposableSingletons$PreferenceSwitchKt and
                // ComposableSingletons$PreferenceViewKt, so only the selector tells them apart.
                return ComposableSingletons$PreferenceSwitchKt.checkedChangeLambda((Boolean) obj);
            case 3:
                return ComposableSingletons$PreferenceViewKt.checkedChangeLambda((Boolean) obj);
            case 4:
                return ComposableSingletons$ProfileGuardiansViewKt.guardianLambda((Guardian) obj);
            case 5:
                // Cases 5 to 10 all take a SemanticsPropertyReceiver and reach six distinct
                // functions of ComposableSingletons$RecommendScreenKt.
                return ComposableSingletons$RecommendScreenKt.firstSemantics((SemanticsPropertyReceiver) obj);
            case 6:
                return ComposableSingletons$RecommendScreenKt.secondSemantics((SemanticsPropertyReceiver) obj);
            case 7:
                return ComposableSingletons$RecommendScreenKt.thirdSemantics((SemanticsPropertyReceiver) obj);
            case 8:
                return ComposableSingletons$RecommendScreenKt.fourthSemantics((SemanticsPropertyReceiver) obj);
            case 9:
                return ComposableSingletons$RecommendScreenKt.fifthSemantics((SemanticsPropertyReceiver) obj);
            case 10:
                return ComposableSingletons$RecommendScreenKt.sixthSemantics((SemanticsPropertyReceiver) obj);
            case 11:
                // Cases 11 to 15 and 20 to 21 call library members; the only thing fixed here is
                // the argument type each one casts to: Throwable for 11, PaymentSelection for 12
                // and 14, DisplayableSavedPaymentMethod for 13 and 15, and String for 20 and 21.
                return ComposableSingletons$ResetScreenKt.b((Throwable) obj);
            case 12:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.g((PaymentSelection) obj);
            case 13:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.d((DisplayableSavedPaymentMethod) obj);
            case 14:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.a((PaymentSelection) obj);
            case 15:
                return ComposableSingletons$SavedPaymentMethodTabLayoutUIKt.f((DisplayableSavedPaymentMethod) obj);
            case 16:
                return ComposableSingletons$SelectGenderForResultScreenKt.genderLambda((Gender) obj);
            case 17:
                // Case 17 expects an Integer; a Long or other boxed number fails the cast, because
                // Java never widens boxed values.
                return ComposableSingletons$SelectGroupChatAgeLimitScreenKt.ageLimitLambda((Integer) obj);
            case 18:
                return ComposableSingletons$SetupProfilePhotoScreenKt.photoFlagLambda((Boolean) obj);
            case 19:
                return ComposableSingletons$SetupProfileTimeZoneScreenKt.timeZoneLambda((String) obj);
            case 20:
                return ComposableSingletons$SignUpScreenKt.e((String) obj);
            case 21:
                return ComposableSingletons$SignUpScreenKt.b((String) obj);
            case 22:
                return ComposableSingletons$SignupGroupFlowBindExistingMemberScreenKt.startStopLambda((StartStopCallback) obj);
            case 23:
                return ComposableSingletons$SignupGroupFlowEditAddressScreenKt.addressLambda((Address) obj);
            case 24:
                // Cases 24 to 27 take a String and case 28 and the default take a Long; each
                // first/second pair shares a class but calls separate functions.
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.firstContactLambda((String) obj);
            case 25:
                return ComposableSingletons$SignupGroupFlowEditChildContactScreenKt.secondContactLambda((String) obj);
            case 26:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.firstTextLambda((String) obj);
            case 27:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.secondTextLambda((String) obj);
            case 28:
                // Long, not Integer: an Integer argument here throws ClassCastException.
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.firstNumberLambda((Long) obj);
            default:
                return ComposableSingletons$SignupGroupFlowEditCustomFieldScreenKt.secondNumberLambda((Long) obj);
        }
    }
}
