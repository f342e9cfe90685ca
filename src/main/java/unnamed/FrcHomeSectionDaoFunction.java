/*
 * Binds a string and a FrcHomeSectionDao_Impl into a one-argument Kotlin function over an androidx
 * SQLiteConnection. Given a connection, invoke passes the string, the DAO and the connection, in
 * that order, to one of two static DAO methods chosen by the selector, and returns the result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.FrcHomeSectionDao_Impl;

import kotlin.jvm.functions.Function1;

public final class FrcHomeSectionDaoFunction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final String argument;
    public final FrcHomeSectionDao_Impl dao;

    public FrcHomeSectionDaoFunction(String str, FrcHomeSectionDao_Impl frcHomeSectionDao_Impl, int id) {
        this.id = id;
        this.argument = str;
        this.dao = frcHomeSectionDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int id = this.id;
        FrcHomeSectionDao_Impl frcHomeSectionDao_Impl = this.dao;
        String str = this.argument;
        // The cast runs before the switch, so a non-connection argument throws ClassCastException
        // whatever the selector is.
        SQLiteConnection connection = (SQLiteConnection) p1;
        switch (id) {
            case 0:
                return FrcHomeSectionDao_Impl.c(str, frcHomeSectionDao_Impl, connection);
            default:
                // Selector 0 takes the first target; every other value, such as 1 or 5, takes this
                // one.
                return FrcHomeSectionDao_Impl.e(str, frcHomeSectionDao_Impl, connection);
        }
    }
}
