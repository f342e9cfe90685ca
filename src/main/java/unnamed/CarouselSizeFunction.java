/*
 * Adapts a two-float Function2 call into one of two CarouselKt computations. The Density, the
 * CarouselState and three float dimensions are captured once at construction. Each invoke appends
 * the two incoming floats and forwards all seven values in the same order.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class CarouselSizeFunction implements Function2 {

    public final int variant;

    public final Density density;

    public final float firstDimension;

    public final CarouselState carouselState;

    public final float secondDimension;

    public final float thirdDimension;

    public CarouselSizeFunction(Density density, float firstDimension, CarouselState carouselState, float secondDimension, float thirdDimension, int variant) {
        this.variant = variant;
        this.density = density;
        this.firstDimension = firstDimension;
        this.carouselState = carouselState;
        this.secondDimension = secondDimension;
        this.thirdDimension = thirdDimension;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Float. Another type throws ClassCastException, and null throws
        // NullPointerException when floatValue unboxes it.
        float firstValue = ((Float) obj).floatValue();
        float secondValue = ((Float) obj2).floatValue();
        int variant = this.variant;
        float thirdDimension = this.thirdDimension;
        Density density = this.density;
        CarouselState carouselState = this.carouselState;
        float secondDimension = this.secondDimension;
        float firstDimension = this.firstDimension;
        // Variant 0 calls i, and every other variant calls n with the identical argument list.
        switch (variant) {
            case 0:
                return CarouselKt.i(density, firstDimension, carouselState, secondDimension, thirdDimension, firstValue, secondValue);
            default:
                return CarouselKt.n(density, firstDimension, carouselState, secondDimension, thirdDimension, firstValue, secondValue);
        }
    }
}
