/*
 * Holds two Function2 contents, a Modifier and two int values for a later call to one of two
 * composables, which also receive the Composer and int passed to invoke.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.uicore.elements.CenteredTextLayoutKt;

import kotlin.jvm.functions.Function2;

public final class CenteredTextComposableLambda implements Function2 {
    // Chooses which composable is invoked; set by the constructor used.
    public final int lambdaId;
    public final Function2 firstContent;
    public final Modifier modifier;
    public final Function2 secondContent;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both targets receive firstContent, modifier, secondContent in that order, whatever order
        // the constructor took them in.
        switch (this.lambdaId) {
            case 0:
                return CenteredTextLayoutKt.a(this.firstContent, this.modifier, this.secondContent, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                return NavigationDrawerKt.A(this.firstContent, this.modifier, this.secondContent, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }

    /**
     * With the Modifier in the middle the id is 1, so invoke calls NavigationDrawerKt.A.
     */
    public CenteredTextComposableLambda(Function2 function2, Modifier modifier, Function2 function22, int i, int i2) {
        this.lambdaId = 1;
        this.firstContent = function2;
        this.modifier = modifier;
        this.secondContent = function22;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * With the Modifier third the id is 0 and invoke calls CenteredTextLayoutKt.a; switching
     * constructors changes the target, not only the argument order.
     */
    public CenteredTextComposableLambda(Function2 function2, Function2 function22, Modifier modifier, int i, int i2) {
        this.lambdaId = 0;
        this.firstContent = function2;
        this.secondContent = function22;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
