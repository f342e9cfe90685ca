/*
 * Wraps one of two measure lambdas from HorizontalCenterOpticallyKt as a three-argument function
 * that receives a MeasureScope, a Measurable and Constraints, the inputs of a Compose layout
 * measure step. The two floats and the shape are captured up front and passed first. Variant 0
 * casts the shape to CornerBasedShape and any other value casts it to
 * ShapeWithHorizontalCenterOptically.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class HorizontalCenterOpticallyFunction implements Function3 {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final float first;
    public final float second;
    /**
     * Declared as the general Shape type, so invoke throws ClassCastException if it is not the
     * subtype its variant requires.
     */
    public final Shape shape;

    public HorizontalCenterOpticallyFunction(float first, float second, Shape shape, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return HorizontalCenterOpticallyKt.b(this.first, this.second, (CornerBasedShape) this.shape, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            default:
                return HorizontalCenterOpticallyKt.a(this.first, this.second, (ShapeWithHorizontalCenterOptically) this.shape, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
