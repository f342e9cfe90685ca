/*
 * Captures the arguments of DrawerKt.B, DrawerKt.r, ModalBottomSheetKt.k or OtherOptionKt.c. It
 * replays them as one call chosen by mode, adding the Composer and Integer supplied to invoke.
 * Fields are typed Object, or as shared longs, a float and a boolean, so that both constructors
 * can fill them. The first constructor stores a slot lambda, modifier, state, shape and colours.
 * The second stores survey colours, a label string, two callbacks and a font weight in the same
 * fields, and invoke casts each field back per branch.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerSheetAdapter
implements Function2 {
    public final int mode;
    public final Object content;
    public final Object label;
    /**
     * Each branch casts this field, so it must be a BottomDrawerState in mode 0, a DrawerState in
     * mode 1, a ModalBottomSheetState in mode 2 and a Function0 in mode 3.
     */
    public final Object state;
    public final Object shape;
    public final int changed;
    public final int changedDefault;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final float elevation;
    public final boolean enabled;
    public final Object extra;

    /**
     * The mode comes from the caller, and callers of this constructor must pass 0, 1 or 2. Any
     * other value reaches the default branch, whose casts expect the second constructor's field
     * contents.
     */
    public DrawerSheetAdapter(Function3 function3, Modifier modifier, Object object, boolean bl, Shape shape, float f, long colorA, long colorB, long colorC, Function2 function2, int n, int n2, int n3) {
        this.mode = n3;
        this.content = function3;
        this.label = modifier;
        this.state = object;
        this.enabled = bl;
        this.shape = shape;
        this.elevation = f;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.extra = function2;
        this.changed = n;
        this.changedDefault = n2;
    }

    /**
     * Always mode 3. The longs and the float are stored so that the default branch can pass them
     * in OtherOptionKt.c's order: colorA, elevation and colorB, then colorC after the font weight.
     */
    public DrawerSheetAdapter(boolean bl, SurveyUiColors surveyUiColors, String string2, Function0 function0, Function1 function1, long colorA, float f, long colorB, FontWeight fontWeight, long colorC, int n, int n2) {
        this.mode = 3;
        this.enabled = bl;
        this.content = surveyUiColors;
        this.label = string2;
        this.state = function0;
        this.shape = function1;
        this.colorA = colorA;
        this.elevation = f;
        this.colorB = colorB;
        this.extra = fontWeight;
        this.colorC = colorC;
        this.changed = n;
        this.changedDefault = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                return DrawerKt.B((Function3)this.content, (Modifier)this.label, (BottomDrawerState)this.state, this.enabled, (Shape)this.shape, this.elevation, this.colorA, this.colorB, this.colorC, (Function2)this.extra, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            case 1: {
                return DrawerKt.r((Function3)this.content, (Modifier)this.label, (DrawerState)this.state, this.enabled, (Shape)this.shape, this.elevation, this.colorA, this.colorB, this.colorC, (Function2)this.extra, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            case 2: {
                return ModalBottomSheetKt.k((Function3)this.content, (Modifier)this.label, (ModalBottomSheetState)this.state, this.enabled, (Shape)this.shape, this.elevation, this.colorA, this.colorB, this.colorC, (Function2)this.extra, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            // Unlike the other branches, content here is read as SurveyUiColors, label as a
            // String, state as a Function0 and shape as a Function1.
            default: {
                return OtherOptionKt.c(this.enabled, (SurveyUiColors)this.content, (String)this.label, (Function0)this.state, (Function1)this.shape, this.colorA, this.elevation, this.colorB, (FontWeight)this.extra, this.colorC, this.changed, this.changedDefault, (Composer)object, ((Integer)object2).intValue());
            }
        }
    }
}
