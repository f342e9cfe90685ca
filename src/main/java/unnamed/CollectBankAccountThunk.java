/*
 * Zero-argument function over a CollectBankAccountActivity. When invoked, it returns the result of
 * one of three static activity helpers, picked by the kind given at construction.
 */
package unnamed;

import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity;

import kotlin.jvm.functions.Function0;

public final class CollectBankAccountThunk implements Function0 {
    public final int kind;
    public final CollectBankAccountActivity activity;

    public CollectBankAccountThunk(CollectBankAccountActivity collectBankAccountActivity, int i) {
        this.kind = i;
        this.activity = collectBankAccountActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CollectBankAccountActivity collectBankAccountActivity = this.activity;
        switch (i) {
            case 0:
                return CollectBankAccountActivity.t(collectBankAccountActivity);
            case 1:
                return CollectBankAccountActivity.s(collectBankAccountActivity);
            // Kinds other than 0 and 1, negatives included, call r, so r is the fallback for any
            // unexpected selector.
            default:
                return CollectBankAccountActivity.r(collectBankAccountActivity);
        }
    }
}
