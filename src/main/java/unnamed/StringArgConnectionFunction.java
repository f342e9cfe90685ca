/*
 * Binds one captured string to a value supplied later, for thirty targets selected by caseIndex.
 * Most targets are DAO implementation methods that take the string and a SQLiteConnection. Four
 * take a SemanticsPropertyReceiver, one takes a SQLiteStatement, one a SupportSQLiteDatabase and
 * one a JsonObjectBuilder. invoke casts its single argument to whatever the chosen target
 * declares. The caller must therefore pass an object that matches the caseIndex the instance was
 * built with.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.sdk.ActivityDao_Impl;
import com.bellenor.sdk.CalendarSyncRecordDao_Impl;
import com.bellenor.sdk.CampaignDao_Impl;
import com.bellenor.sdk.CampaignTemplateDao_Impl;
import com.bellenor.sdk.CampaignThemeDao_Impl;
import com.bellenor.sdk.CampaignsOverviewDao_Impl;
import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.ChatMyLastReadDao_Impl;
import com.bellenor.sdk.ChatPagingBoundDao_Impl;
import com.bellenor.sdk.data.network.api.ChatApi;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class StringArgConnectionFunction implements Function1 {
    // Selects which target receives the captured string and the invocation argument.
    public final int caseIndex;
    /**
     * Passed to every target unchanged. What it means depends entirely on the selected target.
     */
    public final String argument;

    /**
     * caseIndex is not range-checked. Any value outside 0 to 28, negatives included, reaches the
     * default branch.
     */
    public StringArgConnectionFunction(String argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object connection) {
        // Example: caseIndex 14 casts the argument to SQLiteStatement, not SQLiteConnection.
        // Handing that case a connection throws ClassCastException before the target runs.
        switch (this.caseIndex) {
            case 0:
                return ActivityDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 1:
                return ActivityDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 2:
                return ActivityDao_Impl.readCount(this.argument, (SQLiteConnection) connection);
            case 3:
                return ActivityDao_Impl.runDelete(this.argument, (SQLiteConnection) connection);
            case 4:
                return ActivityDao_Impl.runUpdate(this.argument, (SQLiteConnection) connection);
            case 5:
                return ActivityDao_Impl.readIds(this.argument, (SQLiteConnection) connection);
            case 6:
                // The only case that passes the runtime argument first and the captured string
                // second.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l((SupportSQLiteDatabase) connection, this.argument);
            case 7:
                // Cases 7, 8, 9 and 22 expect a SemanticsPropertyReceiver rather than a database
                // object.
                return AvatarIconKt.f(this.argument, (SemanticsPropertyReceiver) connection);
            case 8:
                return BasicTooltipKt.e(this.argument, (SemanticsPropertyReceiver) connection);
            case 9:
                return BottomSheetDefaults.a(this.argument, (SemanticsPropertyReceiver) connection);
            case 10:
                return CalendarSyncRecordDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 11:
                return CalendarSyncRecordDao_Impl.runDelete(this.argument, (SQLiteConnection) connection);
            case 12:
                return CampaignDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 13:
                return CampaignDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 14:
                return CampaignDao_Impl.bindArgument(this.argument, (SQLiteStatement) connection);
            case 15:
                return CampaignTemplateDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 16:
                return CampaignTemplateDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 17:
                return CampaignThemeDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 18:
                return CampaignThemeDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 19:
                return CampaignsOverviewDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 20:
                return CampaignsOverviewDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 21:
                return CampaignsOverviewDao_Impl.runDelete(this.argument, (SQLiteConnection) connection);
            case 22:
                return CanvasKt.b(this.argument, (SemanticsPropertyReceiver) connection);
            case 23:
                // Expects a JsonObjectBuilder. The captured string goes in as the first argument,
                // as in the other cases.
                return ChatApi.writeJsonBody(this.argument, (JsonObjectBuilder) connection);
            case 24:
                return ChatMessageDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 25:
                return ChatMessageDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 26:
                return ChatMyLastReadDao_Impl.readList(this.argument, (SQLiteConnection) connection);
            case 27:
                return ChatMyLastReadDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
            case 28:
                return ChatMyLastReadDao_Impl.runDelete(this.argument, (SQLiteConnection) connection);
            default:
                // Catches index 29 and every unlisted index. Such an index does not fail here; it
                // casts to SQLiteConnection and forwards like any other case.
                return ChatPagingBoundDao_Impl.readSingle(this.argument, (SQLiteConnection) connection);
        }
    }
}
