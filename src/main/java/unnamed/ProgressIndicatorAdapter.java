/*
 * Captures the two colours, stroke cap and stroke width of a progress indicator. Given a
 * DrawScope, it passes them together with that scope to ProgressIndicatorKt.r, and it has a single
 * behaviour with no variant switch.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorAdapter implements Function1 {
    /**
     * Colours are held as packed long values and forwarded without conversion.
     */
    public final long indicatorColor;
    public final int strokeCap;
    public final float strokeWidth;
    public final long trackColor;

    /**
     * The constructor takes strokeCap first, while invoke passes indicatorColor first, so argument
     * positions cannot be copied between the two calls.
     */
    public ProgressIndicatorAdapter(int strokeCap, long indicatorColor, float strokeWidth, long trackColor) {
        this.indicatorColor = indicatorColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pObj) {
        return ProgressIndicatorKt.r(this.indicatorColor, this.strokeCap, this.strokeWidth, this.trackColor, (DrawScope) pObj);
    }
}
