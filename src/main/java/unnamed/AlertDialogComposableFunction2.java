/*
 * Stores the arguments for a dialog composable call and, when invoked with a Composer and an
 * integer, forwards them to one of two AlertDialogKt entry points chosen by a fixed selector. The
 * constructor captures each value once. invoke can then run any number of times, passing the same
 * captured values together with the fresh Composer and integer.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposableFunction2 implements Function2 {
    /**
     * Set at construction and never changed. 0 picks AlertDialogKt.a, and every other value, for
     * example 1 or -3, picks AlertDialogKt.c.
     */
    public final int selector;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    /**
     * changedFlags and defaultFlags are passed through untouched in both branches, just ahead of
     * the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AlertDialogComposableFunction2(Function0 onDismissRequest, Modifier modifier, DialogProperties properties, Function2 content, int changedFlags, int defaultFlags, int selector) {
        this.selector = selector;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int selector = this.selector;
        switch (selector) {
            case 0: {
                final Composer composer = (Composer)composerArg;
                // The second argument must be a non-null Integer. A different type throws
                // ClassCastException, and null throws NullPointerException when unboxed.
                final int intValue = ((Integer)changedArg).intValue();
                return AlertDialogKt.a(this.onDismissRequest, this.modifier, this.properties, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer)composerArg;
                final int intValue2 = ((Integer)changedArg).intValue();
                return AlertDialogKt.c(this.onDismissRequest, this.modifier, this.properties, this.content, this.changedFlags, this.defaultFlags, composer2, intValue2);
            }
        }
    }
}
