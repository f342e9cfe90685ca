/*
 * Produces a boxed Float on demand from a stored receiver and float, so a sheet or drawer value
 * can be computed lazily. The receiver is held as Object because it is a Density for selectors 0
 * and 1 and a DrawerState otherwise.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityFloatProvider implements Function0 {
    public final float value;
    public final Object receiver;
    public final int switching_field;

    public DensityFloatProvider(Density density, float f, int i) {
        this.switching_field = i;
        this.receiver = density;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Float.valueOf(SheetDefaultsKt.a((Density) this.receiver, this.value));
            case 1:
                return Float.valueOf(SheetDefaultsKt.e((Density) this.receiver, this.value));
            default:
                return Float.valueOf(DrawerKt.e((DrawerState) this.receiver, this.value));
        }
    }

    /**
     * The selector is fixed at 2 here so the DrawerState reaches the DrawerKt.e branch. The
     * Density constructor must be given 0 or 1, since any other value sends its Density through
     * the DrawerState cast.
     */
    public DensityFloatProvider(DrawerState drawerState, float f) {
        this.switching_field = 2;
        this.value = f;
        this.receiver = drawerState;
    }
}
