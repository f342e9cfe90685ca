/*
 * Forwards each ValueAnimator update to a SplashAnimationView, driving its top anchor for kind 0
 * and its bottom anchor for any other kind. The animator itself is passed along with the view,
 * which leaves reading the animated value to the helper.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bellenor.view.widgets.SplashAnimationView;

public final class SplashAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashAnimationView splashView;
    /**
     * Only 0 is special, so 1 and every other value mean the bottom anchor.
     */
    public final int kind;

    public SplashAnimationUpdateListener(SplashAnimationView splashAnimationView, int i) {
        this.kind = i;
        this.splashView = splashAnimationView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        SplashAnimationView splashAnimationView = this.splashView;
        switch (i) {
            case 0:
                SplashAnimationView.updateTopAnchor(splashAnimationView, valueAnimator);
                return;
            default:
                SplashAnimationView.updateBottomAnchor(splashAnimationView, valueAnimator);
                return;
        }
    }
}
