/*
 * Pairs a string key with an int and applies both to a target object supplied later. invoke casts
 * its argument to the type the kind expects and calls a static function with the key, the int and
 * that target. Kinds 1 and 3 take a SharedPreferences.Editor, kind 2 takes a TextFieldBuffer, and
 * every other kind takes an SQLiteConnection for a DAO call. The target function's result is
 * returned unchanged.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.util.persist.ConfigPreferences;

import kotlin.jvm.functions.Function1;

public final class StringIntBinder implements Function1 {
    public final int kind;
    /**
     * index is passed as the second argument to each target function, whatever role that function
     * gives it.
     */
    public final int index;
    public final String key;

    public StringIntBinder(String key, int index, int kind) {
        this.kind = kind;
        this.key = key;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must match the kind. For example, handing a SharedPreferences.Editor to a
        // database kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return ChatMessageDao_Impl.queryLastLocalNum(this.key, this.index, (SQLiteConnection) obj);
            case 1:
                return ConfigPreferences.setIntEdit(this.key, this.index, (SharedPreferences.Editor) obj);
            case 2:
                return ImeEditCommand_androidKt.a(this.key, this.index, (TextFieldBuffer) obj);
            case 3:
                return Preferences.putInt(this.key, this.index, (SharedPreferences.Editor) obj);
            case 4:
                return BellenorDao_Impl.getSeriesBellenorIdsStatement(this.key, this.index, (SQLiteConnection) obj);
            case 5:
                return BellenorDao_Impl.queryUninvitedSeriesBellenorIds(this.key, this.index, (SQLiteConnection) obj);
            case 6:
                return BellenorDao_Impl.deleteSeriesSpondsStatement(this.key, this.index, (SQLiteConnection) obj);
            case 7:
                return BellenorDao_Impl.getSeriesBellenorIdAtOrdinal2(this.key, this.index, (SQLiteConnection) obj);
            case 8:
                return BellenorDao_Impl.deleteUninvitedSeriesSpondsAfterOrdinal2(this.key, this.index, (SQLiteConnection) obj);
            // Kind 9 and any value outside 0 to 8 reach deleteSeriesBellenorAtOrdinal2, which also
            // expects an SQLiteConnection.
            default:
                return BellenorDao_Impl.deleteSeriesBellenorAtOrdinal2(this.key, this.index, (SQLiteConnection) obj);
        }
    }
}
