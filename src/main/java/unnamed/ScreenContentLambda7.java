/*
 * Captures the arguments of one of nineteen composable calls so they can be replayed later as a
 * Function2 of Composer and changed flags. Each instance stores three object slots, two int flag
 * words and a case number. invoke casts the slots back to that case's parameter types and appends
 * the Composer and changed value it receives. The six-argument constructor can build any case,
 * while the five-argument one fixes case 9 and takes its arguments in a different order.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontWeight;

import com.bellenor.compose.components.BellenorListImageKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupSignupsViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.location.TimeZoneSearchViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.wallet.LinkHintStyle;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.CardBrand;

import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda7
    implements Function2 {
  public final int caseIndex;
  /**
   * The slot names fit only some cases; each slot holds whatever the selected call needs, e.g. in
   * case 0 modifier holds a Function2 and callback a Function0.
   */
  public final Object target;
  public final Object modifier;
  public final Object callback;
  /**
   * Forwarded unchanged as the two int arguments before the Composer; every case passes
   * changedFlags first, then defaultFlags.
   */
  public final int changedFlags;
  public final int defaultFlags;

  /**
   * Stores callback and modifier in their named slots, matching the case 9 branch, which passes
   * them to its target in the order state, callback, modifier.
   */
  public ScreenContentLambda7(TopBarState topBarState, Function0 callback, Modifier modifier, int changedFlags, int defaultFlags) {
    this.caseIndex = 9;
    this.target = topBarState;
    this.callback = callback;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Case 18, and every number above 17 or below 0, reaches the default branch.
    switch (this.caseIndex) {
      default: {
        // The default branch reads modifier as a LinkHintStyle and callback as a Modifier, so a
        // caller building this case must place the arguments by these casts and not by the slot
        // names.
        return WalletScreenKt.y((ResolvableString)this.target, (LinkHintStyle)this.modifier, (Modifier)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 17: {
        return ViewInvitationsScreenKt.recomposeViewInvitationsScreen((List)this.target, (GroupSignupsViewModel)this.modifier, (Function0)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 16: {
        return TipMembersStep2ScreenKt.recomposeScreen((BellenorRoute.TipMembersStep2)this.target, (Function1)this.modifier, (Function0)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 15: {
        // Case 15 passes target uncast, as does case 7 below, so any object is accepted there;
        // only modifier and callback are cast.
        return TipMembersStep1ScreenKt.statisticItemContent(this.target, (String)this.modifier, (Modifier)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 14: {
        return TimePickerKt.r((TimePickerState)this.target, (Modifier)this.modifier, (TimePickerColors)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 13: {
        return TicketsScreenKt.a((TicketsScreenUiState.Content)this.target, (PaddingValues)this.modifier, (Function1)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 12: {
        // In cases 11 and 12 the Modifier sits in target, not in the modifier slot.
        return TicketHeaderKt.d((Modifier)this.target, (String)this.modifier, (FontWeight)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 11: {
        return TeammateSheetContentKt.b((Modifier)this.target, (String)this.modifier, (ExpandedTeamPresenceState)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 10: {
        return TapToAddCardKt.d((CardBrand)this.target, (String)this.modifier, (Modifier)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 9: {
        // Case 9 is the only branch that reads callback before modifier; the five-argument
        // constructor fills the slots to match.
        return SurveyTopBarComponentKt.g((TopBarState)this.target, (Function0)this.callback, (Modifier)this.modifier, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 8: {
        return SuccessContentKt.a((TextResource)this.target, (TextResource)this.modifier, (Modifier)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 7: {
        return BellenorListImageKt.invokePostAvatar(this.target, (Modifier)this.modifier, (Painter)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 6: {
        // Cases 5 and 6 call the material SnackbarHost helpers and cases 3 and 4 the material3
        // ones; the fully qualified names keep the two same-named classes apart.
        return androidx.compose.material.SnackbarHostKt.h((androidx.compose.material.SnackbarHostState)this.target, (Modifier)this.modifier, (Function3)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 5: {
        return androidx.compose.material.SnackbarHostKt.f((androidx.compose.material.SnackbarData)this.target, (Modifier)this.modifier, (Function3)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 4: {
        return SnackbarHostKt.a((SnackbarData)this.target, (Modifier)this.modifier, (Function3)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 3: {
        return SnackbarHostKt.c((SnackbarHostState)this.target, (Modifier)this.modifier, (Function3)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 2: {
        // Cases 1, 2, 16 and 17 each hold a Function0 in callback and a view model or Function1 in
        // modifier.
        return ShareGroupLinkScreenKt.recomposeShareGroupLinkScreen((BellenorRoute.ShareGroupLink)this.target, (GroupViewModel)this.modifier, (Function0)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 1: {
        return SetupProfileNameScreenKt.recomposeSetupProfileNameScreen((BellenorRoute.SetupProfileName)this.target, (OnboardingViewModel)this.modifier, (Function0)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
      }
      case 0:
    }
    // Case 0 falls through its empty label to here.
    return SelectTimezoneScreenKt.selectTimezoneScreenContent((TimeZoneSearchViewModel)this.target, (Function2)this.modifier, (Function0)this.callback, this.changedFlags, this.defaultFlags, (Composer)composer, (int)changed);
  }

  /**
   * General constructor: int and object arguments are interleaved, so callers must keep this exact
   * order; caseIndex is stored unchecked and decides which set of casts invoke applies.
   */
  public ScreenContentLambda7(int changedFlags, Object target, int defaultFlags, Object modifier, int caseIndex, Object callback) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.modifier = modifier;
    this.callback = callback;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }
}
