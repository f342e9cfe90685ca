/*
 * Supplies placement blocks for a backdrop scaffold. invoke() receives the placement scope and
 * hands it, together with the captured placeable and float offset, to one of two layout helpers.
 * Kind 0 picks one of them and every other kind the other.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    // selects which placement block invoke() forwards to
    public final int kind;
    public final Placeable placeable;
    public final float offset;

    public PlacementLambda3(Placeable placeable, float offset, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                return BackdropScaffoldKt.c(this.placeable, this.offset, (Placeable.PlacementScope)input);
            }
        }
        return BackdropScaffoldKt.p(this.placeable, this.offset, (Placeable.PlacementScope)input);
    }
}
