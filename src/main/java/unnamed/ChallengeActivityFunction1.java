/*
 * Implements Function1 over a single ChallengeActivity: invoke() casts its argument to the type
 * chosen by id and forwards it, with the activity, to one of four static ChallengeActivity
 * methods, returning whatever that method returns.
 */
package unnamed;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseData;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import kotlin.jvm.functions.Function1;

public final class ChallengeActivityFunction1 implements Function1 {
    public final int id;
    public final ChallengeActivity input1;

    public ChallengeActivityFunction1(ChallengeActivity challengeActivity, int id) {
        this.id = id;
        this.input1 = challengeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The argument's runtime type must match id: 0 expects a ChallengeAction, 1 a
        // ChallengeResult, 2 a ChallengeResponseData and any other id a Boolean, or the cast
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return ChallengeActivity.r(this.input1, (ChallengeAction) argument);
            case 1:
                return ChallengeActivity.x(this.input1, (ChallengeResult) argument);
            case 2:
                return ChallengeActivity.s(this.input1, (ChallengeResponseData) argument);
            default:
                return ChallengeActivity.F(this.input1, (Boolean) argument);
        }
    }
}
