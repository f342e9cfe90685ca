/*
 * Wraps two composable calls that take the same int, Modifier and Function1 as a Function2 over a
 * Composer and change flags. Only the constructor's parameter order picks the branch: modifier
 * first selects the CanvasKt call (index 0), and int first selects the MenuKt call (index 1).
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.ui.core.elements.menu.MenuKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    public final int $CurrentIndex;
    public final Function1 content;
    public final Modifier modifier;
    /**
     * Passed as the first argument to both targets, ahead of the modifier, whichever constructor
     * stored it.
     */
    public final int value;

    public ComposableLambda3(Modifier modifier, Function1 function1, int i) {
        this.$CurrentIndex = 0;
        this.modifier = modifier;
        this.content = function1;
        this.value = i;
    }

    public ComposableLambda3(int i, Modifier modifier, Function1 function1) {
        this.$CurrentIndex = 1;
        this.value = i;
        this.modifier = modifier;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i$CurrentIndex = this.$CurrentIndex;
        Modifier modifier = this.modifier;
        Function1 function1 = this.content;
        int i = this.value;
        Composer composer = (Composer) obj;
        // Unboxes the second argument before the switch, so a null here throws
        // NullPointerException before either target runs.
        int intValue = (Integer) obj2;
        switch (i$CurrentIndex) {
            case 0:
                return CanvasKt.c(i, modifier, function1, composer, intValue);
            default:
                return MenuKt.a(i, modifier, function1, composer, intValue);
        }
    }
}
