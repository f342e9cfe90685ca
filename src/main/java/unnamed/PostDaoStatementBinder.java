/*
 * Binds three strings to an SQLiteStatement by passing them, in constructor order, with the
 * statement to one of four PostDao_Impl helpers chosen by variant, and returns that helper's
 * result.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import com.bellenor.sdk.PostDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PostDaoStatementBinder implements kotlin.jvm.functions.Function1 {
    // Selects which query invoke() runs against the statement.
    public final int variant;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    /**
     * variant comes last in the constructor; the strings keep their order, so str always reaches
     * the helper first and str3 third.
     */
    public PostDaoStatementBinder(String str, String str2, String str3, int i) {
        this.variant = i;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        String str = this.thirdArg;
        SQLiteStatement sQLiteStatement = (SQLiteStatement) obj;
        switch (i) {
            case 0:
                return PostDao_Impl.queryPaymentPagingSourceSentDesc(this.firstArg, this.secondArg, str, sQLiteStatement);
            case 1:
                return PostDao_Impl.runGetPaymentPagingSourceSentAsc(this.firstArg, this.secondArg, str, sQLiteStatement);
            case 2:
                return PostDao_Impl.runGetPaymentPagingSourceDueDesc(this.firstArg, this.secondArg, str, sQLiteStatement);
            // Any variant other than 0, 1 or 2 runs runGetPaymentPagingSourceDueAsc.
            default:
                return PostDao_Impl.runGetPaymentPagingSourceDueAsc(this.firstArg, this.secondArg, str, sQLiteStatement);
        }
    }
}
