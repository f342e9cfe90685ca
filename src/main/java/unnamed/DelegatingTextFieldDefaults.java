/*
 * Holds the arguments of a text-field border composable and replays them when Compose invokes this
 * function with a Composer and an Integer. Control 0 sends them to the material3
 * OutlinedTextFieldDefaults.b and any other value sends them to the material TextFieldDefaults.d.
 * The defaults and colors fields are typed Object so that one class can carry either library's
 * types. Their casts happen only at call time.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class DelegatingTextFieldDefaults implements Function2 {
    public final int control;
    /**
     * Both thickness values are forwarded unchanged in this order, so swapping them at
     * construction swaps them in the drawn border.
     */
    public final float focusedThickness;
    public final float unfocusedThickness;
    public final InteractionSource interactionSource;
    /**
     * This must be the TextFieldColors type of the library that control selects. Otherwise the
     * cast in invoke throws ClassCastException.
     */
    public final Object colors;
    /**
     * For control 0 this is an OutlinedTextFieldDefaults, and for any other value a
     * TextFieldDefaults.
     */
    public final Object defaults;
    public final Shape shape;
    public final boolean enabled;
    public final boolean isError;
    public final int changed;
    public final int defaultFlags;

    public DelegatingTextFieldDefaults(Object defaults, boolean enabled, boolean isError, InteractionSource interactionSource, Object colors, Shape shape, float focusedThickness, float unfocusedThickness, int changed, int defaultFlags, int control) {
        this.control = control;
        this.defaults = defaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.focusedThickness = focusedThickness;
        this.unfocusedThickness = unfocusedThickness;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int control = this.control;
        Object colors = this.colors;
        Object defaults = this.defaults;
        switch (control) {
            case 0:
                return OutlinedTextFieldDefaults.b((OutlinedTextFieldDefaults) defaults, this.enabled, this.isError, this.interactionSource, (TextFieldColors) colors, this.shape, this.focusedThickness, this.unfocusedThickness, this.changed, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
            default:
                // The fully qualified name is needed because the imported TextFieldColors is the
                // material3 type, while this branch requires the material one.
                return TextFieldDefaults.d((TextFieldDefaults) defaults, this.enabled, this.isError, this.interactionSource, (androidx.compose.material.TextFieldColors) colors, this.shape, this.focusedThickness, this.unfocusedThickness, this.changed, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
        }
    }
}
