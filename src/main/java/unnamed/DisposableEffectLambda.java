/*
 * Captures a View and a Function0 so that either of two dropdown-menu effect helpers can be passed
 * as a one-argument lambda over a DisposableEffectScope. $id 0 selects the first helper and any
 * other value selects the second.
 */
package unnamed;

import android.view.View;

import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableEffectLambda implements Function1 {
    public final Function0 $callback;
    // Selects which wrapped call is run.
    public final int $id;
    public final View $view;

    public DisposableEffectLambda(View view, int i, Function0 function0) {
        this.$id = i;
        this.$view = view;
        this.$callback = function0;
    }

    /**
     * Both branches hand over the same View and callback unchanged, so the two cases differ only
     * in which helper receives them.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return ExposedDropdownMenu_android.b(this.$view, this.$callback, (DisposableEffectScope) obj);
            default:
                return ExposedDropdownMenu_androidKt.b(this.$view, this.$callback, (DisposableEffectScope) obj);
        }
    }
}
