/*
 * Builds transition results for a navigation host as one-argument Kotlin functions over an
 * AnimatedContentTransitionScope. The navigator, two transition lambdas and a MutableState are
 * captured when the object is made, and each invoke hands them with the scope to NavHostKt.C for
 * kind 0 or NavHostKt.b for any other kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

public final class NavHostTransition implements Function1 {
    // Selects which transition factory is invoked.
    public final int kind;
    public final ComposeNavigator navigator;
    public final Function1 transition;
    public final Function1 fallbackTransition;
    /**
     * The same MutableState object is passed on every invoke, so values written to it elsewhere
     * between calls are what the target sees.
     */
    public final MutableState state;

    public NavHostTransition(ComposeNavigator composeNavigator, Function1 function1, Function1 function12, MutableState mutableState, int i) {
        this.kind = i;
        this.navigator = composeNavigator;
        this.transition = function1;
        this.fallbackTransition = function12;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both targets receive the four captured values in the same fixed order, followed by the
        // scope.
        switch (this.kind) {
            case 0:
                return NavHostKt.C(this.navigator, this.transition, this.fallbackTransition, this.state, (AnimatedContentTransitionScope) obj);
            default:
                return NavHostKt.b(this.navigator, this.transition, this.fallbackTransition, this.state, (AnimatedContentTransitionScope) obj);
        }
    }
}
