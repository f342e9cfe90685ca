/*
 * Packs a String and a boolean into a one-argument Kotlin function, so that a database write, a
 * preference update, a view update or a state change can be passed around and run later with a
 * receiver its caller supplies. The variant, fixed at construction, picks one of thirteen static
 * targets. invoke casts its argument to the type that target expects (a SQLite statement or
 * connection, a SharedPreferences editor, a store, a state or a text view) and passes the stored
 * pair along with it. The caller must match the variant to the argument type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.ChatThreadDao_Impl;
import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.SeriesDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.data.datastore.GroupTodoStateStore;
import com.bellenor.sdk.data.repository.GroupTodoRepositoryImpl;
import com.bellenor.sdk.util.persist.ConfigPreferences;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.stripe.android.link.LinkControllerInteractor;

import kotlin.jvm.functions.Function1;

public final class BoundStatementFunction implements Function1 {
    // Selects which handler this instance forwards to.
    public final int variant;
    /**
     * Handed to every target as its boolean argument; no case inspects or changes it here.
     */
    public final boolean flag;
    public final String text;

    /**
     * Both constructors fill the same three fields and differ only in parameter order, so either
     * form behaves the same for the same values.
     */
    public BoundStatementFunction(String str, boolean flag, int variant) {
        this.variant = variant;
        this.text = str;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument order differs between targets: the statement, editor, store and state targets
        // take the String and boolean first, the connection targets take the connection first, and
        // case 9 puts the boolean before the String.
        switch (this.variant) {
            case 0:
                return ChatThreadDao_Impl.lambdaMarkAsArchived(this.text, this.flag, (SQLiteStatement) obj);
            case 1:
                return ChatThreadDao_Impl.lambdaRunMarkAsArchived((SQLiteConnection) obj, this.text, this.flag);
            case 2:
                return ChatThreadDao_Impl.lambdaMarkAsMuted((SQLiteConnection) obj, this.text, this.flag);
            case 3:
                return ConfigPreferences.putBoolean(this.text, this.flag, (SharedPreferences.Editor) obj);
            case 4:
                return GroupDao_Impl.lambdaUpdateMyContactInfoShared((SQLiteConnection) obj, this.text, this.flag);
            case 5:
                return GroupTodoRepositoryImpl.applyTodoState(this.text, this.flag, (GroupTodoStateStore) obj);
            case 6:
                return LinkControllerInteractor.q(this.text, this.flag, (LinkControllerInteractor.State) obj);
            case 7:
                return PostDao_Impl.lambdaRunUpdatePostMuted((SQLiteConnection) obj, this.text, this.flag);
            case 8:
                return Preferences.putBoolean(this.text, this.flag, (SharedPreferences.Editor) obj);
            case 9:
                return ProfileFieldsViewKt.updateLinkText(this.flag, this.text, (AutoLinkTextView) obj);
            case 10:
                return SeriesDao_Impl.lambdaUpdateMutedSql((SQLiteConnection) obj, this.text, this.flag);
            case 11:
                return BellenorDao_Impl.lambdaUpdateBellenorRegistered((SQLiteConnection) obj, this.text, this.flag);
            // Any value above 11, or any negative value, reaches this BellenorDao_Impl branch.
            default:
                return BellenorDao_Impl.lambdaRunUpdateBellenorMuted((SQLiteConnection) obj, this.text, this.flag);
        }
    }

    public BoundStatementFunction(boolean flag, String str, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.text = str;
    }
}
