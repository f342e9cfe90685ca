/*
 * Applies a Material 3 insets helper to each incoming WindowInsets value, together with a mutable
 * insets holder and a base insets captured at construction. Kind 0 goes to ScaffoldKt, while kind
 * 1 and every other kind go to two different SearchBarKt helpers.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.internal.MutableWindowInsets;

import kotlin.jvm.functions.Function1;

public final class InsetsFunction implements Function1 {
    public final int kind;
    public final MutableWindowInsets mutableInsets;
    public final WindowInsets windowInsets;

    public InsetsFunction(MutableWindowInsets mutableWindowInsets, WindowInsets windowInsets, int i) {
        this.kind = i;
        this.mutableInsets = mutableWindowInsets;
        this.windowInsets = windowInsets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        WindowInsets baseInsets = this.windowInsets;
        MutableWindowInsets mutableWindowInsets = this.mutableInsets;
        // The argument must be a WindowInsets, or the cast throws. It is passed third, after the
        // mutable holder and the stored base insets, and the helper's return value becomes the
        // function's result.
        WindowInsets windowInsets = (WindowInsets) obj;
        switch (i) {
            case 0:
                return ScaffoldKt.b(mutableWindowInsets, baseInsets, windowInsets);
            case 1:
                return SearchBarKt.h(mutableWindowInsets, baseInsets, windowInsets);
            default:
                return SearchBarKt.q(mutableWindowInsets, baseInsets, windowInsets);
        }
    }
}
