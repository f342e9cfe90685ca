package unnamed;

import android.view.View;

import com.bellenor.view.fragments.BellenorPagingFragment;

/**
 * Click listener for one BellenorPagingFragment. Selector 0 goes to onEmptyCreateEventClick and any
 * other value to onFilterSpinnerClick, with the clicked view passed on.
 */
public final class PagingClickListener
implements View.OnClickListener {
    public final int selector;
    public final BellenorPagingFragment fragment;

    public PagingClickListener(BellenorPagingFragment bellenorPagingFragment, int selector) {
        this.selector = selector;
        this.fragment = bellenorPagingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                BellenorPagingFragment.onEmptyCreateEventClick(this.fragment, view);
                return;
            }
            default: {
                BellenorPagingFragment.onFilterSpinnerClick(this.fragment, view);
                return;
            }
        }
    }
}
