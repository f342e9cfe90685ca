/*
 * Holds two composable slots and an int and forwards them, with the Composer and change mask, to
 * one of four snackbar or tab composables from the Material and Material 3 libraries.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SnackbarTabLambda
implements Function2 {
    // selects which composable is called in invoke
    public final int id;
    public final Function2 first;
    public final Function2 second;
    public final int value;

    public SnackbarTabLambda(Function2 first, Function2 second, int value, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // There is no default label. Ids 3, 2 and 1 return from their own cases: Material 3
        // TabKt.b, Material TabKt.e and SnackbarKt.c. Id 0, and any unmatched id such as 4 or -1,
        // falls out of the switch to SnackbarKt.l.
        switch (this.id) {
            case 3: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return androidx.compose.material3.TabKt.b(this.first, this.second, this.value, composer, changed);
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return TabKt.e(this.first, this.second, this.value, composer, changed);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return SnackbarKt.c(this.first, this.second, this.value, composer, changed);
            }
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        return SnackbarKt.l(this.first, this.second, this.value, composer, changed);
    }
}
