/*
 * Click listener bound to a ViewLineupFragment that forwards each click, together with the clicked
 * view, to the fragment's tips-close handler when kind is 0 and to its visibility-icon handler for
 * any other kind.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.ViewLineupFragment;

public final class LineupClickListener2 implements View.OnClickListener {
    public final ViewLineupFragment fragment;
    public final int kind;

    public LineupClickListener2(final ViewLineupFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                ViewLineupFragment.onTipsCloseClicked(this.fragment, view);
                break;
            default:
                ViewLineupFragment.onVisibilityIconClicked(this.fragment, view);
                break;
        }
    }
}
