/*
 * Pairs one captured long with a single-argument function, and kind selects among 21 static
 * targets. These cover Compose drawing and semantics, Room auto-closing database calls and DAO
 * queries on an SQLiteConnection. invoke casts the argument to the type the chosen target needs
 * and returns that target's result unchanged. The instance must therefore be built with the kind
 * that matches the object later passed in.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.compose.components.BellenorListImageKt;
import com.bellenor.sdk.CalendarSyncRecordDao_Impl;
import com.bellenor.sdk.PendingActionDao_Impl;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.VideoBundleDao_Impl;
import com.bellenor.sdk.VideoUploadDao_Impl;
import com.stripe.android.financialconnections.features.common.ListItemKt;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;

import kotlin.jvm.functions.Function1;

public final class LongArgDispatcher implements Function1 {
    public final int kind;
    /**
     * Passed first to every target; its meaning is decided by the target alone.
     */
    public final long value;

    public LongArgDispatcher(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        long value = this.value;
        // Values 0 to 19 each map to one case, and any other value, not only 20, falls through to
        // the VideoUploadDao_Impl query.
        switch (kind) {
            case 0:
                // Kinds 0 and 16 expect a CacheDrawScope, kinds 3, 8, 9 and 18 a DrawScope, and
                // kind 15 a ContentDrawScope; a mismatched kind and argument fails with
                // ClassCastException.
                return AndroidCursorHandle_androidKt.f(value, (CacheDrawScope) obj);
            case 1:
                // Kinds 1 and 2 both take a SupportSQLiteDatabase but call different static
                // methods, c and g, on AutoClosingSupportSQLiteDatabase.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(value, (SupportSQLiteDatabase) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(value, (SupportSQLiteDatabase) obj);
            case 3:
                return AvatarIconKt.h(value, (DrawScope) obj);
            case 4:
                // Kinds 4, 5, 10 to 14, 19 and the default all receive an SQLiteConnection, so
                // swapping two of them would still cast fine but run a different query.
                return CalendarSyncRecordDao_Impl.runDeleteQuery(value, (SQLiteConnection) obj);
            case 5:
                return CalendarSyncRecordDao_Impl.runSelectQuery(value, (SQLiteConnection) obj);
            case 6:
                // Kind 6 takes a SemanticsPropertyReceiver, kind 7 a Context and kind 17 a
                // Modifier.
                return CoreTextFieldKt.b(value, (SemanticsPropertyReceiver) obj);
            case 7:
                return HelpCenterLoadingScreenKt.c(value, (Context) obj);
            case 8:
                return ListItemKt.f(value, (DrawScope) obj);
            case 9:
                return ListItemKt.g(value, (DrawScope) obj);
            case 10:
                return PendingActionDao_Impl.runQuery(value, (SQLiteConnection) obj);
            case 11:
                return PostDao_Impl.runSelectQuery(value, (SQLiteConnection) obj);
            case 12:
                return PostDao_Impl.runDeleteQuery(value, (SQLiteConnection) obj);
            case 13:
                return PostDao_Impl.runUpdateQuery(value, (SQLiteConnection) obj);
            case 14:
                return BellenorDao_Impl.runQuery(value, (SQLiteConnection) obj);
            case 15:
                return BellenorListImageKt.drawOverlay(value, (ContentDrawScope) obj);
            case 16:
                return TeamPresenceComponentKt.d(value, (CacheDrawScope) obj);
            case 17:
                return TeamPresenceComponentKt.e(value, (Modifier) obj);
            case 18:
                return TextBlockKt.h(value, (DrawScope) obj);
            case 19:
                return VideoBundleDao_Impl.runQuery(value, (SQLiteConnection) obj);
            default:
                return VideoUploadDao_Impl.runQuery(value, (SQLiteConnection) obj);
        }
    }
}
