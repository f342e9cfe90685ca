/*
 * Stores every argument of one of three button-style composables so that invoke can replay the
 * call later with a Composer and an int. The constructor used sets kind and decides what each
 * shared Object slot holds. Kind 0 feeds the Material FloatingActionButtonKt.a, kind 1 feeds the
 * Material 3 one, and kind 2 feeds IntercomTopBarKt.c. invoke casts each slot back to the type its
 * constructor stored, so kind and slot contents must stay in step.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.ui.component.IntercomTopBarIcon;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingActionButtonComposable implements Function2 {

    public final int kind;
    public final Modifier modifier;
    /**
     * Kinds 0 and 1 store a MutableInteractionSource here and kind 2 stores a String title;
     * shapeOrIcon and elevationOrAlignment are shared across kinds in the same way.
     */
    public final Object interactionOrTitle;
    public final Object shapeOrIcon;
    public final Object elevationOrAlignment;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;
    /**
     * Typed as kotlin.Function so it can hold the Function2 content of kind 0 or the Function3
     * content of kinds 1 and 2.
     */
    public final Function content;
    public final int changed;
    public final int defaults;

    /**
     * Kind 2 constructor. Title, icon and alignment go into the three shared slots, and content is
     * a Function3.
     */
    public FloatingActionButtonComposable(Modifier modifier, String title, IntercomTopBarIcon icon,
            androidx.compose.ui.Alignment.Horizontal alignment, long backgroundColor, long contentColor,
            Function0 onClick, Function3 content, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.interactionOrTitle = title;
        this.shapeOrIcon = icon;
        this.elevationOrAlignment = alignment;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                // Passes the values in the same order the kind 0 constructor takes them; content
                // is cast to Function2.
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionOrTitle;
                Shape shape = (Shape) this.shapeOrIcon;
                FloatingActionButtonElevation elevation = (FloatingActionButtonElevation) this.elevationOrAlignment;
                Function2 content = (Function2) this.content;
                Composer it = (Composer) composerArg;
                int it2 = ((Integer) flagsArg).intValue();
                return FloatingActionButtonKt.a(this.onClick, this.modifier, interactionSource, shape, this.backgroundColor, this.contentColor, elevation, content, this.changed, this.defaults, it, it2);
            }
            case 1: {
                // Casts to the Material 3 elevation type, so a kind 0 object would fail here. The
                // call order matches the kind 1 constructor: shape before the colors,
                // interactionSource after elevation.
                Shape shape = (Shape) this.shapeOrIcon;
                androidx.compose.material3.FloatingActionButtonElevation elevation = (androidx.compose.material3.FloatingActionButtonElevation) this.elevationOrAlignment;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionOrTitle;
                Function3 content = (Function3) this.content;
                Composer it = (Composer) composerArg;
                int it2 = ((Integer) flagsArg).intValue();
                return androidx.compose.material3.FloatingActionButtonKt.a(this.onClick, this.modifier, shape, this.backgroundColor, this.contentColor, elevation, interactionSource, content, this.changed, this.defaults, it, it2);
            }
            default: {
                // Reached for kind 2 and for any other kind value. onClick goes after the two
                // colors, matching the kind 2 constructor order.
                String title = (String) this.interactionOrTitle;
                IntercomTopBarIcon icon = (IntercomTopBarIcon) this.shapeOrIcon;
                androidx.compose.ui.Alignment.Horizontal alignment = (androidx.compose.ui.Alignment.Horizontal) this.elevationOrAlignment;
                Function3 content = (Function3) this.content;
                Composer it = (Composer) composerArg;
                int it2 = ((Integer) flagsArg).intValue();
                return IntercomTopBarKt.c(this.modifier, title, icon, alignment, this.backgroundColor, this.contentColor, this.onClick, content, this.changed, this.defaults, it, it2);
            }
        }
    }

    /**
     * Kind 0 constructor. Overload resolution tells it apart from the kind 1 one by the third
     * parameter type: MutableInteractionSource here, Shape there.
     */
    public FloatingActionButtonComposable(Function0 onClick, Modifier modifier, MutableInteractionSource interactionSource,
            Shape shape, long backgroundColor, long contentColor, FloatingActionButtonElevation elevation,
            Function2 content, int changed, int defaults) {
        this.kind = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.interactionOrTitle = interactionSource;
        this.shapeOrIcon = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevationOrAlignment = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 constructor, taking the Material 3 elevation type and a Function3 content.
     */
    public FloatingActionButtonComposable(Function0 onClick, Modifier modifier, Shape shape, long backgroundColor,
            long contentColor, androidx.compose.material3.FloatingActionButtonElevation elevation,
            MutableInteractionSource interactionSource, Function3 content, int changed, int defaults) {
        this.kind = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shapeOrIcon = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevationOrAlignment = elevation;
        this.interactionOrTitle = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
