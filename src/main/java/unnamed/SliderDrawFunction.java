/*
 * Binds slider colors and an enabled flag so that one of five SliderDefaults drawing methods can
 * later run as a function of a DrawScope and an Offset. Every branch passes the colors and the
 * flag first, then the scope and the offset.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDrawFunction
implements Function2 {
    /**
     * Not range-checked: values beyond 0 to 3 and negatives all reach SliderDefaults.s in the
     * default branch.
     */
    public final int selector;
    public final SliderColors colors;
    /**
     * Final, so drawing with a different enabled state needs a new instance rather than a change
     * to this one.
     */
    public final boolean enabled;

    public SliderDrawFunction(SliderColors sliderColors, boolean enabled, int selector) {
        this.selector = selector;
        this.colors = sliderColors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object offset) {
        switch (this.selector) {
            case 0: {
                return SliderDefaults.t(this.colors, this.enabled, (DrawScope)scope, (Offset)offset);
            }
            case 1: {
                return SliderDefaults.x(this.colors, this.enabled, (DrawScope)scope, (Offset)offset);
            }
            case 2: {
                return SliderDefaults.v(this.colors, this.enabled, (DrawScope)scope, (Offset)offset);
            }
            case 3: {
                return SliderDefaults.g(this.colors, this.enabled, (DrawScope)scope, (Offset)offset);
            }
            default: {
                return SliderDefaults.s(this.colors, this.enabled, (DrawScope)scope, (Offset)offset);
            }
        }
    }
}
