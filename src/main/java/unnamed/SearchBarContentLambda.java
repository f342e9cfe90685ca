/*
 * Holds every argument of a search-bar composable call so the call can be re-run later as a
 * function of a Composer and an int. The selector chooses between two SearchBarKt entry points
 * that share one parameter list. invoke passes the eleven captured values in constructor order,
 * then the Composer and the unboxed int. The fields never change, so every invoke calls the same
 * target with the same captured inputs.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContentLambda implements Function2 {
    public final int variant;
    public final SearchBarState state;
    public final Function2 slot;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float dimension;
    public final float secondaryDimension;
    public final PopupProperties properties;
    public final Function3 content;
    public final int flags;
    public final int defaultFlags;

    public SearchBarContentLambda(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, PopupProperties popupProperties, Function3 function3, int i, int i2, int i3) {
        // The selector is the last constructor parameter, after the two flag ints. All three are
        // plain ints, so a call site that swaps them still compiles.
        this.variant = i3;
        this.state = searchBarState;
        this.slot = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.dimension = f;
        this.secondaryDimension = f2;
        this.properties = popupProperties;
        this.content = function3;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0:
                return SearchBarKt.o(this.state, this.slot, this.modifier, this.shape, this.colors, this.dimension, this.secondaryDimension, this.properties, this.content, this.flags, this.defaultFlags, (Composer) composer, ((Integer) num).intValue());
            default:
                return SearchBarKt.f(this.state, this.slot, this.modifier, this.shape, this.colors, this.dimension, this.secondaryDimension, this.properties, this.content, this.flags, this.defaultFlags, (Composer) composer, ((Integer) num).intValue());
        }
    }
}
