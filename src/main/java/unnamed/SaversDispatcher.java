/*
 * Packs thirty single-argument functions into one Function1 class, picked by an index set at
 * construction. Cases 0 to 23 call the Compose text saver helpers with the raw argument. Cases 24
 * to 28 and the default first cast the argument to an Integer, a PointerType, a SearchEmojiResult,
 * an SQLiteConnection or a list-item type. The index is the only state, so one instance per index
 * can be reused for any number of calls.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.data.database.SearchedLocationDao_Impl;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.vanniktech.emoji.search.SearchEmojiManager;
import com.vanniktech.emoji.search.SearchEmojiResult;

import kotlin.jvm.functions.Function1;

public final class SaversDispatcher implements Function1 {
    /**
     * The only field. It is read on every invoke and never changes after construction.
     */
    public final int $CurrentIndex;

    public SaversDispatcher(int i) {
        this.$CurrentIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 29 and any unmatched value, negatives included, reach the default branch.
        switch (this.$CurrentIndex) {
            case 0:
                // The raw-object cases pass obj with no cast, so any type checking is left to the
                // saver helper.
                return SaversKt.f0(obj);
            case 1:
                return SaversKt.b(obj);
            case 2:
                return SaversKt.d(obj);
            case 3:
                return SaversKt.J(obj);
            case 4:
                return SaversKt.S(obj);
            case 5:
                return SaversKt.T(obj);
            case 6:
                return SaversKt.q(obj);
            case 7:
                return SaversKt.o(obj);
            case 8:
                return SaversKt.f(obj);
            case 9:
                return SaversKt.z(obj);
            case 10:
                return SaversKt.F(obj);
            case 11:
                return SaversKt.P(obj);
            case 12:
                return SaversKt.A(obj);
            case 13:
                return SaversKt.E(obj);
            case 14:
                return SaversKt.i0(obj);
            case 15:
                return SaversKt.a(obj);
            case 16:
                return SaversKt.y(obj);
            case 17:
                return SaversKt.d0(obj);
            case 18:
                return SaversKt.U(obj);
            case 19:
                return Savers_androidKt.f(obj);
            case 20:
                return Savers_androidKt.b(obj);
            case 21:
                return Savers_androidKt.j(obj);
            case 22:
                return Savers_androidKt.a(obj);
            case 23:
                return Savers_androidKt.h(obj);
            case 24:
                // From here on the argument is cast before the call. A value of the wrong type
                // throws ClassCastException here rather than inside the target. For example, new
                // SaversDispatcher(24).invoke(5) casts the boxed 5 to Integer and returns
                // ScrollState.d's result.
                return ScrollState.d((Integer) obj);
            case 25:
                return ScrollableKt.a((PointerType) obj);
            case 26:
                return SearchEmojiManager.b((SearchEmojiResult) obj);
            case 27:
                return SearchEmojiManager.a((SearchEmojiResult) obj);
            case 28:
                // Receives the SQLite connection and returns what the delete-statement lambda
                // returns. This class neither opens nor closes the connection.
                return SearchedLocationDao_Impl.deleteAllStatement$lambda$10((SQLiteConnection) obj);
            default:
                return SectionChoiceRecyclerAdapter.isSelectedItem((SectionChoiceRecyclerAdapter.ChoiceListItem) obj);
        }
    }
}
