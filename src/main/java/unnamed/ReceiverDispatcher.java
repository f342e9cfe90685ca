/*
 * Gives thirty single-argument static callbacks one shared Function1 type, with caseIndex as the
 * only state. invoke casts its argument to the type the chosen branch needs, so the caller must
 * match each index to the kind of value it will deliver: a route, a Throwable, a String, a
 * semantics receiver, a regex MatchResult and so on. Several branches share a callee class and
 * differ only in which of its functions they call.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.model.ui.ClubMembership;
import com.bellenor.sdk.data.sync.MarkActivitiesAsSeenTaskImpl;
import com.bellenor.sdk.data.sync.MarkChatsAsSeenTaskImpl;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.poll.WonMatchPoll;
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel;
import com.bellenor.view.activities.MatchConfirmationPreviewActivity;
import com.bellenor.view.activities.MatchConfirmationRecipientEditActivity;
import com.bellenor.view.activities.MatchPollWinnerActivity;
import com.bellenor.view.activities.MatchPollsActivity;
import com.stripe.android.core.networking.MarkdownParser;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.ui.core.elements.MandateTextUIKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class ReceiverDispatcher implements Function1 {
   // Selects which target method the invoke call is routed to.
   public final int caseIndex;

   /**
    * No other value is captured, so two instances built with the same index behave identically.
    */
   public ReceiverDispatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.caseIndex) {
         case 0:
            return ManageMemberFieldsScreenKt.A((BellenorRoute)value);
         case 1:
            // Cases 1, 8, 17, 21, 26 and 27 all accept a Throwable, and each goes to a different
            // function, so the index alone decides which error handler runs.
            return ManageMemberFieldsScreenKt.e((Throwable)value);
         case 2:
            return ManageMemberFieldsScreenKt.f((Pair)value);
         case 3:
            return ManageMemberFieldsScreenKt.g((CustomMemberFieldDef)value);
         case 4:
            return ManageNavigator.a((ManageNavigator.Screen)value);
         case 5:
            return ManageNavigator.Screen.All.b((ManageScreenInteractor.State)value);
         case 6:
            // Cases 6 and 9 receive a SemanticsPropertyReceiver, the receiver that Compose
            // semantics blocks run on.
            return MandateTextUIKt.b((SemanticsPropertyReceiver)value);
         case 7:
            return ManualEntryScreenKt.s((String)value);
         case 8:
            return ManualEntryScreenKt.n((Throwable)value);
         case 9:
            return ManualEntryScreenKt.r((SemanticsPropertyReceiver)value);
         case 10:
            return ManualEntryScreenKt.k((String)value);
         case 11:
            return ManualEntryScreenKt.p((String)value);
         case 12:
            // Cases 12 and 13 both receive BadgeCounts but call functions on two different task
            // classes.
            return MarkActivitiesAsSeenTaskImpl.a((BadgeCounts)value);
         case 13:
            return MarkChatsAsSeenTaskImpl.a((BadgeCounts)value);
         case 14:
            // Cases 14 to 16 call three different functions of the same parser class, each given a
            // regex MatchResult.
            return MarkdownParser.c((MatchResult)value);
         case 15:
            return MarkdownParser.b((MatchResult)value);
         case 16:
            return MarkdownParser.a((MatchResult)value);
         case 17:
            return MatchConfirmationPreviewActivity.P((Throwable)value);
         case 18:
            return MatchConfirmationPreviewActivity.O((String)value);
         case 19:
            return MatchConfirmationPreviewActivity.W((String)value);
         case 20:
            return MatchConfirmationRecipientEditActivity.R((String)value);
         case 21:
            return MatchConfirmationRecipientEditActivity.O((Throwable)value);
         case 22:
            return MatchPollWinnerActivity.O((String)value);
         case 23:
            return MatchPollWinnerActivity.M((WonMatchPoll.ChildWinner)value);
         case 24:
            return MatchPollsActivity.N((String)value);
         case 25:
            return MeScreenKt.r((ClubMembership)value);
         case 26:
            return MeScreenKt.I((Throwable)value);
         case 27:
            return MeScreenKt.t((Throwable)value);
         case 28:
            // Case 28 and the default call the companions of two different view-model classes with
            // a String; any index outside 0 to 28 falls through to the second one.
            return MembershipViewModel.Companion.a((String)value);
         default:
            return MembershipsViewModel.Companion.a((String)value);
      }
   }
}
