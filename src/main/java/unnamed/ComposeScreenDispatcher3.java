/*
 * Packs three captured values and a kind number into one three-argument function. invoke casts the
 * captured values and its three call arguments to the types the kind's target expects, calls that
 * static target and returns its result. Of the 29 branches, 24 take a callback, scope or state
 * object, then the Composer and an Integer, as call arguments. The other five take measure inputs
 * (9), a Path with size and direction (3), channel selection inputs (2), a String with a List and
 * callback (10), or a LayoutInflater, ViewGroup and Boolean (21). The fields never change after
 * construction, and the constructor used decides which value lands in which field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.LifecycleOwner;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.bellenor.compose.components.InlineAlertColors;
import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.compose.components.button.CheckableButtonKt;
import com.bellenor.compose.components.selectmedia.SelectSingleImageState;
import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.groups.ConfirmContactPointViewKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.compose.theme.BellenorButtonSizeTokens;
import com.bellenor.model.ui.GroupCalendarSettings;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount;
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.EditProfileViewModel;
import com.bellenor.vm.GroupPushSettingsSummary;
import com.bellenor.vm.ManageContactPointViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.common.taptoadd.ui.SharedElementScope;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.navigation.KeyboardController;

import java.util.List;

import kotlin.Function;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ComposeScreenDispatcher3 implements Function3 {
    // Selects which target the invocation is routed to.
    public final int kind;
    /**
     * The field names do not follow the targets' parameter order: several branches, such as 7, 8
     * and 12, pass third before first or second. Each branch's cast order is therefore the
     * contract for what must be stored where.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Stores state in third, function in first and value in second, so the parameters arrive in
     * the order third, first, second. This shape fits branches whose first field is a function and
     * whose third is a MutableState, such as 7, 8 and 12.
     */
    public ComposeScreenDispatcher3(MutableState state, Function function, Object value, int kind) {
        this.kind = kind;
        this.third = state;
        this.first = function;
        this.second = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        // All casts are unchecked until invoke runs, so a kind that does not match the stored
        // types only fails with ClassCastException when the function is called.
        switch (kind) {
            case 0:
                // Captured values go in first, second, third order, and the call arguments follow
                // as callback, Composer and Integer.
                return AddEmailScreenKt.addEmailFloatingButton((ManageContactPointViewModel) first, (State) second,
                        (MutableState) third, (StartStopCallback) p1, (Composer) p2, (Integer) p3);
            case 1:
                return AppBarKt.b((Function2) first, (Function2) second, (Function3) third, (RowScope) p1,
                        (Composer) p2, (Integer) p3);
            case 2:
                {
                    // The only branch that passes values uncast: first and p2 reach the channel
                    // routine as plain objects. p1 must be a Throwable, and p3 a CoroutineContext
                    // rather than an Integer.
                    BufferedChannel channel = (BufferedChannel) second;
                    SelectInstance instance = (SelectInstance) third;
                    Throwable e = (Throwable) p1;
                    CoroutineContext context = (CoroutineContext) p3;
                    return BufferedChannel.a(this.first, channel, instance, e, p2, context);
                }
            case 3:
                // Takes no Composer: p1 is a Path, p2 is cast to the geometry Size type and p3 to
                // a LayoutDirection.
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) first, (Shape) second, (Density) third,
                        (Path) p1, (androidx.compose.ui.geometry.Size) p2, (LayoutDirection) p3);
            case 4:
                return ChangeProfileGenderScreenKt.changeGenderActionContent((EditProfileViewModel) first,
                        (State) second, (MutableState) third, (StartStopCallback) p1, (Composer) p2, (Integer) p3);
            case 5:
                // Here first is a String label, not a view model, and third a composable Function2
                // passed after the size tokens.
                return CheckableButtonKt.checkableButtonContent((String) first, (BellenorButtonSizeTokens) second,
                        (Function2) third, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ConfirmContactPointViewKt.confirmContactPointContent((ContactPointGroupCount) first,
                        (Function0) second, (String) third, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                // Passes third, then first, then second. With the MutableState constructor, the
                // target therefore receives the state, then the function, then the value.
                return CreatePayoutAccountFlow1ScreenKt.payoutAccountFlow1Content((MutableState) third,
                        (Function1) first, (MutableState) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                // The order is first, third, second: with the MutableState constructor that is the
                // function, the state, then the value. p1 is a lazy item scope.
                return CreatePayoutAccountFlow2ScreenKt.payoutAccountFlow2ItemContent((Function0) first,
                        (MutableState) third, (MutableState) second, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                // A measure step rather than Composer content: p1, p2 and p3 are the MeasureScope,
                // Measurable and Constraints, and the target's return value goes back unchanged.
                return DragHandleKt.f((DragHandleSizes) first, (State) second, (MutableState) third, (MeasureScope) p1,
                        (Measurable) p2, (Constraints) p3);
            case 10:
                // Takes no Composer: the call arguments are a String, a List and a
                // StartStopCallback. The view model comes from third and precedes second.
                return EditGroupRoleScreenKt.editGroupRoleScreen((GroupRole) first, (GroupRolesViewModel) third,
                        (State) second, (String) p1, (List) p2, (StartStopCallback) p3);
            case 11:
                // third precedes second here, the same swap as in branches 7, 15, 20 and 23.
                return ExportPayoutsScreenKt.exportButtonContent((PrivatePayoutAccountViewModel) first,
                        (MutableState) third, (MutableState) second, (StartStopCallback) p1, (Composer) p2,
                        (Integer) p3);
            case 12:
                // third leads, then first as a Function0 and second as a Function1. With the
                // MutableState constructor, the state is therefore the first argument.
                return GlobalNotificationSettingScreenKt.globalNotificationSettingContent((MutableState) third,
                        (Function0) first, (Function1) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                // Both second and third must be State objects, so this branch needs the general
                // constructor or one whose third value is also a State.
                return GroupCalendarSettingsScreenKt.groupCalendarSettingsItemContent((GroupCalendarSettings) first,
                        (State) second, (State) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return GroupPushSettingsOverviewScreenKt.groupPushSettingsItemContent(
                        (GroupPushSettingsSummary) first, (Function3) second, (String) third, (LazyItemScope) p1,
                        (Composer) p2, (Integer) p3);
            case 15:
                // The Context comes from third and the State from second, which fits the
                // constructor whose third parameter is typed State.
                return GroupSettingsScreenKt.groupSettingsContent((Group) first, (Context) third, (State) second,
                        (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                // Branches 16 and 17 share a target class and differ only in whether third is an
                // AnnotatedString or a plain String. Swapping these kinds makes the cast fail.
                return InlineAlertKt.renderTitleAndAnnotatedBody((String) first, (InlineAlertColors) second,
                        (AnnotatedString) third, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 17:
                return InlineAlertKt.renderTitleAndBody((String) first, (InlineAlertColors) second, (String) third,
                        (RowScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return LinkAccountPickerScreenKt.i((LinkAccountPickerState.Payload) first, (Async) second,
                        (Function0) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 19:
                // All three captured values are one-argument functions passed in field order, and
                // p1 is a box scope.
                return LinkContentKt.q((Function1) first, (Function1) second, (Function1) third, (BoxScope) p1,
                        (Composer) p2, (Integer) p3);
            case 20:
                // third precedes second, and p1 is an image selection state rather than a layout
                // scope.
                return MeScreenKt.profilePhotoPickerContent((String) first, (MutableState) third,
                        (MutableState) second, (SelectSingleImageState) p1, (Composer) p2, (Integer) p3);
            case 21:
                // Builds views instead of taking a Composer: p1 and p2 are a LayoutInflater and a
                // parent ViewGroup, and p3 is a Boolean, not the Integer most branches receive.
                return PaymentSheetScreenKt.r((Context) first, (BaseSheetViewModel) second, (MutableState) third,
                        (LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
            case 22:
                // The captured values are a poll post, a Context and a LifecycleOwner, in field
                // order.
                return PostRecipientsDetailScreenKt.pollRecipientsRow((PollPost) first, (Context) second,
                        (LifecycleOwner) third, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 23:
                // Uses the same field order as branch 20, with the view model in first.
                return SetupProfilePhotoScreenKt.setupProfilePhotoContent((OnboardingViewModel) first,
                        (MutableState) third, (MutableState) second, (SelectSingleImageState) p1, (Composer) p2,
                        (Integer) p3);
            case 24:
                return ShapedIconKt.f((Painter) first, (IconSize) second, (String) third, (BoxWithConstraintsScope) p1,
                        (Composer) p2, (Integer) p3);
            case 25:
                return SignUpScreenKt.w((PhoneNumberController) first, (TextFieldController) second,
                        (SignUpScreenState) third, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                // All three captured values are four-argument functions, passed in field order.
                return SubcomposeAsyncImageKt.a((Function4) first, (Function4) second, (Function4) third,
                        (SubcomposeAsyncImageScope) p1, (Composer) p2, (Integer) p3);
            case 27:
                return TapToAddLayoutKt.e((SharedElementScope) first, (TapToAddNavigator.Screen) second,
                        (Function1) third, (BoxWithConstraintsScope) p1, (Composer) p2, (Integer) p3);
            // The default covers kind 28 and any other value, negatives included, since kind is
            // never validated.
            default:
                return TopAppBarKt.j((CoroutineScope) first, (KeyboardController) second, (Function0) third,
                        (RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }

    /**
     * The parameter order is first, kind, second, third, with kind in second place, unlike the
     * other two constructors.
     */
    public ComposeScreenDispatcher3(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order is first, third, second, kind, with second typed as State. This fits
     * branches such as 0, 4 and 15 that cast second to State.
     */
    public ComposeScreenDispatcher3(Object first, Object third, State second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
