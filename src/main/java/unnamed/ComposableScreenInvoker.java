/*
 * Packs many screen-rendering or callback calls into one two-argument function object. A
 * constructor stores a case number and four captured values. Later, invoke casts those values and
 * the two call-time arguments to the types its case needs, then calls that case's target. Most
 * cases take a Composer and an Integer at call time, the pair Compose passes to composable
 * lambdas, while cases 6, 14, 15, 16 and 21 take other pairs and act as plain callbacks. The
 * captures are set once and only read afterwards, so one instance can be invoked many times with
 * the same values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.selectmedia.SelectMediaDialogKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.bellenor.compose.theme.ExtendedColorScheme;
import com.bellenor.compose.theme.BellenorButtonTokens;
import com.bellenor.compose.theme.ThemeKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.payment.Payment;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.CreateGroupViewModel;
import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsGenericInfoScreen;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.embedded.form.FormScreen;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.SectionStyle;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.SectionUIKt;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sh.calvin.reorderable.ReorderableCollectionItemScope;

/**
 * Two-argument function holding four captured values and forwarding to the body chosen by {@code selector}.
 */
public final class ComposableScreenInvoker implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 through 21 each have their own case, and every other
     * value, negatives included, falls to the wallet card branch.
     */
    public final int selector;
    /**
     * Captures are held as Object with no check against the selector, so a value of the wrong type
     * for its case fails with a ClassCastException only when invoke casts it, not at construction.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * The slot names do not give call position: cases 2, 4, 5, 9, 10, 11, 16, 18 and 20 pass the
     * slots out of their declared order, so only each case's call shows where a slot lands.
     */
    public final Object tertiary;
    /**
     * Only the constructor taking the int first accepts any Object here; every other constructor
     * requires a Function0, while cases 1, 3, 6, 8, 12, 13, 14, 15, 17, 19, 21 and the default
     * cast this slot to other types.
     */
    public final Object quaternary;

    /**
     * Fixes selector 10 and takes its parameters in the order case 10 passes them, so the captures
     * reach that call in the order given here.
     */
    public ComposableScreenInvoker(Function1 secondary, TextResource primary, Function0 quaternary, String tertiary) {
        selector = 10;
        this.secondary = secondary;
        this.primary = primary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
    }

    /**
     * The three int-last constructors differ only in where the Function0 sits, which keeps their
     * signatures apart for overload resolution. This order (primary, secondary, Function0,
     * tertiary) matches the argument order of cases 18 and 20.
     */
    public ComposableScreenInvoker(Object primary, Object secondary, Function0 quaternary, Object tertiary, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
    }

    /**
     * Takes the Function0 second but still stores it as quaternary; this order (primary,
     * Function0, secondary, tertiary) matches the argument order of cases 4 and 9.
     */
    public ComposableScreenInvoker(Object primary, Function0 quaternary, Object secondary, Object tertiary, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.quaternary = quaternary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Puts the Function0 first. Example: with selector 11, the arguments (onBack, post, context,
     * owner) reach renderPollRecipientsScreen in that same order, since case 11 passes quaternary,
     * primary, secondary, tertiary; case 16 uses the same order.
     */
    public ComposableScreenInvoker(Function0 quaternary, Object primary, Object secondary, Object tertiary, int selector) {
        this.selector = selector;
        this.quaternary = quaternary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Takes all four captures as Object in slot order, which is the argument order of cases 0, 1,
     * 3, 6, 7, 8, 12, 13, 14, 15, 17, 19, 21 and the default.
     */
    public ComposableScreenInvoker(int selector, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Example: an instance built by the Footer constructor has selector 5, so invoke(composer,
        // 0) runs case 5 with footer, then quaternary, tertiary and secondary, the order they were
        // given to that constructor.
        switch (selector) {
            case 0:
                return AccountPickerScreenKt.u((AccountPickerState.Payload) primary, (Function1) secondary, (AccountPickerState) tertiary, (Function0) quaternary, (Composer) first, (Integer) second);
            case 1:
                return BasicTextContextMenuProviderKt.e((Modifier) primary, (MutableState) secondary, (Function2) tertiary, (BasicTextContextMenuProvider) quaternary, (Composer) first, (Integer) second);
            case 2:
                return ConsentScreenKt.o((ConsentState.Payload) primary, (Async) tertiary, (Function1) secondary, (Function0) quaternary, (Composer) first, (Integer) second);
            case 3:
                return FinancialConnectionsSheetNativeActivity.v((FinancialConnectionsSheetNativeActivity) primary, (State) secondary, (NavHostController) tertiary, (Destination) quaternary, (Composer) first, (Integer) second);
            case 4:
                return FormScreen.a((FormScreen) primary, (Function0) quaternary, (Function0) secondary, (State) tertiary, (Composer) first, (Integer) second);
            case 5:
                return GenericScreenKt.i((FinancialConnectionsGenericInfoScreen.Footer) primary, (Function0) quaternary, (Function0) tertiary, (Function1) secondary, (Composer) first, (Integer) second);
            case 6:
                // Here the call-time pair is an Integer and a String rather than a Composer and an
                // Integer; cases 14, 15, 16 and 21 likewise take non-Composer pairs, so callers
                // must invoke them with those types.
                return GroupSettingsScreenKt.onGroupSettingResult((Group) primary, (StartStopCallback) secondary, (State) tertiary, (State) quaternary, (Integer) first, (String) second);
            case 7:
                return LinkInline2FASectionKt.l((Modifier) primary, (VerificationViewState) secondary, (OTPElement) tertiary, (Function0) quaternary, (Composer) first, (Integer) second);
            case 8:
                return LinkScreenContentKt.d((LinkActivityViewModel) primary, (StripeBottomSheetState) secondary, (State) tertiary, (State) quaternary, (Composer) first, (Integer) second);
            case 9:
                return ManageMemberFieldsScreenKt.renderReorderableItemContent((String) primary, (Function0) quaternary, (ReorderableCollectionItemScope) secondary, (HapticFeedback) tertiary, (Composer) first, (Integer) second);
            case 10:
                return ModalBottomSheetContentKt.d((Function1) secondary, (TextResource) primary, (Function0) quaternary, (String) tertiary, (Composer) first, (Integer) second);
            case 11:
                return PostRecipientsDetailScreenKt.renderPollRecipientsScreen((Function0) quaternary, (PollPost) primary, (Context) secondary, (LifecycleOwner) tertiary, (Composer) first, (Integer) second);
            case 12:
                return PostRecipientsDetailScreenKt.renderPaymentPage((List) primary, (PagerState) secondary, (CoroutineScope) tertiary, (Payment) quaternary, (Composer) first, (Integer) second);
            case 13:
                return SectionUIKt.b((SectionStyle) primary, (BorderStroke) secondary, (Shape) tertiary, (Function2) quaternary, (Composer) first, (Integer) second);
            case 14:
                return SelectCalendarScreenKt.saveSubgroupCalendar((String) primary, (String) secondary, (CalendarViewModel) tertiary, (State) quaternary, (CalendarSettings) first, (Long) second);
            case 15:
                return SelectGroupAgeScreenKt.createGroupForType((CreateGroupViewModel) primary, (BellenorRoute.SelectGroupAge) secondary, (State) tertiary, (State) quaternary, (GroupType) first, (StartStopCallback) second);
            case 16:
                return SelectMediaDialogKt.dispatchMenuItemClick((Function0) quaternary, (Function0) primary, (Function0) secondary, (Function0) tertiary, (Integer) first, (String) second);
            case 17:
                return BellenorRecipientsDetailScreenKt.recipientsPagerContent((List) primary, (PagerState) secondary, (CoroutineScope) tertiary, (Bellenor) quaternary, (Composer) first, (Integer) second);
            case 18:
                return TapToAddConfirmationScreenKt.a((TapToAddConfirmationInteractor.State) primary, (FocusRequester) secondary, (Function0) quaternary, (Function0) tertiary, (Composer) first, (Integer) second);
            case 19:
                return ThemeKt.provideThemeContent((ExtendedColorScheme) primary, (BellenorButtonTokens) secondary, (TextSelectionColors) tertiary, (Function2) quaternary, (Composer) first, (Integer) second);
            case 20:
                return VerifyToResetPwdScreenKt.showVerifyAlerts((MutableState) primary, (UserIdentifier) secondary, (Function0) quaternary, (MutableState) tertiary, (Composer) first, (Integer) second);
            case 21:
                return ViewGuardianProfileScreenKt.requestGroupSignupLink((GroupViewModel) primary, (Resources) secondary, (MainGroupSummary) tertiary, (Context) quaternary, (String) first, (StartStopCallback) second);
            // Reached by 22 and by any selector outside 0 to 21, so an out-of-range value is not
            // rejected but routed here and cast to the wallet types.
            default:
                return WalletScreenKt.E((ConsumerPaymentDetails.Card) primary, (TextFieldController) secondary, (CvcController) tertiary, (WalletUiState) quaternary, (Composer) first, (Integer) second);
        }
    }

    /**
     * Fixes selector 5 and takes its parameters in exactly the order case 5 passes them to
     * GenericScreenKt.
     */
    public ComposableScreenInvoker(FinancialConnectionsGenericInfoScreen.Footer footer, Function0 quaternary, Function0 tertiary, Function1 secondary) {
        selector = 5;
        this.primary = footer;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Fixes selector 2; tertiary comes before secondary here, matching the order case 2 passes
     * them to ConsentScreenKt.
     */
    public ComposableScreenInvoker(ConsentState.Payload payload, Async tertiary, Function1 secondary, Function0 quaternary) {
        selector = 2;
        this.primary = payload;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.quaternary = quaternary;
    }
}
