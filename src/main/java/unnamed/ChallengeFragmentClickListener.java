/*
 * A click listener bound to a ChallengeFragment that, on each click, hands the fragment and the
 * clicked view to one of three static methods on ChallengeFragment, chosen by an integer given to
 * the constructor.
 */
package unnamed;

import android.view.View;

import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class ChallengeFragmentClickListener implements View.OnClickListener {
    // Selects which target onClick forwards to.
    public final int kind;
    public final ChallengeFragment fragment;

    public ChallengeFragmentClickListener(ChallengeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 and 1 all route to c.
        switch (this.kind) {
            case 0:
                ChallengeFragment.g(this.fragment, view);
                return;
            case 1:
                ChallengeFragment.i(this.fragment, view);
                return;
            default:
                ChallengeFragment.c(this.fragment, view);
                return;
        }
    }
}
