/*
 * Two-argument composable callback that calls one of two LifecycleEffectKt functions again with
 * the captured content, lifecycle owner, callback and two int keys, followed by the Composer and
 * int it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {

    public final int caseIndex;
    public final Object content;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 callback;
    public final int key1;
    public final int key2;

    public LifecycleEffectLambda(Object content, LifecycleOwner lifecycleOwner, Function1 callback, int key1, int key2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.key1 = key1;
        this.key2 = key2;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer, which is unboxed into the last argument;
     * a null obj2 throws NullPointerException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // 0 calls LifecycleEffectKt.n and any other index LifecycleEffectKt.s; both get the same
        // seven arguments in the same order.
        switch (this.caseIndex) {
            case 0:
                return LifecycleEffectKt.n(
                    content,
                    lifecycleOwner,
                    callback,
                    key1,
                    key2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            default:
                return LifecycleEffectKt.s(
                    content,
                    lifecycleOwner,
                    callback,
                    key1,
                    key2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
        }
    }
}
