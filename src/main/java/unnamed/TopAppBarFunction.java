/*
 * Turns two static AppBarKt callbacks that share a TopAppBarState into one one-argument function.
 * Index 0 expects an IntSize and calls u. Any other index expects an AnimationScope and calls f.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class TopAppBarFunction implements Function1 {
public final int caseIndex;
public final TopAppBarState state;

public TopAppBarFunction(TopAppBarState state, int caseIndex) {
this.caseIndex = caseIndex;
this.state = state;
}

@Override
public final Object invoke(Object argument) {
int caseIndex = this.caseIndex;
TopAppBarState state = this.state;
Object result;
switch(caseIndex) {
case 0:
// Passing the type meant for the other index throws ClassCastException.
IntSize size = (IntSize)argument;
result = AppBarKt.u(state, size);
break;
default:
AnimationScope animationScope = (AnimationScope)argument;
result = AppBarKt.f(state, animationScope);
}

return result;
}
}
