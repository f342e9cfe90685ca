/*
 * Packs thirty unrelated one-argument callbacks into a single Kotlin Function1. The constructor
 * stores a target object and a case index. invoke casts the target and its argument to the types
 * that index's branch needs, then returns whatever the chosen static helper returns. Cases 0 to 28
 * each name one helper, and any other index lands on the last. Because target is typed Object,
 * nothing checks at construction that it fits the index. A mismatch only shows up as a
 * ClassCastException on the first invoke.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Density;
import androidx.navigation.PopUpToBuilder;
import androidx.navigationevent.NavigationEventTransitionState;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.window.embedding.OverlayControllerImpl;

import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.feature.mention.MentionManager;
import com.bellenor.feature.mention.core.MentionCandidate;
import com.bellenor.feature.mention.view.MentionSuggestionPopup;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.ui.ClubMembership;
import com.bellenor.sdk.domain.model.group.NewGroup;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.ui.model.UiCampaignWithAdminId;
import com.bellenor.view.activities.MergeAccountsActivity;
import com.bellenor.view.adapters.groupmember.MemberRequestAdapter;
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.bellenor.view.widgets.MemberFieldOptionsPickerView;
import com.squareup.kotlinpoet.CodeWriter;
import com.squareup.kotlinpoet.ParameterSpec;
import com.squareup.kotlinpoet.ParameterSpecKt;
import com.stripe.android.financialconnections.exception.WebAuthFlowFailedException;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.payments.core.injection.NextActionHandlerModule;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.uicore.navigation.NavigationEffectsKt;
import com.stripe.android.uicore.navigation.PopUpToBehavior;
import com.stripe.android.view.AuthActivityStarterHost;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import dagger.Lazy;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.engine.okhttp.OkHttpSSESession;
import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;
import io.ktor.http.cio.MultipartEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.ObjectSerializer;

import okhttp3.ResponseBody;

public final class OneArgDispatcher implements Function1 {
    /**
     * Set once and never changed, so an instance always runs the same branch. It must agree with
     * both the stored target's type and the argument type callers will pass.
     */
    public final int caseIndex;
    /**
     * Becomes the first argument of the selected helper. In several branches it is not an instance
     * of the class that owns the helper, for example a ContentType for MimesKt.b or a ResponseBody
     * for OkHttpEngine.d.
     */
    public final Object target;

    public OneArgDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // Example: an instance built with a ContentType target and index 5, invoked with "text",
        // returns MimesKt.b(target, "text"). Built with index 30 or -1, it would instead cast the
        // target to SelectSavedPaymentMethods in the default branch.
        switch (caseIndex) {
            case 0: return MemberFieldOptionsPickerView.notifyOptionChanged((MemberFieldOptionsPickerView)target, (String)object);
            case 1: return MemberRequestAdapter.clearRequestList((MemberRequestAdapter)target, (ArrayList)object);
            case 2: return MentionManager.selectCandidate((MentionManager)target, (MentionCandidate)object);
            case 3: return MentionSuggestionPopup.handleMentionSelected((MentionSuggestionPopup)target, (MentionCandidate)object);
            case 4: return MergeAccountsActivity.onProfileObserved((MergeAccountsActivity)target, (Profile)object);
            case 5: return MimesKt.b((ContentType)target, (String)object);
            case 6: return MovableContentState.a((MovableContentState)target, (MovableContentStateReference)object);
            case 7: return MultipartEvent.MultipartPart.a((MultipartEvent.MultipartPart)target, (Throwable)object);
            case 8: return NavigationDrawerKt.B((DrawerState)target, (Density)object);
            // Cases 9 to 11 all pass a PopUpToBuilder to navigation-effect helpers. They cast the
            // target to Current, to Route and to PopUpToBehavior itself, respectively. The index
            // must therefore match the exact type of the target held.
            case 9: return NavigationEffectsKt.c((PopUpToBehavior.Current)target, (PopUpToBuilder)object);
            case 10: return NavigationEffectsKt.b((PopUpToBehavior.Route)target, (PopUpToBuilder)object);
            case 11: return NavigationEffectsKt.e((PopUpToBehavior)target, (PopUpToBuilder)object);
            case 12: return NavigationEventHandlerKt.b((NavigationEventState)target, (NavigationEventTransitionState)object);
            // Cases 13 and 22 both take a LazyListScope argument. The target supplies a warmup
            // state in one and a ClubMembership in the other.
            case 13: return NetworkingLinkLoginWarmupScreenKt.g((NetworkingLinkLoginWarmupState)target, (LazyListScope)object);
            case 14: return NetworkingLinkSignupViewModel.f((NetworkingLinkSignupViewModel)target, (NetworkingLinkSignupState)object);
            case 15: return NewCampaignListFragment.invokeCampaignsAdapterClick((NewCampaignListFragment)target, (UiCampaignWithAdminId)object);
            case 16: return ((NextActionHandlerModule.Companion)null).a((Lazy)target, (AuthActivityStarterHost)object);
            case 17: return ObjectSerializer.a((ObjectSerializer)target, (ClassSerialDescriptorBuilder)object);
            // Cases 18 and 19 both take a Throwable argument. Case 18 pairs it with a ResponseBody
            // target and case 19 with the session itself.
            case 18: return OkHttpEngine.d((ResponseBody)target, (Throwable)object);
            case 19: return OkHttpSSESession.a((OkHttpSSESession)target, (Throwable)object);
            case 20: return OnboardingGraphKt.withOrganizationType((OrganizationType)target, (NewGroup)object);
            case 21: return OverlayControllerImpl.b((OverlayControllerImpl)target, (List)object);
            case 22: return OwnedClubMembershipsScreenKt.populateMembershipList((ClubMembership)target, (LazyListScope)object);
            case 23: return PaddingKt.e((PaddingValues)target, (InspectorInfo)object);
            // Here the target is the CodeWriter and the argument the ParameterSpec, both passed to
            // a helper in ParameterSpecKt.
            case 24: return ParameterSpecKt.a((CodeWriter)target, (ParameterSpec)object);
            case 25: return PartnerAuthViewModel.j((WebAuthFlowFailedException)target, (SharedPartnerAuthState)object);
            case 26: return PaymentAuthWebViewActivity.u((PaymentAuthWebViewActivity)target, (OnBackPressedCallback)object);
            case 27: return PaymentSheetScreen.CvcRecollection.c((PaymentSheetScreen.CvcRecollection)target, (CvcCompletionState)object);
            case 28: return PaymentSheetScreen.ManageSavedPaymentMethods.a((PaymentSheetScreen.ManageSavedPaymentMethods)target, (ManageScreenInteractor.State)object);
            // Reached by index 29 and by any value outside 0 to 28, so an unexpected index ends in
            // a cast failure here unless the target happens to be this screen type.
            default: return PaymentSheetScreen.SelectSavedPaymentMethods.c((PaymentSheetScreen.SelectSavedPaymentMethods)target, (SelectSavedPaymentMethodsInteractor.State)object);
        }
    }
}
