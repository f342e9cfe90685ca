/*
 * Three-argument composable callback that captures a drawer's state, gesture flag, three long
 * values, shape, elevation, coroutine scope and two content functions. On invoke it forwards them,
 * with the BoxWithConstraintsScope, Composer and Integer it receives, into a DrawerKt function.
 * The constructor used fixes kind: the DrawerState constructor sets 1 and the BottomDrawerState
 * constructor sets 0, so the cast in invoke matches what was stored.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerComposable implements Function3 {
    /**
     * Typed as Object so this one field can hold either a DrawerState or a BottomDrawerState,
     * depending on the constructor.
     */
    public final Object drawerState;
    public final boolean gesturesEnabled;
    public final long backgroundColor;
    public final Shape shape;
    public final long contentColor;
    public final long borderColor;
    public final float elevation;
    public final Function3 bodyContent;
    public final Function2 drawerContent;
    public final CoroutineScope scope;
    public final int kind;

    /**
     * The three longs are stored as backgroundColor, contentColor and borderColor, and handed back
     * to DrawerKt.u in the same order. Swapping them at a call site swaps what DrawerKt.u
     * receives.
     */
    public DrawerComposable(DrawerState drawerState, boolean bl, CoroutineScope coroutineScope, long l, Shape shape, long l2, long l3, float f, Function2 function2, Function3 function3) {
        this.kind = 1;
        this.drawerState = drawerState;
        this.gesturesEnabled = bl;
        this.scope = coroutineScope;
        this.backgroundColor = l;
        this.shape = shape;
        this.contentColor = l2;
        this.borderColor = l3;
        this.elevation = f;
        this.drawerContent = function2;
        this.bodyContent = function3;
    }

    /**
     * Starts with the boolean and puts the content function third, mirroring the argument order
     * that DrawerKt.o is called with in invoke.
     */
    public DrawerComposable(boolean bl, BottomDrawerState bottomDrawerState, Function2 function2, long l, CoroutineScope coroutineScope, Shape shape, long l2, long l3, float f, Function3 function3) {
        this.kind = 0;
        this.gesturesEnabled = bl;
        this.drawerState = bottomDrawerState;
        this.drawerContent = function2;
        this.backgroundColor = l;
        this.scope = coroutineScope;
        this.shape = shape;
        this.contentColor = l2;
        this.borderColor = l3;
        this.elevation = f;
        this.bodyContent = function3;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // In both branches invoke casts its first argument to BoxWithConstraintsScope and appends
        // it after the captured values, followed by the Composer and Integer.
        switch (this.kind) {
            default: {
                return DrawerKt.u((DrawerState)this.drawerState, this.gesturesEnabled, this.scope, this.backgroundColor, this.shape, this.contentColor, this.borderColor, this.elevation, this.drawerContent, this.bodyContent, (BoxWithConstraintsScope)object, (Composer)object2, (Integer)object3);
            }
            case 0: 
        }
        return DrawerKt.o(this.gesturesEnabled, (BottomDrawerState)this.drawerState, this.drawerContent, this.backgroundColor, this.scope, this.shape, this.contentColor, this.borderColor, this.elevation, this.bodyContent, (BoxWithConstraintsScope)object, (Composer)object2, (Integer)object3);
    }
}
