/*
 * Binds one target object and an index. When invoked with no arguments, it casts the target to the
 * type the chosen case expects and returns that static helper's result. The thirty entries span
 * app activities, view models, views, Compose, navigation, image loading, multipart handling and
 * payment classes. The cast is the only check on the target, so its runtime type must match the
 * case.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.navigation.NavBackStackEntry;

import coil3.ImageLoader;
import coil3.network.NetworkFetcher;

import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.model.ui.FloatingWidgetItem;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.ui.viewmodel.bellenor.MatchConfirmationViewModel;
import com.bellenor.view.actions.chain.launch.NotificationPermissionAction;
import com.bellenor.view.activities.MatchPollWinnerActivity;
import com.bellenor.view.activities.MessageCampaignInviteesFlow2Activity;
import com.bellenor.view.activities.MessagePaymentInviteesFlow1Activity;
import com.bellenor.view.activities.MessageBellenorInviteesFlow1Activity;
import com.bellenor.view.activities.MessageTaskInviteesFlow1Activity;
import com.bellenor.view.activities.OnboardingFlowActivity;
import com.bellenor.view.fragments.MainTabFragment;
import com.bellenor.view.fragments.MainTabFragment$onViewCreated$3;
import com.bellenor.view.widgets.MemberFieldOptionsPickerView;
import com.bellenor.vm.MatchPollsViewModel;
import com.bellenor.vm.MeViewModel;
import com.bellenor.vm.OwnedMembershipsViewModel;
import com.stripe.android.challenge.passive.PassiveChallengeActivity;
import com.stripe.android.challenge.passive.PassiveChallengeArgs;
import com.stripe.android.challenge.passive.PassiveChallengeViewModel;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;

import io.ktor.http.content.MultipartJvmKt;
import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

// Zero-argument callback; caseIndex selects which static helper receives the target.
public final class ZeroArgDispatcher implements Function0 {
   /**
    * Typed Object so one class can serve every case. A target of the wrong type is accepted at
    * construction and only fails, with ClassCastException, when invoke runs.
    */
   public final Object target;
   /**
    * Values 0 through 28 pick named cases, and every other value goes to the
    * PassiveChallengeViewModel helper.
    */
   public final int caseIndex;

   /**
    * Stores both values without checks. The target is not null-checked, and a null target passes
    * any of the casts below.
    */
   public ZeroArgDispatcher(Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Each case makes one cast and one call, with no state kept between calls, so repeated
      // invokes depend only on the helper and the target.
      switch (this.caseIndex) {
         case 0:
            return LinkScreenContentKt.b((LinkActivityViewModel) this.target);
         case 1:
            return LoginScreenKt.createLoginTabState$lambda$4((UserIdentifier) this.target);
         case 2:
            return MainTabFragment.createImageLoader$lambda$0((MainTabFragment) this.target);
         case 3:
            return MainTabFragment$onViewCreated$3.describeItemClick((FloatingWidgetItem) this.target);
         case 4:
            return ManageMemberFieldsScreenKt.performGestureEndHaptic((HapticFeedback) this.target);
         case 5:
            // Cases 5 and 6 both call into ManageScreenInteractor.State but expect different
            // targets. Case 5 takes the interactor itself, and case 6 takes a State instance.
            return ManageScreenInteractor.State.a((ManageScreenInteractor) this.target);
         case 6:
            return ManageScreenInteractor.State.b((ManageScreenInteractor.State) this.target);
         case 7:
            return MatchConfirmationViewModel.createMatchConfirmationRequestFlow$lambda$6((MatchConfirmationViewModel) this.target);
         case 8:
            return MatchPollWinnerActivity.readWonMatchPoll((MatchPollWinnerActivity) this.target);
         case 9:
            return MatchPollsViewModel.observeMatchPolls$lambda$1((MatchPollsViewModel) this.target);
         case 10:
            return MeViewModel.paymentWarningStateFlow$lambda$21((MeViewModel) this.target);
         case 11:
            return MemberFieldOptionsPickerView.OptionsAdapter.createInflater$lambda$0((MemberFieldOptionsPickerView.OptionsAdapter) this.target);
         case 12:
            return Membership.colorsOf$lambda$0((Membership) this.target);
         case 13:
            // Indexes 13 to 16 each take a different invitees-flow activity as the target. The
            // target must be exactly the activity named in the case, not just any of them.
            return MessageCampaignInviteesFlow2Activity.getCampaignGroupId((MessageCampaignInviteesFlow2Activity) this.target);
         case 14:
            return MessagePaymentInviteesFlow1Activity.readPostGidExtra((MessagePaymentInviteesFlow1Activity) this.target);
         case 15:
            return MessageBellenorInviteesFlow1Activity.readBellenorGid((MessageBellenorInviteesFlow1Activity) this.target);
         case 16:
            return MessageTaskInviteesFlow1Activity.resolveTaskGid((MessageTaskInviteesFlow1Activity) this.target);
         case 17:
            return ModalWideNavigationRailState.b((ModalWideNavigationRailState) this.target);
         case 18:
            // The target here is a coroutine Channel, not a scrolling-logic object, even though
            // the helper belongs to MouseWheelScrollingLogic.
            return MouseWheelScrollingLogic.b((Channel) this.target);
         case 19:
            return MultipartJvmKt.a((PartData.FileItem) this.target);
         case 20:
            return NavBackStackEntry.a((NavBackStackEntry) this.target);
         case 21:
            return NavigationHandler.d((NavigationHandler) this.target);
         case 22:
            // The target is an ImageLoader, which is handed to the NetworkFetcher.Factory helper.
            return NetworkFetcher.Factory.b((ImageLoader) this.target);
         case 23:
            return NewPaymentMethodRowButtonKt.a((DisplayablePaymentMethod) this.target);
         case 24:
            return NotificationPermissionAction.onNotificationPermissionResult$lambda$3((NotificationPermissionAction) this.target);
         case 25:
            return OnBackPressedDispatcher.a((OnBackPressedDispatcher) this.target);
         case 26:
            return OnboardingFlowActivity.resolveStartDest((OnboardingFlowActivity) this.target);
         case 27:
            return OwnedMembershipsViewModel.createOwnedMembershipsLiveData((OwnedMembershipsViewModel) this.target);
         case 28:
            // Case 28 takes the challenge activity, while the default branch below takes
            // PassiveChallengeArgs. Both belong to the passive challenge package but expect
            // different targets.
            return PassiveChallengeActivity.r((PassiveChallengeActivity) this.target);
         default:
            return PassiveChallengeViewModel.a((PassiveChallengeArgs) this.target);
      }
   }
}
