/*
 * Forwards each ValueAnimator frame to one of two ComposeEventTitleView update handlers, so one
 * listener class can drive either handler on the bound view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bellenor.view.widgets.ComposeEventTitleView;

public final class EventTitleAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final int selector;
    public final ComposeEventTitleView view;

    public EventTitleAnimationListener2(ComposeEventTitleView composeEventTitleView, int i) {
        this.selector = i;
        this.view = composeEventTitleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.selector;
        ComposeEventTitleView composeEventTitleView = this.view;
        // Only selector 0 reaches onFirstAnimationUpdate; any other value gets
        // onSecondAnimationUpdate. The animator is passed through so the handler has that frame's
        // animator.
        switch (i) {
            case 0:
                ComposeEventTitleView.onFirstAnimationUpdate(composeEventTitleView, valueAnimator);
                return;
            default:
                ComposeEventTitleView.onSecondAnimationUpdate(composeEventTitleView, valueAnimator);
                return;
        }
    }
}
