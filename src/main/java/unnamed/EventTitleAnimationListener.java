/*
 * Forwards each frame of a ValueAnimator to a height update on a ComposeEventTitleView, passing
 * the stored view, its LinearLayout parameters and the animator. Mode 0 applies the hide update
 * and every other mode the show update, so one class serves both directions of the animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bellenor.view.widgets.ComposeEventTitleView;

public final class EventTitleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ComposeEventTitleView view;
    public final LinearLayout.LayoutParams params;

    public EventTitleAnimationListener(ComposeEventTitleView view, LinearLayout.LayoutParams params, int mode) {
        this.mode = mode;
        this.view = view;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator p0) {
        final int mode1 = this.mode;
        // The same params object is passed on every frame, so each update acts on the one instance
        // held here.
        final LinearLayout.LayoutParams params1 = this.params;
        final ComposeEventTitleView view1 = this.view;
        switch (mode1) {
            case 0: {
                ComposeEventTitleView.updateTeamsLayoutHideHeight(view1, params1, p0);
                return;
            }
            default: {
                ComposeEventTitleView.updateTeamsLayoutShowHeight(view1, params1, p0);
                return;
            }
        }
    }
}
