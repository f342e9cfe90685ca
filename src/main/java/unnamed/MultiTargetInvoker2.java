/*
 * Packs thirty unrelated two-value callbacks into one Function1 class. Each instance stores a
 * receiver and an argument as untyped Objects, and invoke casts them, together with its own
 * parameter, to the types expected by the target that caseIndex picks. Many targets are DAO write
 * or query helpers that run once a SQLiteConnection is handed in; the rest are UI, Stripe and
 * Intercom callbacks. Because every cast happens inside invoke, an instance built with a wrong
 * pairing compiles and only fails with ClassCastException when called.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.ComposeCustomMemberFieldsViewKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.sdk.CampaignsOverviewDao_Impl;
import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.ChatMyLastReadDao_Impl;
import com.bellenor.sdk.ChatPagingBoundDao_Impl;
import com.bellenor.sdk.ChatParticipantDao_Impl;
import com.bellenor.sdk.ChatReadReceiptDao_Impl;
import com.bellenor.sdk.ChatThreadDao_Impl;
import com.bellenor.sdk.data.database.model.DbCampaignsOverview;
import com.bellenor.sdk.data.database.model.DbChatMessage;
import com.bellenor.sdk.data.database.model.DbChatMyLastRead;
import com.bellenor.sdk.data.database.model.DbChatPagingBound;
import com.bellenor.sdk.data.database.model.DbChatParticipant;
import com.bellenor.sdk.data.database.model.DbChatThread;
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry;
import com.bellenor.sdk.data.database.model.DbPinnedChatThreadEntry;
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.view.activities.ChatMessagingActivity;
import com.stripe.android.core.model.Country;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel;
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher;
import com.stripe.android.ui.core.cardscan.CardScanStripeLauncher;
import com.stripe.android.view.CountryTextInputLayout;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiTargetInvoker2 implements Function1 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    /**
     * Holds whatever the selected target takes as its first parameter. Its real type depends on
     * caseIndex, e.g. a ChatThreadDao_Impl for indices 13 to 16, or a Context for 23 and 27.
     */
    public final Object receiver;
    /**
     * Second captured value, cast per case, e.g. a DbChatThread for 13 but a List for 16. For
     * cases 1, 2, 19 and the default it is a Function1 callback.
     */
    public final Object argument;

    /**
     * The parameter named value is stored in argument. The constructor does no type checks, so the
     * receiver and value must match the case chosen by the index.
     */
    public MultiTargetInvoker2(Object receiver, Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        // Cases 0, 3 to 5 and 7 to 16 all expect the invoke parameter to be a SQLiteConnection,
        // and forward it after the DAO and its entity or list. Every other case takes a different
        // parameter type.
        switch (this.caseIndex) {
            case 0: return CampaignsOverviewDao_Impl.runUpsert((CampaignsOverviewDao_Impl) this.receiver, (DbCampaignsOverview) this.argument, (SQLiteConnection) p);
            case 1: return ((CardScanGoogleLauncher.Companion) null).a((CardScanGoogleLauncher) this.receiver, (Function1) this.argument, (ActivityResult) p);
            case 2: return CardScanStripeLauncher.Companion.a((CardScanStripeLauncher) this.receiver, (Function1) this.argument, (Pair) p);
            case 3: return ChatMessageDao_Impl.queryFirstMessageByStatus((ChatMessageDao_Impl) this.receiver, (ChatMessageStatus) this.argument, (SQLiteConnection) p);
            case 4: return ChatMessageDao_Impl.upsertList((ChatMessageDao_Impl) this.receiver, (List) this.argument, (SQLiteConnection) p);
            case 5: return ChatMessageDao_Impl.upsertSingle((ChatMessageDao_Impl) this.receiver, (DbChatMessage) this.argument, (SQLiteConnection) p);
            // Case 6 is the only activity target here; the captured String is passed before the
            // Set that arrives through invoke.
            case 6: return ChatMessagingActivity.onValidGroupsLoaded((ChatMessagingActivity) this.receiver, (String) this.argument, (Set) p);
            case 7: return ChatMyLastReadDao_Impl.runUpsert((ChatMyLastReadDao_Impl) this.receiver, (DbChatMyLastRead) this.argument, (SQLiteConnection) p);
            // The paging-bound and participant DAOs each have a List case and a single-entity case
            // (8/9 and 11/10). The captured argument must match the case picked, or the cast
            // fails.
            case 8: return ChatPagingBoundDao_Impl.upsertBoundsBlock((ChatPagingBoundDao_Impl) this.receiver, (List) this.argument, (SQLiteConnection) p);
            case 9: return ChatPagingBoundDao_Impl.upsertBoundBlock((ChatPagingBoundDao_Impl) this.receiver, (DbChatPagingBound) this.argument, (SQLiteConnection) p);
            case 10: return ChatParticipantDao_Impl.upsertBlock((ChatParticipantDao_Impl) this.receiver, (DbChatParticipant) this.argument, (SQLiteConnection) p);
            case 11: return ChatParticipantDao_Impl.upsertListBlock((ChatParticipantDao_Impl) this.receiver, (List) this.argument, (SQLiteConnection) p);
            case 12: return ChatReadReceiptDao_Impl.upsertWithConnection((ChatReadReceiptDao_Impl) this.receiver, (List) this.argument, (SQLiteConnection) p);
            case 13: return ChatThreadDao_Impl.executeUpsertThread((ChatThreadDao_Impl) this.receiver, (DbChatThread) this.argument, (SQLiteConnection) p);
            case 14: return ChatThreadDao_Impl.executeInsertOrIgnoreEntry((ChatThreadDao_Impl) this.receiver, (DbChatThreadListEntry) this.argument, (SQLiteConnection) p);
            case 15: return ChatThreadDao_Impl.executeUpsertPinnedEntry((ChatThreadDao_Impl) this.receiver, (DbPinnedChatThreadEntry) this.argument, (SQLiteConnection) p);
            case 16: return ChatThreadDao_Impl.executeUpsertEntries((ChatThreadDao_Impl) this.receiver, (List) this.argument, (SQLiteConnection) p);
            case 17: return CollectBankAccountViewModel.b((CollectBankAccountViewModel) this.receiver, (FinancialConnectionsSheetInstantDebitsResult.Completed) this.argument, (StripeIntent) p);
            // Case 18 starts from a CustomMemberFieldDef rather than a DAO or view. Its argument
            // is a Function2, and the String passed to invoke is the third parameter.
            case 18: return ComposeCustomMemberFieldsViewKt.filterAndPassInput((CustomMemberFieldDef) this.receiver, (Function2) this.argument, (String) p);
            case 19: return ConfirmationMediator.b((ConfirmationMediator) this.receiver, (Function1) this.argument, (Parcelable) p);
            case 20: return ConsentLogoHeaderKt.e((State) this.receiver, (Brush) this.argument, (DrawScope) p);
            case 21: return ContextMenuAreaKt.c((Function0) this.receiver, (ContextMenuState) this.argument, (Offset) p);
            case 22: return ConversationScreenKt.l0((ManagedActivityResultLauncher) this.receiver, (MutableState) this.argument, (Block) p);
            case 23: return ConversationScreenKt.U((Context) this.receiver, (ConversationViewModel) this.argument, (List) p);
            case 24: return ConversationScreenKt.Y((ConversationViewModel) this.receiver, (MutableState) this.argument, (List) p);
            case 25: return CoreTextFieldKt.e((LegacyTextFieldState) this.receiver, (Brush) this.argument, (ContentDrawScope) p);
            case 26: return CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode) this.receiver, (SemanticsPropertyReceiver) this.argument, (AnnotatedString) p);
            // Case 27 stores the Context as receiver and the CountryTextInputLayout as argument.
            // Case 28 uses the reverse order, with the layout as receiver, so the pair order
            // differs between the two.
            case 27: return CountryTextInputLayout.f((Context) this.receiver, (CountryTextInputLayout) this.argument, (ViewGroup) p);
            case 28: return CountryTextInputLayout.g((CountryTextInputLayout) this.receiver, (String) this.argument, (Country) p);
            // Default catches 29 and any index outside 0 to 28. A mistyped index lands here and
            // fails on the EditingPayoutAccountViewModel cast unless the receiver happens to be
            // one.
            default: return CreatePayoutAccountFlow3ScreenKt.commitAccountAndNotify((EditingPayoutAccountViewModel) this.receiver, (Function1) this.argument, (UiEditingPayoutAccount) p);
        }
    }
}
