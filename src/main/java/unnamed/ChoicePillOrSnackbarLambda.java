/*
 * Holds the arguments for a composable call and replays them when Compose invokes it with a
 * Composer and a change mask, routing to either ChoicePillKt.h or SnackbarKt.a. Each constructor
 * fixes the mode and packs its arguments into shared fields. The untyped Object fields hold
 * different types in each mode, so invoke must cast them back the same way the matching
 * constructor stored them. The two constructors differ in parameter types and order, and that
 * difference is what selects the mode.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoicePillOrSnackbarLambda implements Function2 {
    public final boolean enabled;
    /**
     * Holds the Function1 callback in mode 0 and the SnackbarData in mode 1.
     */
    public final Object data;
    /**
     * Holds the String text in mode 0 and the Modifier in mode 1.
     */
    public final Object modifier;
    /**
     * Holds the FontWeight in mode 0 and the Shape in mode 1.
     */
    public final Object shape;
    public final long colorOn;
    public final long colorOff;
    public final long colorDisabled;
    public final float elevation;
    public final int styleIndex;
    public final int sizeIndex;
    public final int mode;

    /**
     * Mode 0 constructor. Elevation and colorOff are stored in the order they arrive, and invoke
     * passes them back in that same order to ChoicePillKt.h.
     */
    public ChoicePillOrSnackbarLambda(boolean enabled, Function1 callback, String text, long colorOn, float elevation, long colorOff, FontWeight fontWeight, long colorDisabled, int styleIndex, int sizeIndex) {
        this.mode = 0;
        this.enabled = enabled;
        this.data = callback;
        this.modifier = text;
        this.colorOn = colorOn;
        this.elevation = elevation;
        this.colorOff = colorOff;
        this.shape = fontWeight;
        this.colorDisabled = colorDisabled;
        this.styleIndex = styleIndex;
        this.sizeIndex = sizeIndex;
    }

    public ChoicePillOrSnackbarLambda(SnackbarData snackbarData, Modifier modifier, boolean enabled, Shape shape, long colorOn, long colorOff, long colorDisabled, float elevation, int styleIndex, int sizeIndex) {
        this.mode = 1;
        this.data = snackbarData;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
        this.colorDisabled = colorDisabled;
        this.elevation = elevation;
        this.styleIndex = styleIndex;
        this.sizeIndex = sizeIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                // These casts succeed only because the mode 0 constructor stored a Function1, a
                // String and a FontWeight in data, modifier and shape.
                Function1 callback = (Function1) this.data;
                String text = (String) this.modifier;
                FontWeight fontWeight = (FontWeight) this.shape;
                Composer composer = (Composer) p1;
                // p2 arrives boxed as an Integer; unboxing throws if it is null.
                int changed = ((Integer) p2).intValue();
                return ChoicePillKt.h(this.enabled, callback, text, this.colorOn, this.elevation, this.colorOff, fontWeight, this.colorDisabled, this.styleIndex, this.sizeIndex, composer, changed);
            default:
                // Mode 1 casts the same shared fields back to the snackbar types that the second
                // constructor stored.
                SnackbarData snackbarData = (SnackbarData) this.data;
                Modifier modifier = (Modifier) this.modifier;
                Shape shape = (Shape) this.shape;
                Composer snackbarComposer = (Composer) p1;
                int snackbarChanged = ((Integer) p2).intValue();
                return SnackbarKt.a(snackbarData, modifier, this.enabled, shape, this.colorOn, this.colorOff, this.colorDisabled, this.elevation, this.styleIndex, this.sizeIndex, snackbarComposer, snackbarChanged);
        }
    }
}
