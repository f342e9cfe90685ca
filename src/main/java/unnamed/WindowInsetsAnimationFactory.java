/*
 * Gathers static helpers that construct platform WindowInsetsAnimation objects and their Bounds.
 * The class is abstract and has no state, so it is used only through its static methods. These
 * platform types exist from API level 30, so callers need a version guard on older devices.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationFactory {
    /**
     * lowerBound and upperBound go unchanged, in that order, to the platform Bounds constructor.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * typeMask is the insets type mask and durationMillis the duration in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }
}
