/*
 * Function1 holding two strings and a boolean. By variant, it forwards them with its argument
 * either to a SearchBarDefaults semantics function or to a BellenorDao_Impl function that takes a
 * SQLiteConnection. The argument type therefore depends on the variant.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.data.database.BellenorDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SearchSemanticsLambda implements Function1 {
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 and 1 expect a SemanticsPropertyReceiver, while 2 and any other value expect
        // a SQLiteConnection. Every branch passes the values in the same order: firstText, flag,
        // secondText, then the argument.
        switch (this.variant) {
            case 0:
                return SearchBarDefaults.c(this.firstText, this.flag, this.secondText, (SemanticsPropertyReceiver) obj);
            case 1:
                return SearchBarDefaults.g(this.firstText, this.flag, this.secondText, (SemanticsPropertyReceiver) obj);
            case 2:
                return BellenorDao_Impl.a0(this.firstText, this.flag, this.secondText, (SQLiteConnection) obj);
            default:
                return BellenorDao_Impl.E(this.firstText, this.flag, this.secondText, (SQLiteConnection) obj);
        }
    }

    /**
     * The two constructors differ only in parameter order, so callers can pass the boolean and the
     * first string in either order and still fill the same fields.
     */
    public SearchSemanticsLambda(String str, boolean flag, String str2, int i) {
        this.variant = i;
        this.firstText = str;
        this.flag = flag;
        this.secondText = str2;
    }

    /**
     * Here str still becomes firstText and str2 becomes secondText. Only the boolean moves to the
     * front.
     */
    public SearchSemanticsLambda(boolean flag, String str, String str2, int i) {
        this.variant = i;
        this.firstText = str;
        this.secondText = str2;
        this.flag = flag;
    }
}
