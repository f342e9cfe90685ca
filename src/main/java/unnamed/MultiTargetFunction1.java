/*
 * Binds one captured object into a one-argument Kotlin function so the object can later be
 * combined with whatever value the caller passes. The selector, fixed at construction, picks one
 * of thirty static helpers and also decides the types invoke casts the target and the argument to.
 * A target of the wrong type for its selector therefore fails with ClassCastException only when
 * invoke runs, not at construction. The helpers span Compose layout and drawing, payment and help
 * centre libraries, a video player view and app screens, and each result is returned as is.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.sdk.data.network.logging.plugin.LogLevel;
import com.bellenor.sdk.data.network.logging.plugin.LoggingKt;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.activities.MatchConfirmationPreviewActivity;
import com.bellenor.view.activities.MatchConfirmationRecipientEditActivity;
import com.bellenor.view.adapters.spondpage.lineup.LineupAdapterManager;
import com.bellenor.view.widgets.MainNavigationBar;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler;
import com.stripe.android.link.LinkActivity;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.view.AuthActivityStarterHost;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.ktor.client.plugins.observer.ResponseObserverConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult$groups$1;

public final class MultiTargetFunction1 implements Function1 {

    /**
     * Typed as Object because its real type depends on the selector, from IndicatorLineNode for 0
     * to PayoutSchedule for the default. It is passed as the first argument to the chosen helper.
     */
    public final Object target;

    /**
     * Cases 0 to 28 are listed explicitly; any other value, negative or larger, reaches the
     * PayoutSchedule helper at the end.
     */
    public final int selector;

    public MultiTargetFunction1(Object target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Every case casts both values to its own pair of types. A null argument passes any cast
        // unchanged and reaches the helper as null, while a non-null value of the wrong type
        // throws ClassCastException.
        switch (this.selector) {
            case 0: {
                return IndicatorLineNode.a((IndicatorLineNode)this.target, (CacheDrawScope)argument);
            }
            case 1: {
                return InlineSignupViewModel.b((InlineSignupViewModel)this.target, (SignUpState)argument);
            }
            case 2: {
                return InputAddressScreenKt.b((InputAddressViewModel)this.target, (Boolean)argument);
            }
            case 3: {
                return IntentConfirmationChallengeActivity.t((IntentConfirmationChallengeActivity)this.target, (Uri)argument);
            }
            case 4: {
                return IntentConfirmationChallengeNextActionHandler.a((IntentConfirmationChallengeNextActionHandler)this.target, (AuthActivityStarterHost)argument);
            }
            case 5: {
                return IntercomArticleActivity.r((IntercomArticleActivity)this.target, (Integer)argument);
            }
            case 6: {
                // Target and argument have the same type here: the captured push conversation is
                // paired with the one passed to invoke.
                return IntercomNotificationHandler.b((IntercomPushConversation)this.target, (IntercomPushConversation)argument);
            }
            case 7: {
                // Cases 7, 17 and 23 each take an OnBackPressedCallback as argument with their own
                // activity as target; the callback comes from the caller, not from this object.
                return LaunchActivity.Q((LaunchActivity)this.target, (OnBackPressedCallback)argument);
            }
            case 8: {
                // Cases 8, 11 and 14 each pair a lazy layout state with a Float, one for the grid,
                // one for the list and one for the staggered grid state class.
                return LazyGridState.c((LazyGridState)this.target, (Float)argument);
            }
            case 9: {
                return ((LazyGridState.Companion)null).c((LazyGridPrefetchStrategy)this.target, (List)argument);
            }
            case 10: {
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider)this.target, (Integer)argument);
            }
            case 11: {
                return LazyListState.c((LazyListState)this.target, (Float)argument);
            }
            case 12: {
                return ((LazyListState.Companion)null).d((LazyListPrefetchStrategy)this.target, (List)argument);
            }
            case 13: {
                // The captured value is a StaggeredGridItemSpan, so every Integer passed in is
                // paired with that same span.
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan)this.target, (Integer)argument);
            }
            case 14: {
                return LazyStaggeredGridState.c((LazyStaggeredGridState)this.target, (Float)argument);
            }
            case 15: {
                // The captured value is a listener interface and the player comes from the caller,
                // even though the helper called belongs to the view class.
                return LegacyYouTubePlayerView.c((YouTubePlayerListener)this.target, (YouTubePlayer)argument);
            }
            case 16: {
                return LineupAdapterManager.a((LineupAdapterManager)this.target, (ViewGroup)argument);
            }
            case 17: {
                return LinkActivity.o((LinkActivity)this.target, (OnBackPressedCallback)argument);
            }
            case 18: {
                // The target here is the view model, not the activity, although the helper belongs
                // to LinkActivity.
                return LinkActivity.n((LinkActivityViewModel)this.target, (ModalBottomSheetValue)argument);
            }
            case 19: {
                // A completed result captured at construction is combined with whatever interactor
                // state the caller supplies.
                return LinkControllerInteractor.a((LinkActivityResult.Completed)this.target, (LinkControllerInteractor.State)argument);
            }
            case 20: {
                return LoadingComponentKt.b((SurveyState.Loading)this.target, (Context)argument);
            }
            case 21: {
                return LoggingKt.d((LogLevel)this.target, (ResponseObserverConfig)argument);
            }
            case 22: {
                return MainNavigationBar.c((MainNavigationBar)this.target, (Integer)argument);
            }
            case 23: {
                return ManageActivity.r((ManageActivity)this.target, (OnBackPressedCallback)argument);
            }
            case 24: {
                return ManageMemberFieldsScreenKt.r((HapticFeedback)this.target, (Offset)argument);
            }
            case 25: {
                return ManageNavigator.Screen.All.a((ManageNavigator.Screen.All)this.target, (ManageScreenInteractor.State)argument);
            }
            case 26: {
                // Cases 26 and 27 take Unit as argument, so the incoming value carries nothing
                // beyond the call itself.
                return MatchConfirmationPreviewActivity.V((MatchConfirmationPreviewActivity)this.target, (Unit)argument);
            }
            case 27: {
                return MatchConfirmationRecipientEditActivity.N((MatchConfirmationRecipientEditActivity)this.target, (Unit)argument);
            }
            case 28: {
                return MatcherMatchResult$groups$1.b((MatcherMatchResult$groups$1)this.target, (Integer)argument);
            }
        }
        // Default branch: 29, -1 or any other unlisted value lands here and needs a PayoutSchedule
        // target and an UiEditingPayoutAccount argument.
        return MeSettingsGraphKt.V0((PayoutSchedule)this.target, (UiEditingPayoutAccount)argument);
    }
}
