/*
 * Captures the full argument list of AppBarKt.p, AppBarKt.a or NavigationDrawerKt.w. When invoked
 * with a Composer and an Integer, it calls that function with the captured values followed by
 * those two. Each constructor fixes the mode at 0, 1 or 2 and stores its parameters in shared
 * fields, so several fields hold different types depending on which constructor ran. invoke casts
 * those fields back to the types its branch expects. That works only because each constructor and
 * its branch agree on what goes where.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotAdapter implements Function2 {
    public final int mode;
    public final int changed;
    public final int changedDefault;
    public final long startValue;
    public final long endValue;
    public final float elevation;
    public final Modifier modifier;
    /**
     * Holds a Function2 in mode 0, an Arrangement.Horizontal in mode 1 and a
     * DrawerPredictiveBackState in mode 2.
     */
    public final Object primary;
    /**
     * Despite its name, holds PaddingValues in modes 0 and 1 and a Shape in mode 2.
     */
    public final Object shape;
    public final WindowInsets insets;
    /**
     * Holds a BottomAppBarScrollBehavior in modes 0 and 1 and a FloatProducer in mode 2.
     */
    public final Object scrollBehavior;
    public final Function3 content;

    /**
     * Mode 0. The Function3 goes to content and the Function2 to primary, and invoke passes
     * content first, as AppBarKt.p's first parameter.
     */
    public ComposeSlotAdapter(Function3 function3, Modifier modifier, Function2 function2, long startValue, long endValue, float f, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, int n, int n2) {
        this.mode = 0;
        this.content = function3;
        this.modifier = modifier;
        this.primary = function2;
        this.startValue = startValue;
        this.endValue = endValue;
        this.elevation = f;
        this.shape = paddingValues;
        this.insets = windowInsets;
        this.scrollBehavior = bottomAppBarScrollBehavior;
        this.changed = n;
        this.changedDefault = n2;
    }

    /**
     * Mode 1. The argument order follows AppBarKt.a, with content passed last, after the scroll
     * behavior.
     */
    public ComposeSlotAdapter(Modifier modifier, long startValue, long endValue, PaddingValues paddingValues, Arrangement.Horizontal horizontal, float f, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 function3, int n, int n2) {
        this.mode = 1;
        this.modifier = modifier;
        this.startValue = startValue;
        this.endValue = endValue;
        this.shape = paddingValues;
        this.primary = horizontal;
        this.elevation = f;
        this.insets = windowInsets;
        this.scrollBehavior = bottomAppBarScrollBehavior;
        this.content = function3;
        this.changed = n;
        this.changedDefault = n2;
    }

    /**
     * Mode 2. The FloatProducer is stored in scrollBehavior and read back from it by the default
     * branch.
     */
    public ComposeSlotAdapter(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long startValue, long endValue, float f, FloatProducer floatProducer, Function3 function3, int n, int n2) {
        this.mode = 2;
        this.primary = drawerPredictiveBackState;
        this.insets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.startValue = startValue;
        this.endValue = endValue;
        this.elevation = f;
        this.scrollBehavior = floatProducer;
        this.content = function3;
        this.changed = n;
        this.changedDefault = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                return AppBarKt.p(this.content, (Modifier)this.modifier, (Function2)this.primary, this.startValue, this.endValue, this.elevation, (PaddingValues)this.shape, this.insets, (BottomAppBarScrollBehavior)this.scrollBehavior, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            case 1: {
                return AppBarKt.a(this.modifier, this.startValue, this.endValue, (PaddingValues)this.shape, (Arrangement.Horizontal)this.primary, this.elevation, this.insets, (BottomAppBarScrollBehavior)this.scrollBehavior, this.content, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
            // Reached only in mode 2, because every constructor sets the final mode field to 0, 1
            // or 2.
            default: {
                return NavigationDrawerKt.w((DrawerPredictiveBackState)this.primary, this.insets, this.modifier, (Shape)this.shape, this.startValue, this.endValue, this.elevation, (FloatProducer)this.scrollBehavior, this.content, this.changed, this.changedDefault, (Composer)object, (int)((Integer)object2).intValue());
            }
        }
    }
}
