/*
 * Composable content function that renders either a carousel or a search bar, depending on which
 * constructor built it. Each constructor stores its arguments in shared fields and fixes the
 * selector. The Object-typed fields therefore hold carousel types in one mode and search-bar types
 * in the other. When Compose calls invoke with a Composer and an int, the fields are cast back to
 * their mode's types and forwarded, with those two values, to the matching library function.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CarouselOrSearchBarComposable implements Function2 {
    public final int intA;
    public final int intB;
    public final Modifier modifier;
    public final int selector;
    /**
     * state, behavior, padding and content are typed Object because both modes reuse them. For
     * example, padding holds PaddingValues when selector is 0 and a Shape when selector is 1.
     */
    public final Object state;
    public final Object behavior;
    public final float floatA;
    public final Object padding;
    public final float floatB;
    public final Object content;

    /**
     * Search-bar mode sets selector to 1. The Function2 goes into behavior, the Shape into padding
     * and the colors into content.
     */
    public CarouselOrSearchBarComposable(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float floatA, float floatB, int intA, int intB) {
        this.selector = 1;
        this.state = searchBarState;
        this.behavior = function2;
        this.modifier = modifier;
        this.padding = shape;
        this.content = searchBarColors;
        this.floatA = floatA;
        this.floatB = floatB;
        this.intA = intA;
        this.intB = intB;
    }

    /**
     * Carousel mode sets selector to 0. The fling behavior goes into behavior, the padding values
     * into padding and the Function4 into content.
     */
    public CarouselOrSearchBarComposable(CarouselState carouselState, float floatA, Modifier modifier, float floatB, TargetedFlingBehavior targetedFlingBehavior, PaddingValues paddingValues, Function4 function4, int intA, int intB) {
        this.selector = 0;
        this.state = carouselState;
        this.floatA = floatA;
        this.modifier = modifier;
        this.floatB = floatB;
        this.behavior = targetedFlingBehavior;
        this.padding = paddingValues;
        this.content = function4;
        this.intA = intA;
        this.intB = intB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts below depend on the pairing each constructor sets up. All fields are final, so
        // a built instance keeps that pairing.
        switch (this.selector) {
            case 0:
                CarouselState carouselState = (CarouselState) this.state;
                TargetedFlingBehavior targetedFlingBehavior = (TargetedFlingBehavior) this.behavior;
                PaddingValues paddingValues = (PaddingValues) this.padding;
                Function4 function4 = (Function4) this.content;
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return CarouselKt.j(carouselState, this.floatA, this.modifier, this.floatB, targetedFlingBehavior, paddingValues, function4, this.intA, this.intB, composer, intValue);
            default:
                SearchBarState searchBarState = (SearchBarState) this.state;
                Function2 function2 = (Function2) this.behavior;
                Shape shape = (Shape) this.padding;
                SearchBarColors searchBarColors = (SearchBarColors) this.content;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This branch passes arguments in a different order from the carousel branch:
                // modifier, shape and colors come before both floats.
                return SearchBarKt.g(searchBarState, function2, this.modifier, shape, searchBarColors, this.floatA, this.floatB, this.intA, this.intB, composer2, intValue2);
        }
    }
}
