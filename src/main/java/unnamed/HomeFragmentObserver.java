/*
 * LiveData observer bound to one HomeFragment that feeds each emitted Integer into one of five tab
 * badge or icon setters, chosen by kind.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.view.fragments.HomeFragment;

public final class HomeFragmentObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                HomeFragment.setEventTabBadge(this.fragment, ((Integer) value).intValue());
                return;
            case 1:
                HomeFragment.setPostTabBadge(this.fragment, ((Integer) value).intValue());
                return;
            case 2:
                HomeFragment.setPollTabBadge(this.fragment, ((Integer) value).intValue());
                return;
            case 3:
                HomeFragment.setPaymentTabBadge(this.fragment, ((Integer) value).intValue());
                return;
            // Reached by kind 4 and by any other unmatched value.
            default:
                HomeFragment.setPostTabIconVisible(this.fragment, ((Integer) value).intValue());
                return;
        }
    }
}
