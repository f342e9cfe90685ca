/*
 * Keeps four padding floats and passes them, with an InspectorInfo given at call time, to one of
 * two PaddingKt functions chosen by selector.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

public final class PaddingModifierInvoker implements Function1 {
    public final int selector;
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingModifierInvoker(float start, float top, float end, float bottom, int selector) {
        this.selector = selector;
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object info) {
        // Selector 0 goes to b and any other value to c, with the floats in the same start, top,
        // end, bottom order.
        switch (this.selector) {
            case 0:
                return PaddingKt.b(this.start, this.top, this.end, this.bottom, (InspectorInfo) info);
        }
        return PaddingKt.c(this.start, this.top, this.end, this.bottom, (InspectorInfo) info);
    }
}
