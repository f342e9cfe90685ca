/*
 * Acts as a one-argument function over a DrawScope. It forwards a fixed color and State, together
 * with the DrawScope given to invoke, to one of six static routines chosen by kind. Kinds 0 to 4
 * pick the backdrop scaffold, drawer, material bottom sheet, material3 bottom sheet and typing
 * indicator routines. Any other value uses the wide navigation rail routine. Because kind is
 * final, one instance always forwards to the same routine.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class DrawScopeFunction implements Function1 {
    public final int kind;
    public final long color;
    public final State state;

    @Override
    public final Object invoke(Object p1) {
        // Case 1 is listed before case 0. The order of the labels has no effect; only the value of
        // kind matters.
        switch (this.kind) {
            case 1: {
                State state = this.state;
                DrawScope drawScope = (DrawScope)p1;
                return DrawerKt.A(this.color, state, drawScope);
            }
            case 0: {
                State state = this.state;
                DrawScope drawScope = (DrawScope)p1;
                return BackdropScaffoldKt.A(this.color, state, drawScope);
            }
            case 2: {
                State state = this.state;
                DrawScope drawScope = (DrawScope)p1;
                return ModalBottomSheetKt.m(this.color, state, drawScope);
            }
            case 3: {
                State state = this.state;
                DrawScope drawScope = (DrawScope)p1;
                return androidx.compose.material3.ModalBottomSheetKt.e(this.color, state, drawScope);
            }
            case 4: {
                State state = this.state;
                DrawScope drawScope = (DrawScope)p1;
                return TypingIndicatorKt.d(this.color, state, drawScope);
            }
        }
        // Kind 5 and any value outside 0 to 4 end here.
        State state = this.state;
        DrawScope drawScope = (DrawScope)p1;
        return WideNavigationRailKt.k(this.color, state, drawScope);
    }

    public DrawScopeFunction(long color, State state, int kind) {
        this.kind = kind;
        this.color = color;
        this.state = state;
    }
}
