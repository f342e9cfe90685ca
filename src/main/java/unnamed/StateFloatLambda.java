/*
 * Single-argument lambda that captures a State and a float. Kinds 0 and 1 cast the argument to a
 * GraphicsLayerScope and call BackdropScaffoldKt.B or .k with the float first. Kind 2 and every
 * other kind, negatives included, unbox the argument from Float and call SliderKt.i or .v with the
 * float second. A null argument on those paths throws NullPointerException.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

// Shared lambda over a captured state and float; the kind picks the target.
public final class StateFloatLambda implements Function1 {
    public final int kind;
    public final State offset;
    public final float flag;

    public StateFloatLambda(float flag, State offset, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object i1) {
        switch (kind) {
            case 0: // BackdropScaffoldKt.B
                State  state = offset;
                GraphicsLayerScope scope = (GraphicsLayerScope) i1;
                return BackdropScaffoldKt.B(flag, state, scope);
            case 1: // BackdropScaffoldKt.k
                State  state2 = offset;
                GraphicsLayerScope scope2 = (GraphicsLayerScope) i1;
                return BackdropScaffoldKt.k(flag, state2, scope2);
            case 2: // SliderKt.i
                State state3 = offset;
                float newValue = (Float) i1;
                return SliderKt.i(state3, flag, newValue);
            default: // SliderKt.v
                State state4 = offset;
                float newValue2 = (Float) i1;
                return SliderKt.v(state4, flag, newValue2);
        }
    }

    /**
     * Holds the same fields as the first constructor with the State and float parameters swapped.
     * Both constructors take any kind, so which one is used does not change the target that runs.
     */
    public StateFloatLambda(State offset, float flag, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.flag = flag;
    }

}
