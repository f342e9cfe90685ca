/*
 * Binds a ViewVideoFragment to one of six static calls and exposes that call as a no-argument
 * Function0, returning whatever it returns. The selector is final, so each instance always makes
 * the same call on the same fragment.
 */
package unnamed;

import com.bellenor.feature.media.ui.ViewVideoFragment;

import kotlin.jvm.functions.Function0;

public final class ViewVideoFragmentAction implements Function0 {
    /**
     * 0 to 4 pick n, j, p, m and q in that order; any other value picks r.
     */
    public final int number;
    public final ViewVideoFragment fragment;

    public ViewVideoFragmentAction(ViewVideoFragment viewVideoFragment, int number) {
        this.number = number;
        this.fragment = viewVideoFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.number) {
            case 0:
                return ViewVideoFragment.n(this.fragment);
            case 1:
                return ViewVideoFragment.j(this.fragment);
            case 2:
                return ViewVideoFragment.p(this.fragment);
            case 3:
                return ViewVideoFragment.m(this.fragment);
            case 4:
                return ViewVideoFragment.q(this.fragment);
            default:
                return ViewVideoFragment.r(this.fragment);
        }
    }
}
