/*
 * Forwards each click, with the clicked view, to one of two static handlers on the
 * ViewVideoFragment given at construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.feature.media.ui.ViewVideoFragment;

public final class VideoFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewVideoFragment videoFragment;

    public VideoFragmentClickListener(ViewVideoFragment videoFragment, int kind) {
        this.kind = kind;
        this.videoFragment = videoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls handlePrimaryClick; every other kind calls handleSecondaryClick.
        switch(this.kind) {
            case 0:
                ViewVideoFragment.handlePrimaryClick(this.videoFragment, view);
                return;
            default:
                ViewVideoFragment.handleSecondaryClick(this.videoFragment, view);
        }
    }
}
