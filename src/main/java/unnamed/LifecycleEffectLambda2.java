/*
 * Re-runs a lifecycle effect composable as a two-argument function. invoke() takes a Composer and
 * a boxed int, then calls one of two LifecycleEffectKt functions with the stored keys, lifecycle
 * owner, effects block and the two stored ints.
 */
package unnamed;

public final class LifecycleEffectLambda2 implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaults;

    public final java.lang.Object key2;

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final java.lang.Object key1;
    public final kotlin.jvm.functions.Function1 effects;
    public final int kind;

    /**
     * Both branches pass identical arguments in identical order; kind alone picks m for 0 and i
     * for any other value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unboxing obj2 throws NullPointerException if it is null, and the cast throws
                // ClassCastException if it is not an Integer.
                int intValue = ((java.lang.Integer) obj2).intValue();
                java.lang.Object obj3 = key2;
                return androidx.lifecycle.compose.LifecycleEffectKt.m(key1, obj3, lifecycleOwner, effects, changed, defaults, composer, intValue);
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((java.lang.Integer) obj2).intValue();
                java.lang.Object obj4 = key2;
                return androidx.lifecycle.compose.LifecycleEffectKt.i(key1, obj4, lifecycleOwner, effects, changed, defaults, composer2, intValue2);
        }
    }

    /**
     * Constructor order is key1, key2, owner, effects, changed, defaults, kind; the first two ints
     * become changed and defaults, in that order.
     */
    public LifecycleEffectLambda2(java.lang.Object obj, java.lang.Object obj2, androidx.lifecycle.LifecycleOwner lifecycleOwner, kotlin.jvm.functions.Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.key1 = obj;
        this.key2 = obj2;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = function1;
        this.changed = i;
        this.defaults = i2;
    }
}
