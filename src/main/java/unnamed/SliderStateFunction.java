/*
 * Binds a SliderState to one of two SliderKt functions as a one-argument function. Id 0 expects an
 * IntSize; any other id expects a Number, unboxed to float, so a Double such as 0.1 is narrowed
 * before reaching w.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class SliderStateFunction implements Function1 {
    public final SliderState sliderState;
    public final int methodId;

    public SliderStateFunction(SliderState sliderState, int methodId) {
        this.methodId = methodId;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        int methodId = this.methodId;
        switch (methodId) {
            case 0:
                return SliderKt.r(this.sliderState, (IntSize) obj);
            default:
                float value = ((Number)obj).floatValue();
                return SliderKt.w(this.sliderState, value);
        }
    }
}
