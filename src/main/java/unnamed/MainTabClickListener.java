/*
 * Forwards a click to the main tab fragment. Kind 0 runs the navigation click handler and every
 * other value runs the floating button handler; each receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.MainTabFragment;

public final class MainTabClickListener implements View.OnClickListener {
    // Selects which click handler this instance calls.
    public final int kind;
    public final MainTabFragment fragment;

    public MainTabClickListener(MainTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainTabFragment.invokeNavigationClick(this.fragment, view);
                return;
            default:
                MainTabFragment.invokeFloatButtonClick(this.fragment, view);
                return;
        }
    }
}
