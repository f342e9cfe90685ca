/*
 * Handles a click by calling one of two static ShareMatchResultsFragment methods with the fragment
 * and the clicked view. Kind 0 calls onCloseClicked and every other kind calls onShareClicked.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.ShareMatchResultsFragment;

public final class ShareMatchResultsClickListener implements View.OnClickListener {
    /**
     * Any non-zero value, not just 1, selects onShareClicked.
     */
    public final int kind;
    public final ShareMatchResultsFragment fragment;

    public ShareMatchResultsClickListener(ShareMatchResultsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ShareMatchResultsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ShareMatchResultsFragment.onCloseClicked(fragment, view);
                return;
            default:
                ShareMatchResultsFragment.onShareClicked(fragment, view);
                return;
        }
    }
}
