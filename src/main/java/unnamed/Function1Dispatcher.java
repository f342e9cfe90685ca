/*
 * Turns an integer tag into a one-argument function. On invoke, it casts the argument to the type
 * the selected case expects and passes it to one of thirty methods. These cover app screens,
 * payment and bank-connection flows, Compose semantics and layout, and OkHttp client setup. The
 * instance holds no state besides the tag, so its result depends only on kind and the argument. An
 * argument of the wrong type fails at the cast with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.ui.ClubMembership;
import com.bellenor.sdk.ui.model.UiPaymentReceipt;
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.bellenor.vm.OwnedMembership;
import com.stripe.android.challenge.passive.PassiveChallengeViewModel;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerViewModel;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetViewModel;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.link.ui.inline.InlineSignupViewState;
import com.stripe.android.paymentelement.embedded.content.NullUiDefinitionFactoryHelper;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInitialVisibilityTrackerData;
import com.stripe.android.paymentsheet.ui.NewPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;
import com.stripe.android.ui.core.cardscan.PaymentCardRecognitionClient;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class Function1Dispatcher implements Function1 {
  // Selects which target the call is forwarded to.
  public final int kind;

  public Function1Dispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      // Kinds 0, 1 and 27 take a Throwable. Passing one to a kind that expects another type fails
      // at the cast.
      case 0: return NewCampaignListFragment.o((Throwable) arg);
      case 1: return NewGroupsDisabledScreenKt.c((Throwable) arg);
      case 2: return NewPaymentMethodTabLayoutUIKt.b((AddPaymentMethodInitialVisibilityTrackerData) arg);
      case 3: return NoticeSheetKt.e((String) arg);
      case 4: return NoticeSheetViewModel.a((NoticeSheetState) arg);
      case 5: return NullUiDefinitionFactoryHelper.a((InlineSignupViewState) arg);
      // Kinds 6, 9, 10, 11 and 12 all take a SemanticsPropertyReceiver. So the same argument is
      // valid for several kinds while reaching different methods.
      case 6: return OTPElementUIKt.m((SemanticsPropertyReceiver) arg);
      // Kind 7 takes an OkHttpClient.Builder and kind 8 takes a built OkHttpClient. The two can't
      // be swapped, even though both deal with OkHttp.
      case 7: return OkHttpConfig.c((OkHttpClient.Builder) arg);
      case 8: return OkHttpEngine.e((OkHttpClient) arg);
      case 9: return OnboardingMethodScreenKt.f((SemanticsPropertyReceiver) arg);
      case 10: return OutlinedTextFieldKt.e((SemanticsPropertyReceiver) arg);
      case 11: return OutlinedTextFieldKt.a((SemanticsPropertyReceiver) arg);
      case 12: return OutlinedTextFieldKt.d((SemanticsPropertyReceiver) arg);
      case 13: return OverscrollKt.a((CompositionLocalAccessorScope) arg);
      case 14: return OwnedClubMembershipsScreenKt.d((Membership) arg);
      case 15: return OwnedClubsScreenKt.d((ClubMembership) arg);
      case 16: return OwnedClubsScreenKt.c((ClubMembership) arg);
      case 17: return OwnedClubsScreenKt.h((ClubMembership) arg);
      case 18: return OwnedMembershipsScreenKt.f((OwnedMembership) arg);
      // The argument is the placement scope that Compose provides while it places measured
      // children.
      case 19: return PagerMeasureKt.a((Placeable.PlacementScope) arg);
      // Kinds 20 to 24 all take the same SharedPartnerAuthState but send it to five different
      // PartnerAuthViewModel methods.
      case 20: return PartnerAuthViewModel.m((SharedPartnerAuthState) arg);
      case 21: return PartnerAuthViewModel.l((SharedPartnerAuthState) arg);
      case 22: return PartnerAuthViewModel.e((SharedPartnerAuthState) arg);
      case 23: return PartnerAuthViewModel.f((SharedPartnerAuthState) arg);
      case 24: return PartnerAuthViewModel.i((SharedPartnerAuthState) arg);
      // Kinds 25 and 26 take CreationExtras, the input a ViewModel factory gets when it creates a
      // ViewModel.
      case 25: return PassiveChallengeViewModel.b((CreationExtras) arg);
      case 26: return PassiveChallengeWarmerViewModel.b((CreationExtras) arg);
      case 27: return PaymentCardRecognitionClient.a((Throwable) arg);
      case 28: return PaymentElementKt.e((AddPaymentMethodInitialVisibilityTrackerData) arg);
      // Any kind outside 0 to 28 lands here. It fails at the cast unless the argument is a
      // UiPaymentReceipt or null.
      default: return PaymentHistoryScreenKt.n((UiPaymentReceipt) arg);
    }
  }
}
