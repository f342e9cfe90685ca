/*
 * Binds two captured objects and one int to one of ten single-argument targets and exposes the
 * result as a Function1. invoke casts first and second to the classes the selected target expects
 * and passes number unchanged. The argument supplied at call time always goes last; it is a
 * SupportSQLiteDatabase, SQLiteConnection, TextFieldBuffer, prefetch scope, Composition, placement
 * scope, String or Integer. The three constructors differ only in parameter order and store the
 * same four fields, so the constructor a caller picks has no effect on invoke.
 */
package unnamed;

import android.content.ContentValues;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.compose.components.GroupCodeEditorKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ParameterizedFunction1 implements Function1 {
    public final Object first;
    /**
     * number reaches each target at a position that depends on type. It goes first for types 2 and
     * 8, third for type 3, type 5 and the default, and second for the rest.
     */
    public final int number;
    public final Object second;
    /**
     * type values 0 to 8 are explicit. Any other value reaches the default, which casts both
     * stored objects to String and throws ClassCastException if either is not one.
     */
    public final int type;

    public ParameterizedFunction1(int number, Object first, Object second, int type) {
        this.type = type;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((String) this.first, this.number, (ContentValues) this.second, (SupportSQLiteDatabase) obj);
            case 1:
                return ChatMessageDao_Impl.queryMessagesDescendingLimited((String) this.first, this.number, (ChatMessageDao_Impl) this.second, (SQLiteConnection) obj);
            case 2:
                // Case 2 is the only one whose call-time argument is a String, and case 8 the only
                // one taking an Integer. The other cases receive a database, a connection or a
                // Compose scope.
                return GroupCodeEditorKt.onGroupCodeInputChanged(this.number, (String) this.first, (Function1) this.second, (String) obj);
            case 3:
                return ImeEditCommand_androidKt.b((String) this.first, (List) this.second, this.number, (TextFieldBuffer) obj);
            case 4:
                return LazyListState$prefetchScope$1.a((Function1) this.first, this.number, (LazyListMeasureResult) this.second, (LazyLayoutPrefetchState.PrefetchResultScope) obj);
            case 5:
                return LimitOffsetPagingSource.a((RoomRawQuery) this.first, (LimitOffsetPagingSource) this.second, this.number, (SQLiteConnection) obj);
            case 6:
                // In case 6, first holds the RecomposeScopeImpl that the target is a member of,
                // and second holds a MutableObjectIntMap.
                return RecomposeScopeImpl.a((RecomposeScopeImpl) this.first, this.number, (MutableObjectIntMap) this.second, (Composition) obj);
            case 7:
                // In case 7, first is the ScrollNode and second is the Placeable it will place
                // within the scope passed at call time.
                return ScrollNode.a((ScrollNode) this.first, this.number, (Placeable) this.second, (Placeable.PlacementScope) obj);
            case 8:
                return SelectGroupChatAgeLimitScreenKt.updateAgeAndNotify(this.number, (MutableIntState) this.first, (State) this.second, (Integer) obj);
            default:
                return BellenorDao_Impl.cancelSeriesBellenorAtOrdinal2((String) this.first, (String) this.second, this.number, (SQLiteConnection) obj);
        }
    }

    public ParameterizedFunction1(Object first, int number, Object second, int type) {
        this.type = type;
        this.first = first;
        this.number = number;
        this.second = second;
    }

    public ParameterizedFunction1(Object first, Object second, int number, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
