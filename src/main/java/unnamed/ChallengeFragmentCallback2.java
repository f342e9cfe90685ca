/*
 * Binds a ChallengeFragment into a one-argument function so one of three static ChallengeFragment
 * methods can be passed as a callback. Variant 0 expects a String, 1 a Unit and any other value a
 * ChallengeRequestResult, each cast before the call and passed with the fragment.
 */
package unnamed;

import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChallengeFragmentCallback2 implements Function1 {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final ChallengeFragment fragment;

    public ChallengeFragmentCallback2(ChallengeFragment challengeFragment, int variant) {
        this.variant = variant;
        this.fragment = challengeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ChallengeFragment.n(this.fragment, (String) obj);
            case 1:
                return ChallengeFragment.k(this.fragment, (Unit) obj);
            default:
                return ChallengeFragment.q(this.fragment, (ChallengeRequestResult) obj);
        }
    }
}
