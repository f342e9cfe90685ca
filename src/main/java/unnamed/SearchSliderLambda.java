/*
 * Captures every argument of a Material 3 search bar or slider composable call as a Function2, so
 * the call can be replayed later with only a Composer and a changed mask. Kind 0 forwards to
 * SearchBarKt, kind 1 to a SliderDefaults entry taking a RangeSliderState, and any other kind to
 * one taking a SliderState. Several fields are shared between the search bar and slider forms.
 * Their runtime type therefore depends on the kind and is restored by casts inside invoke.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchSliderLambda implements Function2 {
    public final int switching_field;
    public final boolean flag;
    public final Modifier modifier;
    public final float firstDimension;
    public final float secondDimension;
    /**
     * firstMask and secondMask are forwarded unchanged as the last two int arguments before the
     * Composer in every case.
     */
    public final int firstMask;
    public final int secondMask;
    public final Function2 twoArgContent;
    /**
     * Holds the search bar's Function1 callback for kind 0 and the SliderDefaults receiver for
     * every other kind.
     */
    public final Object callbackOrDefaults;
    /**
     * Holds a Shape for kind 0, a RangeSliderState for kind 1 and a SliderState otherwise. The
     * slider constructor takes it as Object so that both state types fit.
     */
    public final Object shapeOrState;
    /**
     * SearchBarColors for kind 0, SliderColors for the slider kinds.
     */
    public final Object colors;
    public final Function3 threeArgContent;

    /**
     * Search bar constructor. It always sets kind 0, so it cannot produce a slider call.
     */
    public SearchSliderLambda(Function2 twoArgContent, boolean flag, Function1 callback, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstDimension, float secondDimension, Function3 threeArgContent, int firstMask, int secondMask) {
        this.switching_field = 0;
        this.twoArgContent = twoArgContent;
        this.flag = flag;
        this.callbackOrDefaults = callback;
        this.modifier = modifier;
        this.shapeOrState = shape;
        this.colors = searchBarColors;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.threeArgContent = threeArgContent;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
    }

    /**
     * Slider constructor. The caller picks kind 1 for a range slider or another value for a single
     * slider, and state must match that choice or the cast in invoke throws ClassCastException.
     * Passing kind 0 here would make invoke cast the SliderDefaults to Function1 and fail.
     */
    public SearchSliderLambda(SliderDefaults sliderDefaults, Object state, Modifier modifier, boolean flag, SliderColors sliderColors, Function2 twoArgContent, Function3 threeArgContent, float firstDimension, float secondDimension, int firstMask, int secondMask, int kind) {
        this.switching_field = kind;
        this.callbackOrDefaults = sliderDefaults;
        this.shapeOrState = state;
        this.modifier = modifier;
        this.flag = flag;
        this.colors = sliderColors;
        this.twoArgContent = twoArgContent;
        this.threeArgContent = threeArgContent;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
    }

    /**
     * changed is unboxed from Integer. Only colors, shapeOrState and callbackOrDefaults need
     * casting, because every other field already has the declared type its target takes.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int kind = this.switching_field;
        Object colors = this.colors;
        Object shapeOrState = this.shapeOrState;
        Object callbackOrDefaults = this.callbackOrDefaults;
        switch (kind) {
            case 0:
                return SearchBarKt.e(this.twoArgContent, this.flag, (Function1) callbackOrDefaults, this.modifier, (Shape) shapeOrState, (SearchBarColors) colors, this.firstDimension, this.secondDimension, this.threeArgContent, this.firstMask, this.secondMask, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return SliderDefaults.m((SliderDefaults) callbackOrDefaults, (RangeSliderState) shapeOrState, this.modifier, this.flag, (SliderColors) colors, this.twoArgContent, this.threeArgContent, this.firstDimension, this.secondDimension, this.firstMask, this.secondMask, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SliderDefaults.r((SliderDefaults) callbackOrDefaults, (SliderState) shapeOrState, this.modifier, this.flag, (SliderColors) colors, this.twoArgContent, this.threeArgContent, this.firstDimension, this.secondDimension, this.firstMask, this.secondMask, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
