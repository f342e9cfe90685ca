/*
 * Zero-argument callback that carries a ChallengeFragment and an id; each invoke hands the
 * fragment to the static ChallengeFragment method mapped to that id and returns whatever it
 * returns. The id is final, so one instance always calls the same method.
 */
package unnamed;

import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the ChallengeFragment callbacks, chosen by id
public final class ChallengeFragmentCallback implements Function0 {
    public final int id;
    public final ChallengeFragment fragment;

    public ChallengeFragmentCallback(ChallengeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ChallengeFragmentCallback lambda = this;
        final int id = lambda.id;
        final ChallengeFragment self = lambda.fragment;
        // Ids 0 to 7 each map to their own method; 8 and any other value, including negatives,
        // reach h through the default branch.
        switch (id) {
            case 0: {
                return ChallengeFragment.o(self);
            }
            case 1: {
                return ChallengeFragment.b(self);
            }
            case 2: {
                return ChallengeFragment.f(self);
            }
            case 3: {
                return ChallengeFragment.j(self);
            }
            case 4: {
                return ChallengeFragment.l(self);
            }
            case 5: {
                return ChallengeFragment.m(self);
            }
            case 6: {
                return ChallengeFragment.e(self);
            }
            case 7: {
                return ChallengeFragment.d(self);
            }
            default: {
                return ChallengeFragment.h(self);
            }
        }
    }
}
