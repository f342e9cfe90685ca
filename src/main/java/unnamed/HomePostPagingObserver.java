/*
 * Observes integer values and hands each one to HomePostPagingPlainFragment, calling q for
 * selector 0 and o for any other value, with the fragment as the first argument.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.view.fragments.HomePostPagingPlainFragment;

public final class HomePostPagingObserver implements Observer {
    public final int switching_field;
    public final HomePostPagingPlainFragment fragment;

    public HomePostPagingObserver(HomePostPagingPlainFragment homePostPagingPlainFragment, int i) {
        this.switching_field = i;
        this.fragment = homePostPagingPlainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The emitted value is unboxed from Integer, so a null emission throws
                // NullPointerException instead of reaching the fragment.
                HomePostPagingPlainFragment.q(this.fragment, ((Integer) obj).intValue());
                return;
            default:
                HomePostPagingPlainFragment.o(this.fragment, ((Integer) obj).intValue());
                return;
        }
    }
}
