/*
 * Implements Compose's Easing by forwarding transform(f) to one of seven fixed functions picked by
 * the kind given at construction; the input fraction is passed through unchanged and the result is
 * returned as is.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingDispatcher implements Easing {

    public EasingDispatcher(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final float transform(float f) {
        // Kinds 0 to 5 map to EasingFunctionsKt functions in non-alphabetical order (kind 1 uses
        // e, kind 3 uses b); any other kind uses EasingKt.a.
        switch (kind) {
            case 0:
                return EasingFunctionsKt.a(f);
            case 1:
                return EasingFunctionsKt.e(f);
            case 2:
                return EasingFunctionsKt.f(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.d(f);
            case 5:
                return EasingFunctionsKt.c(f);
            default:
                return EasingKt.a(f);
        }
    }

    public final int kind;
}
