/*
 * Forwards every frame of a `ValueAnimator` to one of two static `FloatingWidgetLayout` handlers.
 * It passes along the captured layout, the captured flag and the animator, so the handler can read
 * the current animated value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bellenor.view.widgets.FloatingWidgetLayout;

public final class FloatingWidgetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int classId;
    public final FloatingWidgetLayout layout;
    public final boolean triggerByLabel;

    public FloatingWidgetAnimationListener(int classId, FloatingWidgetLayout layout, boolean triggerByLabel) {
        this.classId = classId;
        this.layout = layout;
        this.triggerByLabel = triggerByLabel;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Code 0 routes to the expand handler; any other code, not only 1, routes to the collapse
        // handler.
        switch (this.classId) {
            case 0:
                FloatingWidgetLayout.onExpandAnimationUpdate(this.layout, this.triggerByLabel, valueAnimator);
                return;
            default:
                FloatingWidgetLayout.onCollapseAnimationUpdate(this.layout, this.triggerByLabel, valueAnimator);
                return;
        }
    }
}
