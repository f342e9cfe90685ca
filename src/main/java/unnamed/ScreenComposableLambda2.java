/*
 * Captures the full argument set for one of several composable screens or components and replays
 * it when invoked with a Composer and an Integer. One constructor per kind fills the same nine
 * slots, but each kind puts different data in them, so a slot name such as modifier or onAction3
 * says nothing reliable about its content. invoke switches on kind, casts each slot back to the
 * type its constructor stored, and calls the matching screen function with the slots in that
 * function's order. flagsA, flagsB, the composer and the unboxed change value always come last.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel;
import com.bellenor.vm.CreateGroupViewModel;
import com.stripe.android.link.ui.verification.VerificationDialogKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.uicore.elements.OTPElement;

import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.home.states.HomeItemBadge;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

public final class ScreenComposableLambda2 implements Function2 {
    /**
     * Fixed constructors set 0 and 2 to 6. The shared constructor takes kind as a parameter, and
     * invoke sends every value outside 0 to 6 to the guardian profile branch.
     */
    public final int kind;
    public final Object modifier;
    public final Object state;
    /**
     * The only slot typed as Function0. Each kind uses it for a different no-argument callback,
     * such as back, close, resend code or click.
     */
    public final Function0 onBack;
    public final Object onAction1;
    public final Object onAction2;
    public final Object element;
    public final Object onAction3;
    public final Object onAction4;
    public final Object onAction5;
    /**
     * flagsA and flagsB are passed unchanged, as the two ints just before the Composer in every
     * branch.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Kind 0, the conversation screen: state holds the ConversationViewModel, onAction1 and
     * onAction2 hold the banner close and ticket card close callbacks, and element together with
     * onAction3 to onAction5 holds the four CSAT callbacks.
     */
    public ScreenComposableLambda2(ConversationViewModel state, Modifier modifier,
            Function0 onBack, Function0 onAction1, Function0 onAction2, Function1 element,
            Function1 onAction3, Function1 onAction4, Function1 onAction5, int flagsA, int flagsB) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.element = element;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Kind 5, the select group age screen: state holds the route, modifier the
     * CreateGroupViewModel, onAction3 the GroupViewModel, element the adult group confirmation
     * callback, and onBack the close callback.
     */
    public ScreenComposableLambda2(BellenorRoute.SelectGroupAge state, CreateGroupViewModel modifier,
            GroupViewModel onAction3, Function0 onBack, Function1 element,
            Function0 onAction1, Function0 onAction2, Function0 onAction4, Function0 onAction5,
            int flagsA, int flagsB) {
        this.kind = 5;
        this.state = state;
        this.modifier = modifier;
        this.onAction3 = onAction3;
        this.onBack = onBack;
        this.element = element;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    // Shared by the event visibility screen (kind 1) and the guardian profile screen (other kinds).
    public ScreenComposableLambda2(Object state, String modifier, String onAction1,
            Object onAction2, Object element, Object onAction3, Object onAction4,
            Function2 onAction5, Function0 onBack, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.element = element;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onBack = onBack;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Kind 2, the home content screen: modifier and state hold the Modifier and the
     * HomeUiState.Content, onBack holds the close click, and the remaining slots hold the thread,
     * ticket, unread count and conversation callbacks.
     */
    public ScreenComposableLambda2(Modifier modifier, HomeUiState.Content state, Function0 onBack,
            Function0 onAction1, Function0 onAction2, Function1 element,
            Function0 onAction5, Function1 onAction3, Function1 onAction4, int flagsA, int flagsB) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = state;
        this.onBack = onBack;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.element = element;
        this.onAction5 = onAction5;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Kind 3, a home item: state and element hold the icon and background resource ids, onAction1
     * a Function2, onAction2 a second Modifier, onAction3 and onAction4 the title and subtitle,
     * onAction5 the badge, and onBack the click callback.
     */
    public ScreenComposableLambda2(Modifier modifier, Integer state, Function2 onAction1,
            Modifier onAction2, Integer element, String onAction3, String onAction4,
            HomeItemBadge onAction5, Function0 onBack, int flagsA, int flagsB) {
        this.kind = 3;
        this.modifier = modifier;
        this.state = state;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.element = element;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onBack = onBack;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Kind 4, the message composer: state holds a Function2, onAction4 the BottomBarUiState and
     * onAction5 a SharedFlow. The remaining slots hold callbacks.
     */
    public ScreenComposableLambda2(Modifier modifier, Function2 state,
            BottomBarUiState onAction4, Function0 onBack, Function0 onAction1,
            Function1 element, Function1 onAction3, Function0 onAction2, SharedFlow onAction5,
            int flagsA, int flagsB) {
        this.kind = 4;
        this.modifier = modifier;
        this.state = state;
        this.onAction4 = onAction4;
        this.onBack = onBack;
        this.onAction1 = onAction1;
        this.element = element;
        this.onAction3 = onAction3;
        this.onAction2 = onAction2;
        this.onAction5 = onAction5;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Kind 6, the verification dialog: element holds the OTPElement, state holds the
     * VerificationViewState, and onBack plus onAction1 to onAction5 hold six no-argument
     * callbacks.
     */
    public ScreenComposableLambda2(Modifier modifier, VerificationViewState state,
            OTPElement element, Function0 onBack, Function0 onAction1, Function0 onAction2,
            Function0 onAction3, Function0 onAction4, Function0 onAction5, int flagsA, int flagsB) {
        this.kind = 6;
        this.modifier = modifier;
        this.state = state;
        this.element = element;
        this.onBack = onBack;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a Composer, or a second argument that is not an Integer or
        // is null, fails here before any branch runs.
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        // The cases do not appear in kind order, since 5 sits between 1 and 2. Only the case
        // labels decide the routing.
        switch (this.kind) {
            case 0: {
                ConversationViewModel viewModel = (ConversationViewModel) this.state;
                Modifier modifier = (Modifier) this.modifier;
                Function0 onBack = this.onBack;
                Function0 onBannerClose = (Function0) this.onAction1;
                Function0 onCloseTicketDetailsCard = (Function0) this.onAction2;
                Function1 onCsatRatingUpdated = (Function1) this.element;
                Function1 onCsatFeedbackUpdated = (Function1) this.onAction3;
                Function1 onCsatResetRatingAndFeedback = (Function1) this.onAction4;
                Function1 onCsatFeedbackSubmit = (Function1) this.onAction5;
                // The slots are passed in constructor order, followed by flagsA, flagsB, composer
                // and changed.
                return ConversationScreenKt.B(
                        viewModel,
                        modifier,
                        onBack,
                        onBannerClose,
                        onCloseTicketDetailsCard,
                        onCsatRatingUpdated,
                        onCsatFeedbackUpdated,
                        onCsatResetRatingAndFeedback,
                        onCsatFeedbackSubmit,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            case 1: {
                // Kind 1 reads onAction4 as a String. The guardian branch reads the same slot as a
                // Function2.
                EventVisibility selectedVisibility = (EventVisibility) this.state;
                String headerContentDescription = (String) this.modifier;
                String publicVisibilityOptionText = (String) this.onAction1;
                String publicVisibilityOptionSubtitle = (String) this.onAction2;
                String groupVisibilityOptionText = (String) this.element;
                String groupVisibilityOptionSubtitle = (String) this.onAction3;
                String visibilityOptionContentDescriptionPrefix =
                        (String) this.onAction4;
                Function2 visibilityOptionLocalizedStringProvider =
                        (Function2) this.onAction5;
                Function0 onBack = this.onBack;
                return EventVisibilitySelectionScreenKt.recomposeEventVisibilitySelectionScreen(
                        selectedVisibility,
                        headerContentDescription,
                        publicVisibilityOptionText,
                        publicVisibilityOptionSubtitle,
                        groupVisibilityOptionText,
                        groupVisibilityOptionSubtitle,
                        visibilityOptionContentDescriptionPrefix,
                        visibilityOptionLocalizedStringProvider,
                        onBack,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            case 5: {
                BellenorRoute.SelectGroupAge route = (BellenorRoute.SelectGroupAge) this.state;
                CreateGroupViewModel createGroupViewModel = (CreateGroupViewModel) this.modifier;
                GroupViewModel groupViewModel = (GroupViewModel) this.onAction3;
                Function1 onNavigateAdultGroupConfirmation =
                        (Function1) this.element;
                Function0 onActivateNow = (Function0) this.onAction1;
                Function0 onActivateLater = (Function0) this.onAction2;
                Function0 onChangeGroup = (Function0) this.onAction4;
                Function0 onChangeAge = (Function0) this.onAction5;
                Function0 onClose = this.onBack;
                // The close callback stored in onBack is passed right after the two view models,
                // ahead of the other callbacks.
                return SelectGroupAgeScreenKt.recomposeSelectGroupAgeScreen(
                        route,
                        createGroupViewModel,
                        groupViewModel,
                        onClose,
                        onNavigateAdultGroupConfirmation,
                        onActivateNow,
                        onActivateLater,
                        onChangeGroup,
                        onChangeAge,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            case 2: {
                Modifier modifier = (Modifier) this.modifier;
                HomeUiState.Content uiContent = (HomeUiState.Content) this.state;
                Function0 onCloseClick = this.onBack;
                Function0 onRecentThreadsClicked = (Function0) this.onAction1;
                Function0 onStartNewConversationClicked = (Function0) this.onAction2;
                Function1 onPreviousTicketClicked = (Function1) this.element;
                // onAction5 is passed before onAction3 and onAction4 here, which matches the order
                // in which the kind 2 constructor received them.
                Function0 onUnreadConversationCountMayHaveChanged = (Function0) this.onAction5;
                Function1 onOpenConversation = (Function1) this.onAction3;
                Function1 onNewConversation = (Function1) this.onAction4;
                return HomeContentScreenKt.h(
                        modifier,
                        uiContent,
                        onCloseClick,
                        onRecentThreadsClicked,
                        onStartNewConversationClicked,
                        onPreviousTicketClicked,
                        onUnreadConversationCountMayHaveChanged,
                        onOpenConversation,
                        onNewConversation,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            case 3: {
                Modifier modifier = (Modifier) this.modifier;
                Integer iconResId = (Integer) this.state;
                // In this kind, the slot named onAction1 carries a Function2, not a no-argument
                // action.
                Function2 iconModifier = (Function2) this.onAction1;
                Modifier containerModifier = (Modifier) this.onAction2;
                Integer backgroundDrawableResId = (Integer) this.element;
                String titleText = (String) this.onAction3;
                String subtitleText = (String) this.onAction4;
                HomeItemBadge badge = (HomeItemBadge) this.onAction5;
                Function0 onClick = this.onBack;
                return HomeItemKt.c(
                        modifier,
                        iconResId,
                        iconModifier,
                        containerModifier,
                        backgroundDrawableResId,
                        titleText,
                        subtitleText,
                        badge,
                        onClick,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            case 4: {
                Modifier modifier = (Modifier) this.modifier;
                Function2 header = (Function2) this.state;
                // Slots are read out of name order: onAction4 supplies the bottom bar and
                // onAction2 the emoji button callback, which matches how the kind 4 constructor
                // assigned them.
                BottomBarUiState bottomBar = (BottomBarUiState) this.onAction4;
                Function0 onComposerTextChanged = this.onBack;
                Function0 onClickAttachment = (Function0) this.onAction1;
                Function1 onClickSendButton = (Function1) this.element;
                Function1 onAttachImageClick = (Function1) this.onAction3;
                Function0 onClickEmojiButton = (Function0) this.onAction2;
                SharedFlow sharedFlow = (SharedFlow) this.onAction5;
                return MessageComposerKt.l(
                        modifier,
                        header,
                        bottomBar,
                        onComposerTextChanged,
                        onClickAttachment,
                        onClickSendButton,
                        onAttachImageClick,
                        onClickEmojiButton,
                        sharedFlow,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            case 6: {
                Modifier modifier = (Modifier) this.modifier;
                VerificationViewState viewState = (VerificationViewState) this.state;
                OTPElement otpElement = (OTPElement) this.element;
                // For kind 6, onBack holds the first of the six callbacks, the resend code action,
                // not a back action.
                Function0 onResendCode = this.onBack;
                Function0 onChangeEmail = (Function0) this.onAction1;
                Function0 onSourceSelected = (Function0) this.onAction2;
                Function0 onUseAnotherLink = (Function0) this.onAction3;
                Function0 onClose = (Function0) this.onAction4;
                Function0 onDismissError = (Function0) this.onAction5;
                return VerificationDialogKt.b(
                        modifier,
                        viewState,
                        otpElement,
                        onResendCode,
                        onChangeEmail,
                        onSourceSelected,
                        onUseAnotherLink,
                        onClose,
                        onDismissError,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
            default: {
                // Reached for any kind outside 0 to 6, which only the shared constructor can
                // produce. That constructor must then supply the three Strings, three view models
                // and two Function2 callbacks that this branch casts.
                String firstText = (String) this.state;
                String secondText = (String) this.modifier;
                String thirdText = (String) this.onAction1;
                MembershipViewModel membershipViewModel = (MembershipViewModel) this.onAction2;
                GroupViewModel groupViewModel = (GroupViewModel) this.element;
                ChatEligibilityViewModel chatEligibilityViewModel =
                        (ChatEligibilityViewModel) this.onAction3;
                Function2 onMemberClick = (Function2) this.onAction4;
                Function2 onChatClick = (Function2) this.onAction5;
                Function0 onUpClick = this.onBack;
                return ViewGuardianProfileScreenKt.recomposeViewGuardianProfileScreen(
                        firstText,
                        secondText,
                        thirdText,
                        membershipViewModel,
                        groupViewModel,
                        chatEligibilityViewModel,
                        onMemberClick,
                        onChatClick,
                        onUpClick,
                        this.flagsA,
                        this.flagsB,
                        composer,
                        changed);
            }
        }
    }
}
