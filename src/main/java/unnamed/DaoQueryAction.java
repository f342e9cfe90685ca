/*
 * Binds two strings to a one-argument function, and on invoke passes them with that argument to
 * one of eighteen static helpers selected by classId. Cases 0–3 and 6–16 take an SQLiteConnection,
 * cases 4 and 5 take a SharedPreferences.Editor, and the default takes a
 * SemanticsPropertyReceiver. A caller must therefore supply the argument type that matches the id
 * it built with. The strings are final and keep constructor order when forwarded.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.SeriesDao_Impl;
import com.bellenor.sdk.SessionPropertyDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.TaskTemplateDao_Impl;

import io.intercom.android.sdk.m5.components.TextWithSeparatorKt;

import kotlin.jvm.functions.Function1;

public final class DaoQueryAction implements Function1 {
    // Selects the delegate called by invoke.
    public final int classId;
    /**
     * Always passed as the first string argument to the selected target.
     */
    public final String $uuid;
    /**
     * Always passed as the second string argument, after $uuid.
     */
    public final String $uuidSanityCheck;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both strings are read into locals once before dispatch; the switch itself only chooses
        // the target.
        String str = this.$uuidSanityCheck;
        String str2 = this.$uuid;
        // No range check: ids above 16, or negative ones, all reach the default branch.
        switch (this.classId) {
            case 0:
                return PostDao_Impl.executePostStatement(str2, str, (SQLiteConnection) obj);
            case 1:
                return PostDao_Impl.executeDeletePaymentOnBehalfOf(str2, str, (SQLiteConnection) obj);
            case 2:
                return PostDao_Impl.deleteInitiatedPaymentForRespondent(str2, str, (SQLiteConnection) obj);
            case 3:
                return PostDao_Impl.executeIsSeenBy(str2, str, (SQLiteConnection) obj);
            case 4:
                // Here obj is cast to SharedPreferences.Editor instead of a connection, so a
                // connection passed with id 4 or 5 throws ClassCastException.
                return Preferences.putString(str2, str, (SharedPreferences.Editor) obj);
            case 5:
                return Preferences.putStringList(str2, str, (SharedPreferences.Editor) obj);
            case 6:
                return SeriesDao_Impl.deleteSeriesHostSql(str2, str, (SQLiteConnection) obj);
            case 7:
                return SessionPropertyDao_Impl.executePropertyStatement(str2, str, (SQLiteConnection) obj);
            case 8:
                return BellenorDao_Impl.deleteBellenorBehalfOf2(str2, str, (SQLiteConnection) obj);
            case 9:
                return BellenorDao_Impl.isSeenBy2(str2, str, (SQLiteConnection) obj);
            case 10:
                return BellenorDao_Impl.hasComment(str2, str, (SQLiteConnection) obj);
            case 11:
                return BellenorDao_Impl.deleteBellenorRespondent2(str2, str, (SQLiteConnection) obj);
            case 12:
                return BellenorDao_Impl.deleteSeenBy2(str2, str, (SQLiteConnection) obj);
            case 13:
                return BellenorDao_Impl.deleteBellenorComment2(str2, str, (SQLiteConnection) obj);
            case 14:
                return BellenorDao_Impl.cancelBellenor2(str2, str, (SQLiteConnection) obj);
            case 15:
                return BellenorDao_Impl.deleteBellenorHostStatement(str2, str, (SQLiteConnection) obj);
            case 16:
                return TaskTemplateDao_Impl.runDeleteById(str2, str, (SQLiteConnection) obj);
            default:
                // The default target takes a SemanticsPropertyReceiver, which makes this one id a
                // semantics callback rather than a query step.
                return TextWithSeparatorKt.e(str2, str, (SemanticsPropertyReceiver) obj);
        }
    }

    /**
     * The first string goes to $uuid and the second to $uuidSanityCheck. For example, new
     * DaoQueryAction("a", "b", 16) later calls runDeleteById("a", "b", connection).
     */
    public DaoQueryAction(String str, String str2, int i) {
        this.classId = i;
        this.$uuidSanityCheck = str2;
        this.$uuid = str;
    }
}
