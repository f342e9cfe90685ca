/*
 * Stores a lifecycle owner, a callback and two integers so that one of two LifecycleEffectKt
 * composables can be invoked later with a Composer and an Integer change value. Both branches
 * receive identical arguments in the same order and differ only in the static method they call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectFunction
implements Function2 {
    /**
     * Only 0 picks LifecycleEffectKt.g; every other value picks LifecycleEffectKt.e.
     */
    public final int selector;
    public final LifecycleOwner owner;
    public final Function1 callback;
    /**
     * flagsA and flagsB are passed through unchanged, in the same positions, to both branches.
     */
    public final int flagsA;
    public final int flagsB;

    public LifecycleEffectFunction(LifecycleOwner lifecycleOwner, Function1 callback, int flagsA, int flagsB, int selector) {
        this.selector = selector;
        this.owner = lifecycleOwner;
        this.callback = callback;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // Unboxing throws NullPointerException if the second argument is null.
                int changed = (Integer)changedArg;
                return LifecycleEffectKt.g(this.owner, this.callback, this.flagsA, this.flagsB, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return LifecycleEffectKt.e(this.owner, this.callback, this.flagsA, this.flagsB, composer, changed);
            }
        }
    }
}
