/*
 * Hands a layout measure call to SliderDefaults. invoke() casts its three arguments to
 * MeasureScope, Measurable and Constraints and forwards them after the stored float and slider
 * state.
 */
package unnamed;

public final class SliderMeasurePolicy implements kotlin.jvm.functions.Function3 {
    public final float value;

    public final androidx.compose.material3.SliderState sliderState;

    @Override // kotlin.jvm.functions.Function3
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) obj;
        androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) obj2;
        androidx.compose.ui.unit.Constraints constraints = (androidx.compose.ui.unit.Constraints) obj3;
        return androidx.compose.material3.SliderDefaults.j(value, sliderState, measureScope, measurable, constraints);
    }

    /**
     * The constructor takes the slider state first, but the float is passed first to
     * SliderDefaults.j.
     */
    public SliderMeasurePolicy(androidx.compose.material3.SliderState sliderState, float f) {
        this.value = f;
        this.sliderState = sliderState;
    }
}
