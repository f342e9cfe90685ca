/*
 * Captures up to five values for one of eleven static content functions and replays them when
 * called with a scope, a second object, a Composer and a boxed int. Dedicated constructors fix
 * kind and write their parameters into the five Object slots in a kind-specific layout, while two
 * general constructors leave kind to the caller. invoke switches on kind, casts the slots back and
 * passes them in the order the matching constructor took them. A slot's type therefore means
 * something only together with kind. Kind 4 takes an AnimatedContentScope and a NavBackStackEntry;
 * every other kind takes a BoxScope and a StartStopCallback.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.GroupPushSettingsViewModel;
import com.bellenor.vm.ManageContactPointViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.bellenor.vm.PaymentSettingsViewModel;
import com.bellenor.vm.PushSettingsViewModel;
import com.bellenor.vm.TfaViewModel;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda2 implements Function4 {
    /**
     * The five slots are untyped. Their types for a given kind are set by the constructor that
     * fixed kind and are checked only by the casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    /**
     * General constructor: callback goes into fifth and the others into first to fourth in order.
     * The caller's kind must name a branch that casts fifth to Function0 and reads first to fourth
     * as it expects, such as 1, 2 or 4.
     */
    public ScreenContentLambda2(Function0 callback, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.fifth = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * General constructor: the two State values go into fourth and fifth. It suits kinds 3 and 8;
     * for kind 3, otherState must really be a MutableState, because that branch casts fifth to
     * one.
     */
    public ScreenContentLambda2(Object first, Object second, Object third, State state, State otherState, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = state;
        this.fifth = otherState;
    }

    /**
     * Kind 9 stores text in first and the schedule in second. invoke passes second before first,
     * which restores the order (schedule, text, callback, view model, state).
     */
    public ScreenContentLambda2(PayoutSchedule payoutSchedule, String text, Function1 callback, PrivatePayoutAccountViewModel privatePayoutAccountViewModel, State state) {
        this.kind = 9;
        this.second = payoutSchedule;
        this.first = text;
        this.third = callback;
        this.fourth = privatePayoutAccountViewModel;
        this.fifth = state;
    }

    @Override
    public final Object invoke(Object firstArg, Object secArg, Object thirdArg, Object fourthArg) {
        // Kinds 0 to 9 have their own branches. Kind 10 and any value outside 0 to 10 passed to a
        // general constructor reach the default branch, which reads the slots in the kind 10
        // layout. The two trailing call arguments must be a Composer and a non-null Integer.
        switch (this.kind) {
            case 0:
                return CommentPushNotificationsScreenKt.commentPushNotificationsContent((String) this.first, (PushSettingsViewModel) this.third, (GroupPushSettingsViewModel) this.fourth, (Function0) this.fifth, (String) this.second, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 1:
                // Kind 1 expects a Pair in first and three MutableState values in second to
                // fourth, all supplied through the general Function0 constructor.
                return DeleteAccountScreenKt.deleteAccountScreenContent((Function0) this.fifth, (Pair) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 2:
                return EditSecurityScreenKt.editSecurityContent((Function0) this.fifth, (String) this.first, (TfaViewModel) this.second, (State) this.third, (Function0) this.fourth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 3:
                return InputGroupNameScreenKt.InputGroupNameContent((OrganizationType) this.first, (MutableState) this.second, (BellenorRoute.InputGroupName) this.third, (State) this.fourth, (MutableState) this.fifth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 4:
                // This is the only branch whose first two call arguments are an
                // AnimatedContentScope and a NavBackStackEntry rather than a BoxScope and a
                // StartStopCallback.
                return LinkContentKt.i((Function0) this.fifth, (Function1) this.first, (LinkScreen) this.second, (Function0) this.third, (Function0) this.fourth, (AnimatedContentScope) firstArg, (NavBackStackEntry) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 5:
                return PaymentSettingsScreenKt.buildPaymentSettingsContent((PaymentSettingsViewModel) this.first, (SavedStateHandle) this.second, (Function0) this.fifth, (Function1) this.third, (Function0) this.fourth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 6:
                return PickNewPrimaryEmailScreenKt.pickNewPrimaryEmailContent((State) this.first, (Function0) this.fifth, (ManageContactPointViewModel) this.second, (State) this.third, (MutableState) this.fourth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 7:
                return PushNotificationsScreenKt.PushNotificationsContent((PagerState) this.first, (List) this.second, (CoroutineScope) this.third, (Function0) this.fifth, (Function1) this.fourth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 8:
                // Kind 8 expects a List in first, a CalendarViewModel in second, a MutableIntState
                // in third and plain State values in fourth and fifth.
                return SelectCalendarAlertScreenKt.alertScreenContent((List) this.first, (CalendarViewModel) this.second, (MutableIntState) this.third, (State) this.fourth, (State) this.fifth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            case 9:
                return SelectPayoutScheduleScreenKt.ScheduleContent((PayoutSchedule) this.second, (String) this.first, (Function1) this.third, (PrivatePayoutAccountViewModel) this.fourth, (State) this.fifth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
            default:
                return SetupProfileTimeZoneScreenKt.renderTimeZoneContent((Function0) this.fifth, (Function1) this.second, (String) this.first, (BellenorRoute.SetupProfileTimeZone) this.third, (OnboardingViewModel) this.fourth, (BoxScope) firstArg, (StartStopCallback) secArg, (Composer) thirdArg, ((Integer) fourthArg).intValue());
        }
    }

    /**
     * Kind 0 puts the second String in second, not next to the first, and the callback in fifth.
     * invoke reads first, third, fourth, fifth, second, which gives back this parameter order.
     */
    public ScreenContentLambda2(String text, PushSettingsViewModel pushSettingsViewModel, GroupPushSettingsViewModel groupPushSettingsViewModel, Function0 callback, String otherText) {
        this.kind = 0;
        this.first = text;
        this.third = pushSettingsViewModel;
        this.fourth = groupPushSettingsViewModel;
        this.fifth = callback;
        this.second = otherText;
    }

    /**
     * Kind 6: the callback lands in fifth but is passed second, so invoke reads first, fifth,
     * second, third, fourth.
     */
    public ScreenContentLambda2(State state, Function0 callback, ManageContactPointViewModel manageContactPointViewModel, State otherState, MutableState mutableState) {
        this.kind = 6;
        this.first = state;
        this.fifth = callback;
        this.second = manageContactPointViewModel;
        this.third = otherState;
        this.fourth = mutableState;
    }

    /**
     * Kind 7: the Function0 goes into fifth and the Function1 into fourth, and invoke reads fifth
     * before fourth to keep the parameter order.
     */
    public ScreenContentLambda2(PagerState pagerState, List items, CoroutineScope coroutineScope, Function0 callback, Function1 otherCallback) {
        this.kind = 7;
        this.first = pagerState;
        this.second = items;
        this.third = coroutineScope;
        this.fifth = callback;
        this.fourth = otherCallback;
    }

    /**
     * Kind 5: the callback goes into fifth and is passed third, ahead of the consumer in third and
     * the second callback in fourth.
     */
    public ScreenContentLambda2(PaymentSettingsViewModel paymentSettingsViewModel, SavedStateHandle savedStateHandle, Function0 callback, Function1 consumer, Function0 otherCallback) {
        this.kind = 5;
        this.first = paymentSettingsViewModel;
        this.second = savedStateHandle;
        this.fifth = callback;
        this.third = consumer;
        this.fourth = otherCallback;
    }

    /**
     * Kind 10 is served by the default branch. It reads fifth, second, first, third, fourth,
     * matching this constructor's parameter order.
     */
    public ScreenContentLambda2(Function0 callback, Function1 consumer, String text, BellenorRoute.SetupProfileTimeZone setupProfileTimeZone, OnboardingViewModel onboardingViewModel) {
        this.kind = 10;
        this.fifth = callback;
        this.second = consumer;
        this.first = text;
        this.third = setupProfileTimeZone;
        this.fourth = onboardingViewModel;
    }
}
