package unnamed;

import com.bellenor.view.fragments.BellenorPageFragment;

/**
 * Runnable that holds one fragment. Kind 0 calls notifyBellenorLoaded, and every other value calls
 * refreshAfterBellenorLoaded.
 */
public final class PageFragmentRunnable implements Runnable {
    // Selects which fragment callback this instance runs.
    public final int kind;
    public final BellenorPageFragment fragment;

    public PageFragmentRunnable(BellenorPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                BellenorPageFragment.notifyBellenorLoaded(this.fragment);
                return;
            }
            default: {
                BellenorPageFragment.refreshAfterBellenorLoaded(this.fragment);
                return;
            }
        }
    }
}
