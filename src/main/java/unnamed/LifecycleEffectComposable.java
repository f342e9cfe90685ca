/*
 * Composable lambda that captures the arguments of a lifecycle effect call: the keys array, the
 * LifecycleOwner, the effects callback and two int masks. It replays them, together with a
 * Composer and update flags, into one of two LifecycleEffectKt functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectComposable implements Function2 {
    public final int variant;
    public final Object[] keys;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;
    public final int defaults;

    public LifecycleEffectComposable(Object[] keys, LifecycleOwner lifecycleOwner, Function1 effects, int changed, int defaults, int variant) {
        this.variant = variant;
        this.keys = keys;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object updateFlags) {
        // The captured fields are read into locals once, so both branches pass the same values in
        // the same order. The keys array is held by reference, so changes its owner makes after
        // construction are seen by the next invocation.
        Object[] keys = this.keys;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Function1 effects = this.effects;
        int changed = this.changed;
        int defaults = this.defaults;
        // Variant 0 calls h and any other value calls b. Both get updateFlags unboxed from
        // Integer, so a null there throws NullPointerException.
        switch (this.variant) {
            case 0:
                return LifecycleEffectKt.h(keys, lifecycleOwner, effects, changed, defaults, (Composer) composer, ((Integer) updateFlags).intValue());
            default:
                return LifecycleEffectKt.b(keys, lifecycleOwner, effects, changed, defaults, (Composer) composer, ((Integer) updateFlags).intValue());
        }
    }
}
