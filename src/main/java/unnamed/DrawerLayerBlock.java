/*
 * Adapts a one-argument function to three drawer helpers, capturing a target object, a float and a
 * flag at construction and passing them unchanged ahead of the invoke argument.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class DrawerLayerBlock implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final float offset;
    public final Object target;

    public DrawerLayerBlock(Object obj, float f, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.offset = f;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 need a FloatProducer target and a GraphicsLayerScope argument; the
        // default, reached by 2 or any other value, needs a BottomDrawerState target and an
        // IntSize argument, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NavigationDrawerKt.e((FloatProducer) this.target, this.offset, this.enabled, (GraphicsLayerScope) obj);
            case 1:
                return NavigationDrawerKt.f((FloatProducer) this.target, this.offset, this.enabled, (GraphicsLayerScope) obj);
            default:
                return DrawerKt.z((BottomDrawerState) this.target, this.offset, this.enabled, (IntSize) obj);
        }
    }
}
