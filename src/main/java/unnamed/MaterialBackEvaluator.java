/*
 * Interpolates between a start value and an end value at the given fraction by handing all three
 * to MaterialMainContainerBackHelper.a; it keeps no state of its own.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class MaterialBackEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return MaterialMainContainerBackHelper.a(fraction, startValue, endValue);
    }
}
