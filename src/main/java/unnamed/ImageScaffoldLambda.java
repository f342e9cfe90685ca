/*
 * Stores the arguments of either a bottom sheet scaffold call (kind 0) or a subcompose image
 * content call (kind 1) so they can be run again as a Function2 of Composer and flags. Both
 * constructors fill the same ten slots, which are named after the image call's parameters. For
 * kind 0 those names do not describe the contents: scope through alignment hold five Function2
 * values, contentScale holds a Function0 and colorFilter holds the BottomSheetState. invoke casts
 * each slot back according to kind.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageScaffoldLambda implements Function2 {
    public final int kind;
    public final Object scope;
    public final Object modifier;
    public final Object painter;
    public final Object contentDescription;
    public final Object alignment;
    public final Object contentScale;
    /**
     * The only float slot, and both kinds use it for their float argument.
     */
    public final float alpha;
    public final Object colorFilter;
    public final int changedA;
    public final int changedB;

    /**
     * The parameter order is five Function2 values, a float, a Function0, an int, the sheet state
     * and a final int. That is exactly the argument order invoke uses for BottomSheetScaffoldKt.h.
     */
    public ImageScaffoldLambda(Function2 scope, Function2 modifier, Function2 painter, Function2 contentDescription, Function2 alignment, float alpha, Function0 contentScale, int changedA, BottomSheetState bottomSheetState, int changedB) {
        this.kind = 0;
        this.scope = scope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.alpha = alpha;
        this.contentScale = contentScale;
        this.changedA = changedA;
        // The sheet state is kept in the colorFilter slot, and kind 0 casts it back to
        // BottomSheetState in invoke.
        this.colorFilter = bottomSheetState;
        this.changedB = changedB;
    }

    /**
     * The parameters follow the SubcomposeAsyncImageKt.b argument order directly, so each slot
     * holds the value its name suggests.
     */
    public ImageScaffoldLambda(SubcomposeAsyncImageScope subcomposeAsyncImageScope, Modifier modifier, Painter painter, String contentDescription, androidx.compose.ui.Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changedA, int changedB) {
        this.kind = 1;
        this.scope = subcomposeAsyncImageScope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // The Composer and the unboxed flags follow the two stored ints.
                return BottomSheetScaffoldKt.h((Function2) this.scope, (Function2) this.modifier, (Function2) this.painter, (Function2) this.contentDescription, (Function2) this.alignment, this.alpha, (Function0) this.contentScale, this.changedA, (BottomSheetState) this.colorFilter, this.changedB, (Composer) composer, ((Integer) flags).intValue());
            default:
                // The default branch covers kind 1 and any other value. A null contentDescription
                // passes the String cast unchanged.
                return SubcomposeAsyncImageKt.b((SubcomposeAsyncImageScope) this.scope, (Modifier) this.modifier, (Painter) this.painter, (String) this.contentDescription, (androidx.compose.ui.Alignment) this.alignment, (ContentScale) this.contentScale, this.alpha, (ColorFilter) this.colorFilter, this.changedA, this.changedB, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
