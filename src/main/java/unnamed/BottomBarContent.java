/*
 * Holds the arguments of a bottom bar composable call so the call can be replayed later as a
 * Function2 that takes a Composer and an int. The two constructors differ only in parameter order,
 * and that order sets kind. invoke() forwards every stored field, in one fixed order, plus the
 * Composer and int to BottomNavigationKt.c or NavigationBarKt.g.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomBarContent implements Function2 {
    // Set by the constructor used: 0 for BottomNavigation, 1 for NavigationBar.
    public final int kind;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final long firstLong;
    public final long secondLong;
    public final float floatValue;
    public final Function3 content;
    public final int firstInt;
    public final int secondInt;

    /**
     * Takes the window insets first, and this ordering is what marks the instance as kind 0.
     */
    public BottomBarContent(WindowInsets windowInsets, Modifier modifier, long j, long j2, float f, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.firstLong = j;
        this.secondLong = j2;
        this.floatValue = f;
        this.content = function3;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer, or the cast throws ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return BottomNavigationKt.c(this.windowInsets, this.modifier, this.firstLong, this.secondLong, this.floatValue, this.content, this.firstInt, this.secondInt, composer, intValue);
            default:
                return NavigationBarKt.g(this.windowInsets, this.modifier, this.firstLong, this.secondLong, this.floatValue, this.content, this.firstInt, this.secondInt, composer, intValue);
        }
    }

    /**
     * Takes the modifier first and the insets after the float. The fields end up the same; only
     * kind becomes 1.
     */
    public BottomBarContent(Modifier modifier, long j, long j2, float f, WindowInsets windowInsets, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstLong = j;
        this.secondLong = j2;
        this.floatValue = f;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
