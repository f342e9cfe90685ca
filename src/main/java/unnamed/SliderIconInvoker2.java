/*
 * Wraps one of two composable calls, each with twelve captured values, as a two-argument function
 * of a Composer and an int. Kind 0 calls AdaptableIconKt.recomposeAdaptableIcon with an image
 * vector, painter, shape and icon colors. Every other kind calls SliderDefaults.a with a
 * RangeSliderState, slider colors, and track and tick content. The Object fields are shared
 * between the two shapes, so each branch casts them back to its own types, and the Composer and
 * int received are appended after the captured values.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.compose.components.AdaptableIconColors;
import com.bellenor.compose.components.AdaptableIconKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderIconInvoker2 implements Function2 {
	public final int kind;
	public final Object firstValue;
	public final Object secondValue;
	public final float sizeValue;
	public final Modifier modifier;
	public final boolean enabled;
	public final Object thirdValue;
	public final Object fourthValue;
	/**
	 * Typed as kotlin.Function, the common supertype, so it can hold either the kind 0 click
	 * callback, a Function0, or the kind 1 tick content, a Function3.
	 */
	public final Function fifthValue;
	public final float startValue;
	public final float endValue;
	public final int stepCount;
	public final int flags;

	/**
	 * The parameter order mirrors the argument order of recomposeAdaptableIcon, with the floats
	 * interleaved: sizeValue comes before startValue, and endValue comes after the shape. Swapping
	 * two floats still compiles but passes the wrong values.
	 */
	public SliderIconInvoker2(ImageVector firstValue, Modifier modifier, Painter secondValue, float sizeValue, float startValue, boolean enabled, RoundedCornerShape thirdValue, float endValue, AdaptableIconColors fourthValue, Function0 fifthValue, int stepCount, int flags) {
		this.kind = 0;
		this.firstValue = firstValue;
		this.modifier = modifier;
		this.secondValue = secondValue;
		this.sizeValue = sizeValue;
		this.startValue = startValue;
		this.enabled = enabled;
		this.thirdValue = thirdValue;
		this.endValue = endValue;
		this.fourthValue = fourthValue;
		this.fifthValue = fifthValue;
		this.stepCount = stepCount;
		this.flags = flags;
	}

	/**
	 * Here the floats split differently: sizeValue follows the slider state, while startValue and
	 * endValue come after the tick content, matching the order SliderDefaults.a receives them in.
	 */
	public SliderIconInvoker2(SliderDefaults sliderDefaults, RangeSliderState rangeSliderState, float sizeValue, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 fourthValue, Function3 fifthValue, float startValue, float endValue, int stepCount, int flags) {
		this.kind = 1;
		this.firstValue = sliderDefaults;
		this.secondValue = rangeSliderState;
		this.sizeValue = sizeValue;
		this.modifier = modifier;
		this.enabled = enabled;
		this.thirdValue = sliderColors;
		this.fourthValue = fourthValue;
		this.fifthValue = fifthValue;
		this.startValue = startValue;
		this.endValue = endValue;
		this.stepCount = stepCount;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int kind = this.kind;
		Function fifthValue = this.fifthValue;
		Object fourthValue = this.fourthValue;
		Object thirdValue = this.thirdValue;
		Object secondValue = this.secondValue;
		Object firstValue = this.firstValue;
		switch (kind) {
			case 0: {
				ImageVector imageVector = (ImageVector)firstValue;
				Painter painter = (Painter)secondValue;
				RoundedCornerShape roundedCornerShape = (RoundedCornerShape)thirdValue;
				AdaptableIconColors adaptableIconColors = (AdaptableIconColors)fourthValue;
				Function0 onClick = (Function0)fifthValue;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				return AdaptableIconKt.recomposeAdaptableIcon(imageVector, this.modifier, painter, this.sizeValue, this.startValue, this.enabled, roundedCornerShape, this.endValue, adaptableIconColors, onClick, this.stepCount, this.flags, composer, changed);
			}
			// Reached for kind 1 and any other non-zero value. A kind 0 instance never gets here,
			// so its ImageVector is never cast to SliderDefaults.
			default: {
				SliderDefaults sliderDefaults = (SliderDefaults)firstValue;
				RangeSliderState rangeSliderState = (RangeSliderState)secondValue;
				SliderColors sliderColors = (SliderColors)thirdValue;
				Function2 trackContent = (Function2)fourthValue;
				Function3 tickContent = (Function3)fifthValue;
				Composer composer = (Composer)composerArg;
				int changed = (Integer)changedArg;
				return SliderDefaults.a(sliderDefaults, rangeSliderState, this.sizeValue, this.modifier, this.enabled, sliderColors, trackContent, tickContent, this.startValue, this.endValue, this.stepCount, this.flags, composer, changed);
			}
		}
	}
}
