/*
 * Re-invokes a lifecycle-effect composable with three keys, a lifecycle owner and an event
 * callback whenever Compose calls it with a composer and changed flags. The two stored bit ints
 * are captured at construction, and kind chooses between two LifecycleEffectKt entry points.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectWrapper implements Function2 {
    public final Function1 onEvent;
    public final LifecycleOwner lifecycleOwner;
    public final int kind;
    public final Object key1;
    public final Object key2;
    public final Object key3;
    /**
     * Forwarded unchanged together with defaultBits, ahead of the composer and the changed value
     * given to invoke, so the stored bits and the new flags reach the target as separate
     * arguments.
     */
    public final int changedBits;
    public final int defaultBits;

    public LifecycleEffectWrapper(
            Object key1,
            Object key2,
            Object key3,
            LifecycleOwner lifecycleOwner,
            Function1 onEvent,
            int changedBits,
            int defaultBits,
            int kind) {
        this.kind = kind;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = onEvent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = (Integer) changed;
        // Kind 0 uses LifecycleEffectKt.d and any other kind uses k; both receive the same nine
        // arguments in the same order.
        return kind != 0
                ? LifecycleEffectKt.k(key1, key2, key3, lifecycleOwner, onEvent, changedBits, defaultBits, composerValue, changedValue)
                : LifecycleEffectKt.d(key1, key2, key3, lifecycleOwner, onEvent, changedBits, defaultBits, composerValue, changedValue);
    }
}
