/*
 * Packs three captured objects into one Function4 and forwards them, with the four call arguments,
 * to one of sixteen static screen-content targets chosen by switchIndex. Most branches receive a
 * BoxScope and a StartStopCallback. Branches 7 and 8 take a PagerScope and a page Integer, branch
 * 4 takes a LazyItemScope and an Integer, and branch 5 and the default take an
 * AnimatedContentScope with a NavBackStackEntry or a Boolean. The four constructors differ only in
 * which parameter lands in which slot, so the slot each value is stored in must match the order
 * its branch reads it back.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavBackStackEntry;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.GroupOverallContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.GroupPushSettingsSummary;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScreenStateLambda3 implements Function4 {
    /**
     * Every constructor except the first takes the index as a parameter. Values outside 0 to 14
     * fall into the WalletScreenKt.B branch.
     */
    public final int switchIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Sets index 1: the Function0 goes to arg3 and the two states to arg1 and arg2, which matches
     * the order the ExportPayoutsScreenKt branch reads them.
     */
    public ScreenStateLambda3(Function0 arg3, MutableState arg1, MutableState arg2) {
        this.switchIndex = 1;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * The MutableState goes to arg1 and the first parameter to arg2, which suits branches such as
     * 4 and 14 that read arg2 before arg1.
     */
    public ScreenStateLambda3(Object arg2, MutableState arg1, Object arg3, int index) {
        this.switchIndex = index;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    /**
     * Stores the values in slot order arg1, arg2, arg3, with the index as the second parameter;
     * this is the layout for branches that read arg1 first.
     */
    public ScreenStateLambda3(Object arg1, int index, Object arg2, Object arg3) {
        this.switchIndex = index;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Same slot mapping as the constructor taking (arg2, MutableState, arg3, index), but with the
     * state as the third parameter. This suits branches 2 and 6, which read arg2, then arg3, then
     * arg1.
     */
    public ScreenStateLambda3(Object arg2, Object arg3, MutableState mutableState, int index) {
        this.switchIndex = index;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = this.switchIndex;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (index) {
            case 0:
                // All three slots must hold MutableState. p4 is unboxed here and in every branch,
                // so a null fourth argument throws NullPointerException.
                return ChangeProfileNameScreenKt.bodyContent((MutableState) arg1, (MutableState) arg2, (MutableState) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 1:
                return ExportPayoutsScreenKt.screenContent((Function0) arg3, (MutableState) arg1, (MutableState) arg2, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 2:
                return GroupOverallContactInfoSettingsScreenKt.contactInfoSettingsContent((GroupViewModel) arg2, (State) arg3, (MutableState) arg1, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 3:
                return GroupPushSettingsOverviewScreenKt.GroupPushSettingsContent((GroupPushSettingsSummary) arg1, (Function3) arg2, (String) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 4:
                // p2 is cast to Integer without unboxing, so the cast accepts null. The same holds
                // for the page Integer in branches 7 and 8 and for the Boolean in the default
                // branch.
                return InstitutionPickerScreenKt.D((FocusRequester) arg2, (MutableState) arg1, (Function1) arg3, (LazyItemScope) p1, (Integer) p2, (Composer) p3, ((Integer) p4).intValue());
            case 5:
                return LinkContentKt.v((Function1) arg1, (Function1) arg2, (Function1) arg3, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            case 6:
                return OwnedClubsScreenKt.ownedClubsContent((State) arg2, (Function1) arg3, (MutableState) arg1, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 7:
                return PaymentHistoryScreenKt.pagerPageContent((PaymentReceiptsViewModel) arg1, (CurrencyViewModel) arg2, (Function2) arg3, (PagerScope) p1, (Integer) p2, (Composer) p3, ((Integer) p4).intValue());
            case 8:
                return PushNotificationsScreenKt.PagerPage((StartStopCallback) arg1, (Function0) arg2, (Function1) arg3, (PagerScope) p1, (Integer) p2, (Composer) p3, ((Integer) p4).intValue());
            case 9:
                // arg3 is a MutableIntState here, not one of the plain MutableState slots used by
                // other branches.
                return SelectGroupChatAgeLimitScreenKt.buildAgeLimitContent((GroupViewModel) arg1, (State) arg2, (MutableIntState) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 10:
                // Branches 10 to 12 each take an OnboardingViewModel and a route object, but in
                // different slots: the view model is in arg2 for 10 and 12 and in arg1 for 11.
                return SetupProfileBirthDateScreenKt.setupProfileContent((Function2) arg1, (OnboardingViewModel) arg2, (BellenorRoute.SetupProfileBirthDate) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 11:
                return SetupProfileNameScreenKt.setupProfileNameContent((OnboardingViewModel) arg1, (Function0) arg2, (BellenorRoute.SetupProfileName) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 12:
                return SetupProfilePhotoScreenKt.SetupProfilePhotoContent((Function1) arg1, (OnboardingViewModel) arg2, (BellenorRoute.SetupProfilePhoto) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 13:
                return SignupGroupFlowStartScreenKt.drawContentBody((SharedGroupInfo) arg1, (Function0) arg2, (Function0) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 14:
                return ViewInvitationsScreenKt.buildScreenContent((List) arg2, (MutableState) arg1, (GroupSignupsViewModel) arg3, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            default:
                // Reached for index 15 or any value outside 0 to 14.
                return WalletScreenKt.B((Function2) arg1, (Function3) arg2, (ConsumerPaymentDetails.PaymentDetails) arg3, (AnimatedContentScope) p1, (Boolean) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
