/*
 * Captures two strings and three flags so that a statement-taking function can be handed to the
 * database layer. On invoke, the supplied statement and the captured values go to a static DAO
 * helper: runFilteredQuery for id 0 and runFilteredUpdate for any other id.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import com.bellenor.sdk.BellenorDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoBindAction implements Function1 {
    public final boolean firstFlag;
    public final String firstValue;
    public final String secondValue;
    public final int id;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    
    @Override
    public final Object invoke(final Object p0) {
        switch (this.id) {
            case 0: {
                // The call order differs from the constructor's order. Here the strings come
                // first, then the three flags, with the statement last. The constructor takes the
                // id between the strings and the flags. The argument must be a SQLiteStatement or
                // the cast throws.
                return BellenorDao_Impl.runFilteredQuery(this.firstValue, this.secondValue, this.firstFlag, this.secondFlag, this.thirdFlag, (SQLiteStatement)p0);
            }
            default: {
                return BellenorDao_Impl.runFilteredUpdate(this.firstValue, this.secondValue, this.firstFlag, this.secondFlag, this.thirdFlag, (SQLiteStatement)p0);
            }
        }
    }
    
    public DaoBindAction(final String firstValue, final String secondValue, final int id, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag) {
        this.id = id;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
}
