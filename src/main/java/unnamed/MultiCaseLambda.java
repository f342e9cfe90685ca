/*
 * Packs a selector and up to four captured values into one single-argument callback shared by many
 * unrelated call sites: lifecycle observers, DAO updates run on a SQLite connection, comment error
 * handlers, view-model factories and text menu builders. invoke reads the four fields, casts each
 * to the type the chosen target expects, and calls it with the callback's argument last. The
 * fields never change after construction, so one instance can be invoked many times with different
 * arguments. Which type each field must hold, and in which position it is passed, depends entirely
 * on the selector.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.PermissionStateKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.VideoUploadDao_Impl;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.payment.PaymentResponseType;
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus;
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType;
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType;
import com.bellenor.sdk.domain.model.video.VideoUploadState;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.PostCommentThreadActivity;
import com.bellenor.view.activities.BellenorCommentThreadActivity;
import com.bellenor.view.fragments.PostPageFragment;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.injection.NativeLinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel;
import com.stripe.android.link.ui.wallet.WalletViewModel;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda implements Function1 {
    /**
     * Picks the branch of invoke and so fixes the type each field must hold; a selector that does
     * not fit the stored values fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final int selector;
    /**
     * The four slots are untyped holders whose meaning changes with the selector; for selectors 3,
     * 5, 8, 13 and 22 they are not passed in slot order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor: stores the values exactly as given, so the caller must put each one in
     * the slot its chosen branch reads.
     */
    public MultiCaseLambda(int selector, Object first, Object second, Object third, Object fourth) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixed to selector 8; the parameter order differs from the slot layout, which puts the list
     * in first, the context in second, the function in third and the state in fourth, as case 8
     * reads them.
     */
    public MultiCaseLambda(Context context, MutableState mutableState, List list, Function1 function1) {
        this.selector = 8;
        this.first = list;
        this.third = function1;
        this.fourth = mutableState;
        this.second = context;
    }

    /**
     * Fixed to selector 5; the context is stored in second and the preview args in first, matching
     * case 5, which passes second ahead of first.
     */
    public MultiCaseLambda(Context context, IntercomPreviewArgs intercomPreviewArgs, PreviewViewModel previewViewModel, PreviewUiState previewUiState) {
        this.selector = 5;
        this.second = context;
        this.first = intercomPreviewArgs;
        this.third = previewViewModel;
        this.fourth = previewUiState;
    }

    /**
     * Fixed to selector 22; the group summary goes in third and the context in second, and case 22
     * passes third before second, so layout and call order agree only through that branch.
     */
    public MultiCaseLambda(Resources resources, MainGroupSummary mainGroupSummary, Context context, String text) {
        this.selector = 22;
        this.first = resources;
        this.third = mainGroupSummary;
        this.second = context;
        this.fourth = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Copying the fields to locals once keeps each branch a plain cast-and-call; in every
        // branch the argument obj is passed as the final parameter.
        int selector = this.selector;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                return PermissionStateKt.addLifecycleObserver((LifecycleOwner) first, (Context) second, (String[]) third, (PermissionState) fourth, (DisposableEffectScope) obj);
            // Cases 1, 4 and 12 share one shape: an owner, a string, a list and media info are
            // captured, and the failure Throwable arrives as the argument.
            case 1:
                return PostCommentThreadActivity.handleSendCommentError((PostCommentThreadActivity) first, (String) second, (List) third, (MediaInfo) fourth, (Throwable) obj);
            case 2:
                return PostDao_Impl.runUpdatePostCommentText((String) first, (PostDao_Impl) second, (List) third, (String) fourth, (SQLiteConnection) obj);
            // The DAO sits in first but is the third argument, while the string in third is passed
            // first.
            case 3:
                return PostDao_Impl.executePaymentResponseUpdate((String) third, (PaymentResponseType) second, (PostDao_Impl) first, (String) fourth, (SQLiteConnection) obj);
            case 4:
                return PostPageFragment.forwardSendCommentError((PostPageFragment) first, (String) second, (List) third, (MediaInfo) fourth, (Throwable) obj);
            case 5:
                return PreviewRootScreenKt.b((Context) second, (IntercomPreviewArgs) first, (PreviewViewModel) third, (PreviewUiState) fourth, (Boolean) obj);
            case 6:
                return QuestionComponentKt.b((QuestionState) first, (Function1) second, (SoftwareKeyboardController) third, (FocusManager) fourth, (KeyboardActionScope) obj);
            case 7:
                return SelectCalendarAlertScreenKt.onReminderSelected((CalendarViewModel) first, (MutableIntState) second, (State) third, (State) fourth, (Integer) obj);
            // Reads the slots in the order first, third, fourth, second, so the function and state
            // come before the context.
            case 8:
                return SelectPayoutCountryScreenKt.populateCountryLazyList((List) first, (Function1) third, (MutableState) fourth, (Context) second, (LazyListScope) obj);
            case 9:
                return SignUpViewModel.Companion.a((NativeLinkComponent) first, (Function1) second, (Function1) third, (Function1) fourth, (CreationExtras) obj);
            case 10:
                return SignupGroupFlowEditChildContactScreenKt.onContactPicked((MutableState) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (ActivityResult) obj);
            case 11:
                return SingleChoiceQuestionKt.f((FocusManager) first, (MutableState) second, (Function1) third, (String) fourth, (String) obj);
            case 12:
                return BellenorCommentThreadActivity.onSendCommentFailure((BellenorCommentThreadActivity) first, (String) second, (List) third, (MediaInfo) fourth, (Throwable) obj);
            // As in case 3 the string in third goes first, but here the DAO from first is the
            // second argument and the answer type from second is the third.
            case 13:
                return BellenorDao_Impl.updateHostAnswerType2((String) third, (BellenorDao_Impl) first, (BellenorHostAnswerType) second, (String) fourth, (SQLiteConnection) obj);
            case 14:
                return BellenorDao_Impl.updateAutoReminder2((BellenorDao_Impl) first, (AutoReminderType) second, (Long) third, (String) fourth, (SQLiteConnection) obj);
            case 15:
                return BellenorDao_Impl.updateBellenorCommentText2((String) first, (BellenorDao_Impl) second, (List) third, (String) fourth, (SQLiteConnection) obj);
            case 16:
                return BellenorDao_Impl.updateRespondentAttendanceStatus2((AttendanceStatus) first, (BellenorDao_Impl) second, (String) third, (String) fourth, (SQLiteConnection) obj);
            // first is passed without a cast, so this branch accepts any object in that slot.
            case 17:
                return SwipeableKt.a(first, (SwipeableState) second, (Function1) third, (MutableState) fourth, (DisposableEffectScope) obj);
            case 18:
                return TextFieldSelectionStateKt.c((State) first, (ContextMenuState) second, (Function2) third, (TextFieldSelectionState) fourth, (ContextMenuScope) obj);
            case 19:
                return TextFieldSelectionState_androidKt.g((Function0) first, (Function0) second, (TextFieldSelectionState) third, (TextToolbarState) fourth, (TextContextMenuSession) obj);
            case 20:
                return UpdateCardScreenViewModel.Companion.a((NativeLinkComponent) first, (Function1) second, (String) third, (LinkScreen.UpdateCard.BillingDetailsUpdateFlow) fourth, (CreationExtras) obj);
            case 21:
                return VideoUploadDao_Impl.runUpdateAllStandaloneStateInStates((String) first, (VideoUploadDao_Impl) second, (VideoUploadState) third, (List) fourth, (SQLiteConnection) obj);
            // Built by the resources constructor: resources, summary, context and text are passed
            // in that order, followed by the string argument.
            case 22:
                return ViewGuardianProfileScreenKt.sendGroupInviteSms((Resources) first, (MainGroupSummary) third, (Context) second, (String) fourth, (String) obj);
            case 23:
                return ViewMembershipProfileScreenKt.sendInviteSms((Resources) first, (Context) second, (String) third, (MutableState) fourth, (String) obj);
            // Selectors of 24 and above, and negative ones, all end here; since the general
            // constructor takes any int, a wrong selector is caught only by these casts.
            default:
                return WalletViewModel.Companion.a((NativeLinkComponent) first, (LinkAccount) second, (Function1) third, (Function1) fourth, (CreationExtras) obj);
        }
    }
}
