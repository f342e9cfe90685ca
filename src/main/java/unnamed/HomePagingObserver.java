/*
 * A LiveData observer that holds a HomeBellenorPagingFragment and forwards each emitted value to
 * the fragment's static applyUnansweredCount or applyUpcomingRefreshed, chosen by an integer set
 * at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.view.fragments.HomeBellenorPagingFragment;

public final class HomePagingObserver implements Observer {
    // Selects which target onChanged forwards to.
    public final int kind;
    public final HomeBellenorPagingFragment fragment;

    public HomePagingObserver(HomeBellenorPagingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects Integer values and all others Boolean, so the observed data type must
        // match the kind.
        switch (this.kind) {
            case 0:
                HomeBellenorPagingFragment.applyUnansweredCount(this.fragment, (Integer) obj);
                return;
            default:
                HomeBellenorPagingFragment.applyUpcomingRefreshed(this.fragment, (Boolean) obj);
                return;
        }
    }
}
