/*
 * Packs the arguments of one of many composable calls into one object that can later be run as a
 * two-argument function taking a Composer and an int. Each constructor stores a selector, up to
 * five values in the slots arg0 to arg4, and two int flags. The selector is either fixed by the
 * constructor or chosen by the caller. invoke switches on the selector, casts the slots back to
 * the types that case needs, and forwards them with the flags, the Composer and the int. All
 * fields are final and set only at construction, so one instance always replays the same call with
 * the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.dialog.CommonMenuDialogKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.bellenor.vm.CreateGroupViewModel;
import com.bellenor.vm.GroupPushSettingsViewModel;
import com.bellenor.vm.PushSettingsViewModel;
import com.bellenor.vm.TfaViewModel;
import com.bellenor.vm.VerifyPhoneViewModel;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.uicore.navigation.KeyboardController;
import com.stripe.android.uicore.navigation.NavigationEffectsKt;

import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposableContentWrapper implements Function2 {
    /**
     * Picks the branch of invoke. Values 0 to 28 each have their own case, and any other value
     * falls into the default branch.
     */
    public final int selector;
    /**
     * The five slots are untyped and their meaning depends on the selector. Every case that takes
     * a Modifier reads it from arg1; the other slots vary per case, so a constructor and its case
     * must agree on the layout.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Passed unchanged to every target, right after the five slot values.
     */
    public final int changed;
    /**
     * Passed unchanged to every target, right after changed.
     */
    public final int defaultFlags;

    /**
     * Fixes selector 24. The content goes to arg0 and the modifier to arg1, with the three state
     * objects in arg2 to arg4. This differs from the parameter order, and case 24 reads the slots
     * in exactly this arrangement.
     */
    public ComposableContentWrapper(MutableTransitionState expandedState, MutableState rootMenuSize, ScrollState scrollState, Modifier modifier, Function3 content, int changed, int defaultFlags) {
        this.selector = 24;
        this.arg2 = expandedState;
        this.arg3 = rootMenuSize;
        this.arg4 = scrollState;
        this.arg1 = modifier;
        this.arg0 = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes selector 3. Example: new ComposableContentWrapper(m, s, c, e, content, 0,
     * 1).invoke(composer, 7) reaches case 3 and calls CardKt.e(m, s, c, e, content, 0, 1,
     * composer, 7).
     */
    public ComposableContentWrapper(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content, int changed, int defaultFlags) {
        this.selector = 3;
        this.arg1 = modifier;
        this.arg2 = shape;
        this.arg3 = colors;
        this.arg4 = elevation;
        this.arg0 = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes selector 8. onAnswer goes to arg2 and answer to arg3, the reverse of their parameter
     * order, and case 8 passes answer before onAnswer again.
     */
    public ComposableContentWrapper(Modifier modifier, SurveyData.Step.Question.DatePickerQuestionModel questionModel, Answer answer, Function1 onAnswer, Function2 questionHeader, int changed, int defaultFlags) {
        this.selector = 8;
        this.arg1 = modifier;
        this.arg0 = questionModel;
        this.arg3 = answer;
        this.arg2 = onAnswer;
        this.arg4 = questionHeader;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * General form with the modifier first and a caller-chosen selector. The caller must place
     * each value in the slot its case reads, since nothing here checks that the selector and the
     * values match.
     */
    public ComposableContentWrapper(Modifier modifier, Object arg0, Object arg2, Object arg3, Object arg4, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.arg1 = modifier;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes selector 23. The Function0 goes to arg0 while the two Function1 values go to arg2 and
     * arg3, which are the slots case 23 reads for them.
     */
    public ComposableContentWrapper(Modifier modifier, Function1 function1, Function0 function0, Function1 function12, InputTypeState inputTypeState, int changed, int defaultFlags) {
        this.selector = 23;
        this.arg1 = modifier;
        this.arg2 = function1;
        this.arg0 = function0;
        this.arg3 = function12;
        this.arg4 = inputTypeState;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes selector 2. Here arg1 holds a Function2 rather than a Modifier, and case 2 casts it
     * that way and passes it fourth.
     */
    public ComposableContentWrapper(CalendarViewModel calendarViewModel, Function1 callback, Function1 callback2, Function2 function2, Function0 function0, int changed, int defaultFlags) {
        this.selector = 2;
        this.arg0 = calendarViewModel;
        this.arg2 = callback;
        this.arg3 = callback2;
        this.arg1 = function2;
        this.arg4 = function0;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen selector with the modifier in arg1 and the Function1 in arg2. This layout
     * matches cases 7 and 26, whose targets take slot values in the order arg0, arg3, arg1, arg4,
     * arg2.
     */
    public ComposableContentWrapper(Object arg0, Object arg3, Modifier modifier, Object arg4, Function1 function1, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.arg1 = modifier;
        this.arg4 = arg4;
        this.arg2 = function1;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen selector that stores the String in arg3. This layout matches cases 4 and 25,
     * which read arg0, arg2, the modifier in arg1, then arg3 and arg4.
     */
    public ComposableContentWrapper(Object arg0, Object arg2, Modifier modifier, String string, Object arg4, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = modifier;
        this.arg3 = string;
        this.arg4 = arg4;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen selector. The modifier comes last in the parameters but is still stored in
     * arg1. Cases 28, 18 and 15 and the default branch read four slot values and then the modifier
     * from arg1 fifth, which fits this layout.
     */
    public ComposableContentWrapper(Object arg0, Object arg2, Object arg3, Object arg4, Modifier modifier, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg1 = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Each argument goes to the slot of the same name. This suits cases whose targets take arg0 to
     * arg4 in order, such as 22, 20, 10, 6, 5, 11, 13, 1, 14 and 0.
     */
    public ComposableContentWrapper(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Caller-chosen selector that puts the Function1 in arg2 and the two Function0 values in arg3
     * and arg4. Cases 19 and 16 read this layout, both passing arg3 and arg4 before arg2.
     */
    public ComposableContentWrapper(Object arg0, Object arg1, Function0 function0, Function0 function02, Function1 function1, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = function0;
        this.arg4 = function02;
        this.arg2 = function1;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes selector 17. The CurrencyViewModel goes to arg3 and the Function1 to arg2, and case 17
     * hands them back in this constructor's parameter order.
     */
    public ComposableContentWrapper(String string, PaymentReceiptsViewModel paymentReceiptsViewModel, CurrencyViewModel currencyViewModel, Function1 function1, Function0 function0, int changed, int defaultFlags) {
        this.selector = 17;
        this.arg0 = string;
        this.arg1 = paymentReceiptsViewModel;
        this.arg3 = currencyViewModel;
        this.arg2 = function1;
        this.arg4 = function0;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes selector 27. The KeyboardController is stored in arg4 and the two Function1 values in
     * arg2 and arg3, and case 27 passes them back in this constructor's parameter order.
     */
    public ComposableContentWrapper(SharedFlow sharedFlow, NavHostController navHostController, KeyboardController keyboardController, Function1 function1, Function1 function12, int changed, int defaultFlags) {
        this.selector = 27;
        this.arg0 = sharedFlow;
        this.arg1 = navHostController;
        this.arg4 = keyboardController;
        this.arg2 = function1;
        this.arg3 = function12;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts composerArg to Composer and unboxes flagsArg to int, then passes both after changed
     * and defaultFlags. The target's return value comes back unchanged. A slot holding another
     * type than its case casts to, or a flagsArg that is not an Integer, throws
     * ClassCastException, and a null flagsArg throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object composerArg, final Object flagsArg) {
        // Every case returns directly from its own block, so no case falls through into the next.
        switch (this.selector) {
            case 4: {
                final Composer composer = (Composer) composerArg;
                return ChangePasswordScreenKt.restartChangePasswordScreen((String) this.arg0, (Function1) this.arg2, (Modifier) this.arg1, (String) this.arg3, (String) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 28: {
                final Composer composer = (Composer) composerArg;
                return NoticeSheetKt.f((NoticeSheetState.NoticeSheetContent) this.arg0, (Function1) this.arg2, (Function0) this.arg3, (Function0) this.arg4, (Modifier) this.arg1, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 19: {
                final Composer composer = (Composer) composerArg;
                return InboxScreenKt.c((InboxViewModel) this.arg0, (Function0) this.arg1, (Function0) this.arg3, (Function0) this.arg4, (Function1) this.arg2, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 18: {
                final Composer composer = (Composer) composerArg;
                return HelpCenterScreenKt.d((HelpCenterViewModel) this.arg0, (NavHostController) this.arg2, (String) this.arg3, (List) this.arg4, (Modifier) this.arg1, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 25: {
                final Composer composer = (Composer) composerArg;
                return MessageMetadataKt.c((List) this.arg0, (String) this.arg2, (Modifier) this.arg1, (String) this.arg3, (Long) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 23: {
                final Composer composer = (Composer) composerArg;
                return MediaInputSheetContentKt.j((Modifier) this.arg1, (Function1) this.arg2, (Function0) this.arg0, (Function1) this.arg3, (InputTypeState) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 22: {
                final Composer composer = (Composer) composerArg;
                return ManageMemberFieldsScreenKt.restartManageMemberFieldsScreen((String) this.arg0, (GroupSummaryWithFieldsDefViewModel) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 20: {
                final Composer composer = (Composer) composerArg;
                return InputGroupNameScreenKt.restartInputGroupNameScreen((BellenorRoute.InputGroupName) this.arg0, (CreateGroupViewModel) this.arg1, (Function1) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 3: {
                final Composer composer = (Composer) composerArg;
                return CardKt.e((Modifier) this.arg1, (Shape) this.arg2, (CardColors) this.arg3, (CardElevation) this.arg4, (Function3) this.arg0, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 21: {
                final Composer composer = (Composer) composerArg;
                return IntercomButtonKt.b((Modifier) this.arg1, (IntercomButton.Style) this.arg0, (String) this.arg2, (Integer) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 16: {
                final Composer composer = (Composer) composerArg;
                // The Footer is pulled out into a local only to be passed first. The remaining
                // order, arg1 then arg3, arg4 and arg2, matches the constructor that stores one
                // Function1 and two Function0 values.
                FinancialConnectionsGenericInfoScreen.Footer footer = (FinancialConnectionsGenericInfoScreen.Footer) this.arg0;
                return GenericScreenKt.f(footer, (Modifier) this.arg1, (Function0) this.arg3, (Function0) this.arg4, (Function1) this.arg2, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }

            case 11: {
                final Composer composer = (Composer) composerArg;
                return EditSecurityScreenKt.restartEditSecurityScreen((TfaViewModel) this.arg0, (Function0) this.arg1, (Function0) this.arg2, (Function2) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 17: {
                final Composer composer = (Composer) composerArg;
                return GroupPaymentReceiptsScreenKt.restartGroupPaymentReceiptsScreen((String) this.arg0, (PaymentReceiptsViewModel) this.arg1, (CurrencyViewModel) this.arg3, (Function1) this.arg2, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 12: {
                final Composer composer = (Composer) composerArg;
                return EmptyStateKt.b((String) this.arg0, (Modifier) this.arg1, (String) this.arg2, (Integer) this.arg3, (Function2) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                // Reads arg1 as a Function2 rather than a Modifier, matching the constructor that
                // fixes selector 2.
                return CalendarSettingsScreenKt.restartCalendarSettingsScreen((CalendarViewModel) this.arg0, (Function1) this.arg2, (Function1) this.arg3, (Function2) this.arg1, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 10: {
                final Composer composer = (Composer) composerArg;
                return EditGroupNameScreenKt.restartEditGroupNameScreen((String) this.arg0, (String) this.arg1, (String) this.arg2, (String) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 14: {
                final Composer composer = (Composer) composerArg;
                return ErrorContentKt.a((Function2) this.arg0, (String) this.arg1, (String) this.arg2, (Pair) this.arg3, (Pair) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                return BindPhoneNumberScreenKt.restartBindPhoneNumberScreen((VerifyPhoneViewModel) this.arg0, (String) this.arg1, (Function0) this.arg2, (Function2) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 8: {
                final Composer composer = (Composer) composerArg;
                return DatePickerQuestionKt.k((Modifier) this.arg1, (SurveyData.Step.Question.DatePickerQuestionModel) this.arg0, (Answer) this.arg3, (Function1) this.arg2, (Function2) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 13: {
                final Composer composer = (Composer) composerArg;
                return EnableTfaScreenKt.restartEnableTfaScreen((TfaViewModel) this.arg0, (String) this.arg1, (Function0) this.arg2, (Function2) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 6: {
                final Composer composer = (Composer) composerArg;
                return CommonMenuDialogKt.restartCommonMenuDialog((List) this.arg0, (String) this.arg1, (Function1) this.arg2, (Function2) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 24: {
                final Composer composer = (Composer) composerArg;
                // Reads the state objects from arg2 to arg4 and the content from arg0, as laid out
                // by the constructor that fixes selector 24.
                return MenuKt.d((MutableTransitionState) this.arg2, (MutableState) this.arg3, (ScrollState) this.arg4, (Modifier) this.arg1, (Function3) this.arg0, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 15: {
                final Composer composer = (Composer) composerArg;
                return FormUIKt.c((StateFlow) this.arg0, (StateFlow) this.arg2, (StateFlow) this.arg3, (StateFlow) this.arg4, (Modifier) this.arg1, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 7: {
                final Composer composer = (Composer) composerArg;
                return ContextMenuUiKt.g((PopupPositionProvider) this.arg0, (Function0) this.arg3, (Modifier) this.arg1, (ContextMenuColors) this.arg4, (Function1) this.arg2, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 0: {
                final Composer composer = (Composer) composerArg;
                return AndroidViewBindingKt.g((Function3) this.arg0, (Modifier) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Function1) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 9: {
                final Composer composer = (Composer) composerArg;
                return DragHandleKt.g((Modifier) this.arg1, (DragHandleSizes) this.arg0, (DragHandleColors) this.arg2, (DragHandleShapes) this.arg3, (MutableInteractionSource) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 26: {
                final Composer composer = (Composer) composerArg;
                return NavHostKt.m((NavHostController) this.arg0, (String) this.arg3, (Modifier) this.arg1, (String) this.arg4, (Function1) this.arg2, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 5: {
                final Composer composer = (Composer) composerArg;
                return CommentPushNotificationsScreenKt.restartCommentPushNotificationsScreen((String) this.arg0, (String) this.arg1, (GroupPushSettingsViewModel) this.arg2, (PushSettingsViewModel) this.arg3, (Function0) this.arg4, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            case 27: {
                final Composer composer = (Composer) composerArg;
                return NavigationEffectsKt.d((SharedFlow) this.arg0, (NavHostController) this.arg1, (KeyboardController) this.arg4, (Function1) this.arg2, (Function1) this.arg3, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
            // Reached for every selector outside 0 to 28, and none of the constructors that fix a
            // selector produce such a value. It expects a RowScope in arg0, a Function2 in arg2
            // and Strings in arg3 and arg4.
            default: {
                final Composer composer = (Composer) composerArg;
                return PaymentDetailsKt.f((RowScope) this.arg0, (Function2) this.arg2, (String) this.arg3, (String) this.arg4, (Modifier) this.arg1, this.changed, this.defaultFlags, composer, (int) flagsArg);
            }
        }
    }
}
