/*
 * Binds a RangeSliderState to one of three static slider helpers so it can be passed as a
 * one-argument callback. Index 1 and the default branch take an IntSize, and index 0 takes a
 * Boolean.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class SliderStateCallback implements Function1 {
    public final int index;
    public final RangeSliderState state;

    public SliderStateCallback(RangeSliderState rangeSliderState, int n) {
        this.index = n;
        this.state = rangeSliderState;
    }

    @Override
    public final Object invoke(Object input) {
        RangeSliderState rangeSliderState = this.state;
        // Any index other than 0 or 1, such as 2, reaches SliderKt.v with the input cast to
        // IntSize.
        switch (this.index) {
            case 1: {
                return SliderKt.o(rangeSliderState, (IntSize)input);
            }
            case 0: {
                return RangeSliderState.a(rangeSliderState, (Boolean)input);
            }
        }
        return SliderKt.v(rangeSliderState, (IntSize)input);
    }
}
