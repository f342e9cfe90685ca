/*
 * Pairs one captured String with thirty possible targets: Room-generated chat, currency and
 * contact point DAO blocks, Compose semantics setters, a SharedPreferences edit and Stripe
 * financial connections state updates. invoke passes the string as the first argument and the
 * caller's object, cast to the type that target needs, as the second, then returns the result as
 * Object. The same instance always runs the same target.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.sdk.ChatPagingBoundDao_Impl;
import com.bellenor.sdk.ChatParticipantDao_Impl;
import com.bellenor.sdk.ChatReadReceiptDao_Impl;
import com.bellenor.sdk.ChatThreadDao_Impl;
import com.bellenor.sdk.ContactPointDao_Impl;
import com.bellenor.sdk.CurrencyDao_Impl;
import com.bellenor.sdk.util.persist.ConfigPreferences;
import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;

import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;

import kotlin.jvm.functions.Function1;

public final class StringArgAction implements Function1 {

    /** Selects which target {@link #invoke(Object)} calls with the captured string. */
    public final int lambdaId;

    public final String argument;

    /**
     * A null string is stored and forwarded as is; nothing here checks it.
     */
    public StringArgAction(String str, int i) {
        this.lambdaId = i;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most branches expect an SQLiteConnection, so handing a connection to a branch that
        // expects another type fails at the cast.
        switch (lambdaId) {
            case 0:
                // Ids 0 to 6 use the string to query or delete chat paging bounds, participants
                // and read receipts.
                return ChatPagingBoundDao_Impl.getPrimaryBoundBlock(this.argument, (SQLiteConnection) obj);
            case 1:
                return ChatPagingBoundDao_Impl.clearBoundsBlock(this.argument, (SQLiteConnection) obj);
            case 2:
                return ChatParticipantDao_Impl.getParticipantsBlock(this.argument, (SQLiteConnection) obj);
            case 3:
                return ChatParticipantDao_Impl.markAsNotFormerBlock(this.argument, (SQLiteConnection) obj);
            case 4:
                return ChatParticipantDao_Impl.deleteByThreadBlock(this.argument, (SQLiteConnection) obj);
            case 5:
                return ChatReadReceiptDao_Impl.deleteByThreadIdWithConnection(this.argument, (SQLiteConnection) obj);
            case 6:
                return ChatReadReceiptDao_Impl.queryReadReceiptsByThread(this.argument, (SQLiteConnection) obj);
            case 7:
                // Id 7 is the only branch that takes an SQLiteStatement instead of a connection.
                return ChatThreadDao_Impl.bindPinnedThreadQueryArgs(this.argument, (SQLiteStatement) obj);
            case 8:
                // Ids 8 to 15 run pinned, newest, oldest, last number and delete operations on
                // chat thread entries.
                return ChatThreadDao_Impl.executeDeletePinnedEntry(this.argument, (SQLiteConnection) obj);
            case 9:
                return ChatThreadDao_Impl.queryPinnedEntry(this.argument, (SQLiteConnection) obj);
            case 10:
                return ChatThreadDao_Impl.queryNewestEntry(this.argument, (SQLiteConnection) obj);
            case 11:
                return ChatThreadDao_Impl.executeDeleteThread(this.argument, (SQLiteConnection) obj);
            case 12:
                return ChatThreadDao_Impl.queryOldestEntry(this.argument, (SQLiteConnection) obj);
            case 13:
                return ChatThreadDao_Impl.queryLastMsgNum(this.argument, (SQLiteConnection) obj);
            case 14:
                return ChatThreadDao_Impl.executeDeleteEntriesExceptPinned(this.argument, (SQLiteConnection) obj);
            case 15:
                return ChatThreadDao_Impl.executeDeleteEntries(this.argument, (SQLiteConnection) obj);
            case 16:
                // Ids 16, 17 and 23 to 25 write to a SemanticsPropertyReceiver.
                return CheckboxFieldUIKt.f(this.argument, (SemanticsPropertyReceiver) obj);
            case 17:
                return CircularAvatarComponentKt.c(this.argument, (SemanticsPropertyReceiver) obj);
            case 18:
                // Id 18 needs a SharedPreferences.Editor.
                return ConfigPreferences.removeEdit(this.argument, (SharedPreferences.Editor) obj);
            case 19:
                // Ids 19 to 22 look up, observe or delete rows keyed by the string.
                return ContactPointDao_Impl.deleteByAddressWithConnection(this.argument, (SQLiteConnection) obj);
            case 20:
                return CurrencyDao_Impl.observeByCodeOn(this.argument, (SQLiteConnection) obj);
            case 21:
                return CurrencyDao_Impl.deleteByCodeOn(this.argument, (SQLiteConnection) obj);
            case 22:
                return CurrencyDao_Impl.getByCodeOn(this.argument, (SQLiteConnection) obj);
            case 23:
                return DatePickerDefaults.b(this.argument, (SemanticsPropertyReceiver) obj);
            case 24:
                return DatePickerKt.t(this.argument, (SemanticsPropertyReceiver) obj);
            case 25:
                return DatePickerKt.n(this.argument, (SemanticsPropertyReceiver) obj);
            case 26:
                // Ids 26 to 28 take a FinancialConnectionsSheetNativeState.
                return FinancialConnectionsSheetNativeViewModel.i(this.argument, (FinancialConnectionsSheetNativeState) obj);
            case 27:
                return FinancialConnectionsSheetNativeViewModel.c(this.argument, (FinancialConnectionsSheetNativeState) obj);
            case 28:
                return FinancialConnectionsSheetNativeViewModel.a(this.argument, (FinancialConnectionsSheetNativeState) obj);
            // Any id outside 0 to 28 lands here and needs a FinancialConnectionsSheetState.
            default:
                return FinancialConnectionsSheetViewModel.l(this.argument, (FinancialConnectionsSheetState) obj);
        }
    }
}
