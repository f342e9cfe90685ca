/*
 * Gathers thirty unrelated single-argument functions behind one Function1 class whose only state
 * is the selector. invoke casts its argument to the type the chosen target expects and returns
 * that target's result. The caller must pair each kind with a value of the right type, because a
 * mismatch fails at the cast with ClassCastException, not at construction. Cases run from 28 down
 * to 0, which has no effect on matching.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavArgumentBuilder;

import com.bellenor.feature.mention.view.MentionCandidateAdapter;
import com.bellenor.sdk.domain.model.group.GuardianFor;
import com.bellenor.view.activities.MessageARNonSelectedPeopleFlow2Activity;
import com.bellenor.view.activities.MessageCampaignInviteesFlow2Activity;
import com.bellenor.view.activities.MessagePaymentInviteesFlow2Activity;
import com.bellenor.view.activities.MessageBellenorInviteesFlow2Activity;
import com.bellenor.view.activities.MessageTaskInviteesFlow2Activity;
import com.stripe.android.uicore.text.MiddleEllipsisTextKt;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.navigation.MessagesDestinationKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;

import kotlin.jvm.functions.Function1;

/** Applies one of several single-argument functions, chosen by {@code kind}. */
public final class ValueFunctionDispatcher implements Function1 {
    /**
     * The only field. Values 0 to 28 select listed targets, and any other value reaches
     * ModalBottomSheetKt.g with the argument cast to SheetValue.
     */
    public final int kind;

    @Override
    public final Object invoke(final Object value) {
        // For example, new ValueFunctionDispatcher(13).invoke(5) casts the Integer 5 and calls
        // MessageListKt.f(5). The same call with kind 12 calls MessageListKt.b(5) instead, since
        // both kinds take an Integer.
        switch (kind) {
            case 28: {
                return MiddleEllipsisTextKt.h((TextLayoutResult) value);
            }
            case 27: {
                return MiddleEllipsisTextKt.b((Placeable.PlacementScope) value);
            }
            // Kinds 26 to 23 all take an AnimatedContentTransitionScope and call four different
            // MessagesDestinationKt functions, a, f, b and e in that order.
            case 26: {
                return MessagesDestinationKt.a((AnimatedContentTransitionScope) value);
            }
            case 25: {
                return MessagesDestinationKt.f((AnimatedContentTransitionScope) value);
            }
            case 24: {
                return MessagesDestinationKt.b((AnimatedContentTransitionScope) value);
            }
            case 23: {
                return MessagesDestinationKt.e((AnimatedContentTransitionScope) value);
            }
            // 22 and 21 take a NavArgumentBuilder instead, so the value passed must change type as
            // the kind crosses from 23 to 22.
            case 22: {
                return MessagesDestinationKt.c((NavArgumentBuilder) value);
            }
            case 21: {
                return MessagesDestinationKt.d((NavArgumentBuilder) value);
            }
            // Kinds 20, 19, 18, 4, 3 and 2 each take a String and call a static create function on
            // one of the message flow activities. A value that is not a String throws at the cast.
            case 20: {
                return MessageTaskInviteesFlow2Activity.createBellenorViewModel((String) value);
            }
            case 19: {
                return MessageBellenorInviteesFlow2Activity.createBellenorViewModel((String) value);
            }
            case 18: {
                return MessagePaymentInviteesFlow2Activity.createPostViewModel((String) value);
            }
            case 17: {
                return MessageMetadataKt.a((SemanticsPropertyReceiver) value);
            }
            case 16: {
                return MessageMetadataKt.d((SemanticsPropertyReceiver) value);
            }
            // Kinds 15 through 7 all target MessageListKt, but the argument type changes from case
            // to case, so each kind has its own expected input type.
            case 15: {
                return MessageListKt.j((Part) value);
            }
            case 14: {
                return MessageListKt.l((ReplyOption) value);
            }
            case 13: {
                return MessageListKt.f((Integer) value);
            }
            case 12: {
                return MessageListKt.b((Integer) value);
            }
            case 11: {
                return MessageListKt.h((ReplySuggestion) value);
            }
            case 10: {
                return MessageListKt.k((String) value);
            }
            case 9: {
                return MessageListKt.n((TicketType) value);
            }
            case 8: {
                return MessageListKt.c((AttributeData) value);
            }
            case 7: {
                return MessageListKt.q((PendingMessage.FailedImageUploadData) value);
            }
            // 6 and 5 target MessageComposerKt, taking a MetricData and a ComposerInputType
            // respectively.
            case 6: {
                return MessageComposerKt.k((MetricData) value);
            }
            case 5: {
                return MessageComposerKt.f((ComposerInputType) value);
            }
            case 4: {
                return MessageCampaignInviteesFlow2Activity.createMembershipsViewModel((String) value);
            }
            case 3: {
                return MessageARNonSelectedPeopleFlow2Activity.createRecipientsViewModel((String) value);
            }
            case 2: {
                return MessageARNonSelectedPeopleFlow2Activity.createInviteesViewModel((String) value);
            }
            case 1: {
                return MergedConversationRowKt.b((String) value);
            }
            // 0 casts to the nested GuardianFor.Child type and calls a static method on the
            // adapter's nested ViewHolder class.
            case 0: {
                return MentionCandidateAdapter.ViewHolder.toDisplayName((GuardianFor.Child) value);
            }
            default:
                return ModalBottomSheetKt.g((SheetValue) value);
        }
    }

    /**
     * Takes only the selector, so an instance captures no data and gives each argument the same
     * treatment every time it is invoked.
     */
    public ValueFunctionDispatcher(final int kind) {
        this.kind = kind;
    }
}
